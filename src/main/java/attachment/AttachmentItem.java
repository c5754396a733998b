package attachment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A document attached to a vehicle: its type, dates, file and upload/download state. */
public class AttachmentItem implements Serializable {
    @SerializedName("document_name")
    private String documentName = "";
    @SerializedName("document_type")
    private int documentType;
    @SerializedName("document_type_id")
    private int documentTypeId;
    @SerializedName("document_type_name")
    private String documentTypeName = "";
    @SerializedName("expiry_date")
    private String expiryDate = "";
    @SerializedName("issue_date")
    private String issueDate = "";
    @SerializedName("file_path")
    private String filePath = "";
    @SerializedName("file_type")
    private String fileType = "";
    @SerializedName("image_id")
    private String imageId = "";
    @SerializedName("object_id")
    private int objectId;
    @SerializedName("owner_id")
    private int ownerId;
    @SerializedName("remark")
    private String remark = "";
    @SerializedName("user_id")
    private String userId = "";
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("attachment_type")
    private int attachmentType;
    @SerializedName("is_downloadable")
    private boolean isDownloadable;
    private int downloadStatus;
    private boolean isChanged;
    private boolean isDeleted;

    public String getDocumentName() { return documentName; }
    public void setDocumentName(String documentName) { this.documentName = documentName; }
    public int getDocumentType() { return documentType; }
    public void setDocumentType(int documentType) { this.documentType = documentType; }
    public int getDocumentTypeId() { return documentTypeId; }
    public void setDocumentTypeId(int documentTypeId) { this.documentTypeId = documentTypeId; }
    public String getDocumentTypeName() { return documentTypeName; }
    public void setDocumentTypeName(String documentTypeName) { this.documentTypeName = documentTypeName; }
    public String getExpiryDate() { return expiryDate; }
    public void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }
    public String getIssueDate() { return issueDate; }
    public void setIssueDate(String issueDate) { this.issueDate = issueDate; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getImageId() { return imageId; }
    public void setImageId(String imageId) { this.imageId = imageId; }
    public int getObjectId() { return objectId; }
    public void setObjectId(int objectId) { this.objectId = objectId; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getVehicleId() { return vehicleId; }
    public void setVehicleId(int vehicleId) { this.vehicleId = vehicleId; }
    public int getAttachmentType() { return attachmentType; }
    public void setAttachmentType(int attachmentType) { this.attachmentType = attachmentType; }
    public boolean isDownloadable() { return isDownloadable; }
    public int getDownloadStatus() { return downloadStatus; }
    public void setDownloadStatus(int downloadStatus) { this.downloadStatus = downloadStatus; }
    public boolean isChanged() { return isChanged; }
    public void setChanged(boolean changed) { this.isChanged = changed; }
    public boolean isDeleted() { return isDeleted; }
    public void setDeleted(boolean deleted) { this.isDeleted = deleted; }
}
