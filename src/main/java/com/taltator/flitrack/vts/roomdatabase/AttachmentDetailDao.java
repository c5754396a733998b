package com.taltator.flitrack.vts.roomdatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import attachment.AttachmentItem;

/** Documents picked for a vehicle that ObjectDocumentSyncService still has to upload. */
@Dao
public interface AttachmentDetailDao {

    /** The documents not uploaded yet. */
    @Query("SELECT * FROM attachment_detail WHERE isUploaded = 0")
    List<AttachmentItem> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AttachmentItem> attachments);

    @Update
    void updateAttachment(AttachmentItem attachment);
}
