/*
 * Describes one camera setup for a vehicle video feed as Gson reads it: server addresses,
 * broadcast and receiver URLs, camera type, a list of camera features and a channel count. Four
 * more fields (channelNumber, isSelected, channelTitle and videoUrl) have no @Expose, so an
 * expose-only Gson leaves them at their initial values and they are set through their setters. The
 * class and its nested CameraFeature are Serializable, so an instance can be passed whole through
 * Java serialization.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class VideoData implements Serializable {

    /**
     * String fields start as "", so an absent key yields an empty string, but an explicit JSON
     * null still overwrites the default with null, so callers cannot assume these are non-null.
     */
    @Expose
    @SerializedName("broadcast_url")
    private String broadcastUrl = "";

    /**
     * Starts as an empty list, so a missing camera_feature key gives zero features instead of
     * null. setCameraFeature stores the caller's list itself.
     */
    @Expose
    @SerializedName("camera_feature")
    private ArrayList<CameraFeature> cameraFeature = new ArrayList<>();

    /**
     * Unlike the fields around it, this has no initializer, so it is null when the key is absent.
     * It is kept as received beside the parsed cameraFeature list, and nothing here relates the
     * two.
     */
    @Expose
    @SerializedName("camera_feature_ids")
    private String cameraFeatureIds;

    @Expose
    @SerializedName("camera_type_id")
    private int cameraTypeId;

    @Expose
    @SerializedName("camera_type_name")
    private String cameraTypeName = "";

    @Expose
    @SerializedName("receiver_url")
    private String receiverUrl = "";

    @Expose
    @SerializedName("storage_server_ip")
    private String storageServer = "";

    /**
     * When reading, Gson accepts either streaming_server_ip or streaming_serevre_ip, and if both
     * appear the later one in the JSON wins; when writing, only streaming_server_ip is emitted.
     */
    @Expose
    @SerializedName(alternate = {"streaming_serevre_ip"}, value = "streaming_server_ip")
    private String streamingServer = "";

    /**
     * Follows the same pattern for total_chanel and total_channel. Being an int, it stays 0 when
     * both keys are absent or null.
     */
    @Expose
    @SerializedName(alternate = {"total_channel"}, value = "total_chanel")
    private int totalChannel;

    private String channelNumber = "";
    /**
     * Starts true, so every instance counts as selected until setSelected(false) is called.
     */
    private boolean isSelected = true;
    private String channelTitle = "";
    private String videoUrl = "";

    /**
     * Must be Serializable because VideoData holds a list of it; otherwise serializing a VideoData
     * that has any feature would throw NotSerializableException.
     */
    public static final class CameraFeature implements Serializable {

        @Expose
        @SerializedName("feature_id")
        private int featureId;

        @Expose
        @SerializedName("feature_name")
        private String featureName = "";

        public final int getFeatureId() {
            return this.featureId;
        }

        public final String getFeatureName() {
            return this.featureName;
        }

        public final void setFeatureId(int featureId) {
            this.featureId = featureId;
        }

        public final void setFeatureName(String featureName) {
            this.featureName = featureName;
        }
    }


    public final String getBroadcastUrl() {
        return this.broadcastUrl;
    }

    public final ArrayList<CameraFeature> getCameraFeature() {
        return this.cameraFeature;
    }

    public final String getCameraFeatureIds() {
        return this.cameraFeatureIds;
    }

    public final int getCameraTypeId() {
        return this.cameraTypeId;
    }

    public final String getCameraTypeName() {
        return this.cameraTypeName;
    }

    public final String getChannelNumber() {
        return this.channelNumber;
    }

    public final String getChannelTitle() {
        return this.channelTitle;
    }

    public final String getReceiverUrl() {
        return this.receiverUrl;
    }

    public final String getStorageServer() {
        return this.storageServer;
    }

    public final String getStreamingServer() {
        return this.streamingServer;
    }

    public final int getTotalChannel() {
        return this.totalChannel;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public final void setCameraFeature(ArrayList<CameraFeature> cameraFeature) {
        this.cameraFeature = cameraFeature;
    }

    public final void setCameraFeatureIds(String cameraFeatureIds) {
        this.cameraFeatureIds = cameraFeatureIds;
    }

    public final void setCameraTypeId(int cameraTypeId) {
        this.cameraTypeId = cameraTypeId;
    }

    public final void setCameraTypeName(String cameraTypeName) {
        this.cameraTypeName = cameraTypeName;
    }

    public final void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public final void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public final void setReceiverUrl(String receiverUrl) {
        this.receiverUrl = receiverUrl;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStorageServer(String storageServer) {
        this.storageServer = storageServer;
    }

    public final void setStreamingServer(String streamingServer) {
        this.streamingServer = streamingServer;
    }

    public final void setTotalChannel(int totalChannel) {
        this.totalChannel = totalChannel;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
