package api;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The reply of the report and dashboard actions: a result and rows of named values. */
public class DashboardResponse {
    @SerializedName("result")
    private String result;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("localMessage")
    private String localMessage;

    @SerializedName("language")
    private String language;

    @SerializedName("data")
    private ArrayList<JsonObject> data = new ArrayList<>();

    public String getResult() {
        return result != null ? result : status;
    }

    public String getStatus() {
        return status != null ? status : result;
    }

    public String getMessage() {
        return message;
    }

    public String getLocalMessage() {
        return localMessage;
    }

    public String getLanguage() {
        return language;
    }

    public ArrayList<JsonObject> getData() {
        return data;
    }

    public boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(getResult());
    }
}
