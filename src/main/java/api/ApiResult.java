package api;

import com.google.gson.annotations.SerializedName;

/** The reply of a settings change: only its result is read. */
public class ApiResult {
    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
