package attachment;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A document attached to a vehicle: its type, dates, file and upload/download state. Documents
 * still to be uploaded wait in the Room table attachment_detail (AppDatabase).
 */
@Entity(tableName = "attachment_detail")
public class AttachmentItem implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int localId;
    @SerializedName("document_name")
    private String documentName = "";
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
    @SerializedName("entity_id")
    private int entityId;
    @SerializedName("document_id")
    private int documentId;
    private int downloadStatus;
    private boolean isChanged;
    private boolean isDeleted;
    private boolean isUploaded;
    private boolean isSynced;

    public int getLocalId() { return localId; }
    public void setLocalId(int localId) { this.localId = localId; }
    public int getEntityId() { return entityId; }
    public void setEntityId(int entityId) { this.entityId = entityId; }
    public int getDocumentId() { return documentId; }
    public void setDocumentId(int documentId) { this.documentId = documentId; }
    public void setDownloadable(boolean downloadable) { this.isDownloadable = downloadable; }
    /** Sent to the server. */
    public boolean isUploaded() { return isUploaded; }
    @Ignore
    public boolean getUploaded() { return isUploaded; }
    public void setUploaded(boolean uploaded) { this.isUploaded = uploaded; }
    /** Deleted: EditGpsDevice sends the ids of the linked documents, keeps the others as the device's documents and queues those neither synced nor linked. */
    public boolean isLinked() { return isDeleted; }
    /** On the server (FullScreenImageActivity). */
    public boolean isRemote() { return isUploaded; }
    /** The upload's description: the name entered in the document dialog (which it keeps as the type name). */
    public String getDescription() { return documentTypeName; }
    /** Queued for upload. */
    public boolean isSynced() { return isSynced; }
    public void setSynced(boolean synced) { this.isSynced = synced; }
    public String getRemarks() { return remark; }
    /** Picture or other file (ReportConfig.imageType / fileType), under the names the documents code reads it by. */
    public int getType() { return attachmentType; }
    public int getFileType() { return attachmentType; }
    public void setType(int type) { this.attachmentType = type; }

    public String getDocumentName() { return documentName; }
    public void setDocumentName(String documentName) { this.documentName = documentName; }
    public int getDocumentType() { return attachmentType; }
    public void setDocumentType(int documentType) { this.attachmentType = documentType; }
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
