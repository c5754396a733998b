package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An announcement sent to the user: when, what, an optional picture and its priority (1 high, 2 medium, 3 low). */
class AnnouncementItem : Serializable {
    @SerializedName("date")
    var date: String = ""

    @SerializedName("time")
    var time: String = ""

    @SerializedName("detail")
    var description: String = ""

    @SerializedName("image_url")
    var imageUrl: String = ""

    @SerializedName("priority")
    var priority: Int = 0

    /** The announcement's text. */
    fun getDetail(): String = description
}
