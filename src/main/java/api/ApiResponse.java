package api;

import com.google.gson.annotations.SerializedName;

/**
 * The tracking server's reply envelope: a status ("SUCCESS", or "UPDATE"/"BLOCK" at login, else an error),
 * a message and the payload in data.
 */
public class ApiResponse<T> {
    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    @SerializedName("title")
    private String title;

    @SerializedName("updateButtonText")
    private String updateButtonText;

    @SerializedName("blockButtonText")
    private String blockButtonText;

    @SerializedName("language")
    private String language;

    public String getStatus() {
        return status != null ? status : result;
    }

    public String getResult() {
        return result != null ? result : status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateButtonText() {
        return updateButtonText;
    }

    public String getBlockButtonText() {
        return blockButtonText;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(getStatus());
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public boolean isError() {
        return !isSuccess();
    }

    public String getErrorMessage() {
        return message == null ? "" : message;
    }
}
