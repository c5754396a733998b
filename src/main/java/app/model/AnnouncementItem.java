package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An announcement from the company: when, what, its picture and its priority. */
public class AnnouncementItem implements Serializable {
    @SerializedName("date")
    private String date = "";

    @SerializedName("time")
    private String time = "";

    @SerializedName("detail")
    private String detail = "";

    @SerializedName("image_url")
    private String imageUrl = "";

    @SerializedName("priority")
    private int priority;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDetail() {
        return detail;
    }

    public String getDescription() {
        return detail;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public int getPriority() {
        return priority;
    }
}
