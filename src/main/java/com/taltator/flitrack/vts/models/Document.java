/*
 * Describes one attached document with Gson-mapped ids, name, issue and expiry dates, plus a path
 * that has no @SerializedName and so maps to the JSON key "path". The no-argument constructor sets
 * every field to an empty string, and because Gson uses that constructor when one exists, keys
 * missing from a response stay empty rather than null.
 */
package com.taltator.flitrack.vts.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Document implements Serializable {
   @SerializedName("attachment_id")
   private String attachmentID;
   @SerializedName("document_type_id")
   private String documentTypeID;
   @SerializedName("document_name")
   private String documentName;
   @SerializedName("issue_date")
   private String issueDate;
   @SerializedName("expiry_date")
   private String expiryDate;
   private String path;

   public Document() {
      this.attachmentID = "";
      this.documentTypeID = "";
      this.documentName = "";
      this.issueDate = "";
      this.expiryDate = "";
      this.path = "";
   }

   public final String getAttachmentID() {
      return this.attachmentID;
   }

   public final String getDocumentName() {
      return this.documentName;
   }

   public final String getDocumentTypeID() {
      return this.documentTypeID;
   }

   public final String getExpiryDate() {
      return this.expiryDate;
   }

   public final String getIssueDate() {
      return this.issueDate;
   }

   public final String getPath() {
      return this.path;
   }

   public final void setAttachmentID(String attachmentID) {
      // Rejects null with an exception before assigning; every setter here does the same, so
      // values set through them are never null, and the dates stay plain text with no format
      // check.
      Intrinsics.checkNotNullParameter(attachmentID, "<set-?>");
      this.attachmentID = attachmentID;
   }

   public final void setDocumentName(String documentName) {
      Intrinsics.checkNotNullParameter(documentName, "<set-?>");
      this.documentName = documentName;
   }

   public final void setDocumentTypeID(String documentTypeID) {
      Intrinsics.checkNotNullParameter(documentTypeID, "<set-?>");
      this.documentTypeID = documentTypeID;
   }

   public final void setExpiryDate(String expiryDate) {
      Intrinsics.checkNotNullParameter(expiryDate, "<set-?>");
      this.expiryDate = expiryDate;
   }

   public final void setIssueDate(String issueDate) {
      Intrinsics.checkNotNullParameter(issueDate, "<set-?>");
      this.issueDate = issueDate;
   }

   public final void setPath(String path) {
      Intrinsics.checkNotNullParameter(path, "<set-?>");
      this.path = path;
   }
}
