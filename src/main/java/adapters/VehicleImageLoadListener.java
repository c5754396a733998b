/*
 * Glide listener for a driver photo request started in DriverInfoAdapter.bindItem, holding that
 * row's binding and the adapter. Either outcome hides the row's progress bar. On failure it starts
 * a second request for the bundled driver_image with the same crop and caching options, getting
 * the context through DriverInfoAdapter.getContext. Both callbacks return false, so Glide still
 * does its own handling for the target.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltator.avtrackpro.vts.R;

import app.ui.binding.DriverInfoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleImageLoadListener implements RequestListener<Drawable> {
    /**
     * The row the request was started for; both callbacks write to its progress bar, and the
     * failure path also writes to its image.
     */
    final DriverInfoBinding binding;
    final DriverInfoAdapter adapter;

    VehicleImageLoadListener(final DriverInfoBinding binding, final DriverInfoAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        this.binding.progressBar.setVisibility(View.INVISIBLE);
        // The fallback goes into the same latterImage, replacing the failed request.
        Glide.with(DriverInfoAdapter.getContext(this.adapter)).load(R.drawable.driver_image).apply(RequestOptions.circleCropTransform()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.binding.latterImage);
        // Returning false lets Glide go on to tell the target about the failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.binding.progressBar.setVisibility(View.INVISIBLE);
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false;
    }
}
