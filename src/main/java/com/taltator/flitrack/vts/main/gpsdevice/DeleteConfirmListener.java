/*
 * Receives the answer of the delete confirmation dialog for one document: a negative answer does
 * nothing, while a positive one marks the held item deleted and has the held activity rebuild its
 * document list.
 */
package com.taltator.flitrack.vts.main.gpsdevice;

import dialog.ConfirmDialogHelper;

import attachment.AttachmentItem;

public final class DeleteConfirmListener implements ConfirmDialogHelper.ConfirmListener {
    final AttachmentItem $item;
    final ObjectDocumentActivity this$0;
    final int $position;

    DeleteConfirmListener(AttachmentItem $item, ObjectDocumentActivity this$0, int $position) {
        super();
        this.$item = $item;
        this.this$0 = this$0;
        this.$position = $position;
    }

    @java.lang.Override()
    public void onNegativeClick() {
    }

    @java.lang.Override()
    public void onPositiveClick() {
        $item.setDeleted(true);
        ObjectDocumentActivity.reloadDocuments(this$0, false, $position);
    }
}
