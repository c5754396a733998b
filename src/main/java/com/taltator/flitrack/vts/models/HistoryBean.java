/*
 * Holds one record parsed by Gson, with six string fields, each filled from the JSON key named in
 * its @SerializedName and exposed through plain getters and setters; nothing is validated or
 * converted.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

public class HistoryBean {

    @SerializedName("command")
    private String command;

    /**
     * The JSON key is snake_case while the field is camelCase, so renaming either side without the
     * annotation breaks the mapping; a missing key leaves the field null.
     */
    @SerializedName("fail_reason")
    private String failReason;

    @SerializedName("remark")
    private String remark;

    @SerializedName("status")
    private String status;

    /**
     * Kept as the raw string, so any date parsing happens in the caller.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("user_name")
    private String userName;

    public String getCommand() {
        return command;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
