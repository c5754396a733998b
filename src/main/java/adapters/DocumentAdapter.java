/*
 * Shows attachment items in a RecyclerView, one row per AttachmentItem, and picks a PDF
 * placeholder or a Glide-loaded image preview from the file's extension. setDocuments swaps the
 * list and redraws every row, while updateDocuments swaps it and redraws a single position. Each
 * bound row wires three clicks. The delete view calls the caller-supplied callback with the item
 * and its position. The row itself opens FullScreenImageActivity with the item and its index in
 * the ReportConfig attachment list. The download view passes the file path to MapScreenHelper.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.gpsdevice.FullScreenImageActivity;

import app.map.MapScreenHelper;
import app.map.ReportConfig;
import app.ui.binding.DocumentItemBinding;

import attachment.AttachmentItem;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.request.RequestListener;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.GlideException;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final DocumentDownloadListener downloadListener;
    /**
     * Optional callback that takes the item and its adapter position; while it is null, delete
     * taps do nothing.
     */
    private Function2<? super AttachmentItem, ? super Integer, Unit> onDocumentClick;
    /**
     * Starts empty, so getItemCount returns 0 until a list is set; both setters store the caller's
     * list as is rather than copying it.
     */
    private ArrayList<AttachmentItem> documents = new ArrayList<>();



    public DocumentAdapter(Context context, DocumentDownloadListener downloadDocumentListener) {
        super();
        this.context = context;
        this.downloadListener = downloadDocumentListener;
    }

    /**
     * Rebinds every row; updateDocuments is the narrower choice when only one item changed.
     */
    public final void setDocuments(ArrayList<AttachmentItem> documents) {
        this.documents = documents;
        this.notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the stored callback, or null if none was set.
     */
    public final Function2<AttachmentItem, Integer, Unit> getDocumentClickListener() {
        return (Function2<AttachmentItem, Integer, Unit>) this.onDocumentClick;
    }

    public final void setDocumentClickListener(Function2<? super AttachmentItem, ? super Integer, Unit> itemDetailsCallback) {
        this.onDocumentClick = itemDetailsCallback;
    }

    /**
     * Only the row at position is rebound, so any other difference between the old and new list
     * stays on screen until a full refresh.
     */
    public final void updateDocuments(ArrayList<AttachmentItem> documents, int position) {
        this.documents = documents;
        this.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DocumentViewHolder)holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToParent is false because the RecyclerView attaches the row view itself.
            DocumentItemBinding binding = DocumentItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

            return new DocumentViewHolder(binding);


    }

    public interface DocumentDownloadListener {
    }

    /**
     * bind takes no item argument; it reads its item from the adapter's current list at the
     * holder's adapter position.
     */
    public final class DocumentViewHolder extends RecyclerView.ViewHolder {
        private final DocumentItemBinding binding;

        public DocumentViewHolder(DocumentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Reads the position at tap time, so a row that has moved since binding reports its new
         * position.
         */
        private static final void onDocumentClicked(DocumentAdapter this$0, AttachmentItem $document, DocumentAdapter.DocumentViewHolder this$1, View it) {
            Function2 listener = this$0.getDocumentClickListener();
            if (listener != null) {
                listener.invoke($document, this$1.getAdapterPosition());
            }

        }

        private static final void onOpenFullScreen(DocumentAdapter this$0, AttachmentItem $document, DocumentAdapter.DocumentViewHolder this$1, View it) {
            Context context = this$0.getContext();
            // The position extra is the item's index in ReportConfig's attachment list, not in
            // this adapter's list; indexOf yields -1 when the item is absent there.
            Intent intent = (new Intent(this$0.getContext(), FullScreenImageActivity.class)).putExtra(ReportConfig.instance.getAttachmentItemKey(), $document).putExtra(ReportConfig.instance.getAttachmentPositionKey(), ReportConfig.instance.getAttachmentList().indexOf($document));
            context.startActivity(intent);
        }

        /**
         * The path is the one captured when the row was bound, not re-read from the item at tap
         * time.
         */
        private static final void onOpenAttachment(DocumentAdapter this$0, String $attachmentPath, View it) {
            MapScreenHelper.Companion.openAttachment( this$0.getContext(), $attachmentPath);
        }

        /**
         * Indexes the list with getAdapterPosition, so it must run while the holder has a valid
         * position.
         */
        public final void bind() {
            Object item = DocumentAdapter.this.documents.get(this.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alDocument[adapterPosition]");
            AttachmentItem document = (AttachmentItem) item;
            this.binding.documentTypeLabel.setText(document.getDocumentTypeName());
            if (document.isDownloadable()) {
                this.binding.download.setVisibility(View.VISIBLE);
            } else {
                this.binding.download.setVisibility(View.GONE);
            }

            String path = document.getFilePath();
            // The extension is the text after the last dot of the file name, so "scan.PDF" gives
            // "PDF", which the case-insensitive comparison below still matches; a name without a
            // dot gives an empty extension.
            String fileType = kotlin.io.FilesKt.getExtension(new File(document.getFilePath()));
            boolean isPdf = kotlin.text.StringsKt.equals(fileType, ReportConfig.instance.getPdfType(), true);
            if (isPdf) {
                // PDF rows get download status 1 and others 0; the image view is made INVISIBLE
                // rather than GONE, so it keeps its layout space behind the PDF view.
                document.setDownloadStatus(1);
                this.binding.document.setVisibility(View.INVISIBLE);
                this.binding.pdfDocument.setVisibility(View.VISIBLE);
            } else {
                document.setDownloadStatus(0);
                this.binding.document.setVisibility(View.VISIBLE);
                this.binding.pdfDocument.setVisibility(View.GONE);
                // The request signature is the current time in milliseconds, so every bind makes a
                // new cache key and reloads the file instead of reusing a cached image.
                this.binding.progressBar.setVisibility(View.VISIBLE);
                // The progress bar is hidden once the image has loaded or failed.
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(DocumentAdapter.this.getContext()).load(path)
                        .error(R.drawable.ic_error_image)).listener(new RequestListener<Drawable>() {

                    // Returning false lets Glide go on to show the error drawable set above.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        DocumentViewHolder.this.getBinding().progressBar.setVisibility(View.GONE);
                        return false;
                    }
                    // Returning false lets Glide put the loaded drawable into the image view as
                    // usual.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        DocumentViewHolder.this.getBinding().progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).signature(new ObjectKey(System.currentTimeMillis()))).centerCrop()).into(this.binding.document);
            }

            // The item is not removed here; the callback's owner is left to change the list and
            // call updateDocuments or setDocuments.
            this.binding.delete.setOnClickListener(v -> onDocumentClicked(DocumentAdapter.this, document, this, v));


            // Both PDF and image rows open the full-screen viewer from a tap anywhere on the row.
            this.binding.getRoot().setOnClickListener(v -> onOpenFullScreen(DocumentAdapter.this, document, this, v));

            this.binding.download.setOnClickListener(v -> onOpenAttachment(DocumentAdapter.this, path, v));

        }

        public final DocumentItemBinding getBinding() {
            return this.binding;
        }
    }
}
