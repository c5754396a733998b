/*
 * Holds the immobilize and security command states, read from JSON by Gson, each as a nested
 * Status. The outer bean only stores and returns the two Status objects. The decisions about
 * whether a toggle is usable and which command to send next are made in Status, from the strings
 * Gson filled in.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

public class StatusCommandBean {

    /**
     * Bound to the JSON key "immobilize". It stays null when the key is absent, so check for null
     * before calling any Status method.
     */
    @SerializedName("immobilize")
    private Status statusImmobilize;

    @SerializedName("security")
    private Status statusSecurity;

    public Status getStatusImmobilize() {
        return statusImmobilize;
    }

    public Status getStatusSecurity() {
        return statusSecurity;
    }

    public void setStatusImmobilize(Status statusImmobilize) {
        this.statusImmobilize = statusImmobilize;
    }

    public void setStatusSecurity(Status statusSecurity) {
        this.statusSecurity = statusSecurity;
    }


    /**
     * One command's state as four raw strings; nothing is validated or normalized on load.
     */
    public static class Status{

        @SerializedName("last_action")
        private String lastAction;

        @SerializedName("current_status")
        private String currentStatus;

        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        public String getCurrentStatus() {
            return currentStatus;
        }

        public String getLastAction() {
            return lastAction;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        /**
         * True only for "--", "success", "fail" or "send", ignoring case; any other value disables
         * the switch. status must be non-null, since equalsIgnoreCase is called on it.
         */
        public boolean isSwitchEnable()
        {
            return status.equalsIgnoreCase("--") || status.equalsIgnoreCase("success") || status.equalsIgnoreCase("fail") || status.equalsIgnoreCase("send");
        }

        /**
         * Returns the opposite of currentStatus: "ON" gives "Off", "off" gives "On", and any other
         * text, such as "idle", also gives "On". currentStatus must be non-null.
         */
        public String sendNewCommandStatus()
        {
            if (currentStatus.equalsIgnoreCase("on")){
                return "Off";
            }else if (currentStatus.equalsIgnoreCase("off")){
                return "On";
            }else {
                return "On";
            }
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public void setLastAction(String lastAction) {
            this.lastAction = lastAction;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
