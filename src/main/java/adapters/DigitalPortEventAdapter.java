/*
 * Binds each digital port event to a row showing its start and end times and locations, its
 * duration and an on/off port icon. The base adapter inflates rows through
 * DigitalPortEventInflater and calls bindItem for each position; the Context is only null-checked
 * and is not kept.
 */
package adapters;

import android.content.Context;
import android.widget.ImageView;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DigitalPortDetailBinding3;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.DigitalPortDetailItemNew;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalPortEventAdapter extends BaseRecyclerAdapter<DigitalPortDetailItemNew.Events, DigitalPortDetailBinding3> {
    public DigitalPortEventAdapter(Context mContext) {
        super(DigitalPortEventInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    public void bindItem(DigitalPortDetailBinding3 binding, DigitalPortDetailItemNew.Events item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The times and locations are shown exactly as the model returns them; no formatting is
        // done here.
        String sourceDateTime = item.getStartTime();
        String destinationDateTime = item.getEndTime();
        String sourceAddress = item.getStartLocation();
        String destinationAddress = item.getEndLocation();
        binding.tvSourceAddress.setText(sourceAddress);
        binding.tvSourceDateTime.setText(sourceDateTime);
        binding.tvDestinationAddress.setText(destinationAddress);
        binding.tvDestinationDateTime.setText(destinationDateTime);
        binding.tvPortDuration.setText(item.getDuration());
        ImageView imageView = binding.ivPortStatus;
        // getIsOpen picks between the on and off drawables, so every event shows one of the two.
        imageView.setImageResource(item.getIsOpen() ? R.drawable.bg_port_on : R.drawable.bg_port_off);
    }
}
