/*
 * Shows one attachment full screen from an AttachmentItem passed in the launching intent. Image
 * attachments (file type 0) are loaded into the full-screen view with Glide while a progress bar
 * spins; any other type only shows the PDF icon. The issue and expiry dates are shown as text.
 * Close goes back, and edit replaces this screen with ObjectDocumentDialogActivity, passing on the
 * attachment position.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.taltator.avtrackpro.vts.R
import app.map.ReportConfig
import app.ui.BaseActivity
import app.ui.binding.FullScreenImageBinding
import attachment.AttachmentItem

class FullScreenImageActivity : BaseActivity<FullScreenImageBinding>(FullScreenImageBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to -1 when the extra is absent; the edit button forwards the value unchanged.
        val position = intent.getIntExtra(ReportConfig.attachmentPositionKey, -1)
        // The cast to a non-null AttachmentItem throws if the extra is missing, so every caller
        // must supply it.
        val attachmentItem = intent.getSerializableExtra(ReportConfig.attachmentItemKey) as AttachmentItem

        when (attachmentItem.fileType) {
            0 -> {
                binding.pdfIcon.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE

                val path = attachmentItem.filePath
                val url = if (attachmentItem.isRemote) {
                    attachmentItem.filePath
                } else {
                    path
                }

                // A signature keyed on the current time gives each load a new cache key, so Glide
                // never reuses a cached bitmap for the same path.
                Glide.with(this).asBitmap().load(url)
                    .signature(ObjectKey(System.currentTimeMillis())).fitCenter()
                    .placeholder(R.drawable.ic_error_image).listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The spinner is hidden on failure as well, so it never stays on
                            // screen.
                            binding.progressBar.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            // Returning false lets Glide still put the bitmap into fullScreenIcon;
                            // the listener only hides the spinner.
                            return false
                        }
                    }).into(binding.fullScreenIcon)
            }
            else -> {
                binding.pdfIcon.visibility = View.VISIBLE
            }
        }
        // An empty issue date shows as "--", while the expiry date on the next line is shown as
        // given.
        binding.issueDateText.text = "Issue Date: ${if (attachmentItem.issueDate == "") "--" else attachmentItem.issueDate}"
        binding.expireDateText.text = "Expire Date: ${attachmentItem.expiryDate}"


        binding.closeIcon.setOnClickListener {
            onBackPressed()
        }
        binding.editIcon.setOnClickListener {
            // Finishing first takes this screen off the back stack, so leaving the editor does not
            // return here.
            finish()
            val intent = Intent(this, ObjectDocumentDialogActivity::class.java)
            intent.putExtra(ReportConfig.attachmentPositionKey, position)
            startActivity(intent)
        }

    }
}
