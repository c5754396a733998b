/*
 * Fills each temperature summary row from a TemperatureDetailSummaryItem. The row views come from
 * BrareRiaBindingFactory. A MarkerIconFactory, built from the constructor's context, turns the AC
 * and ignition statuses into drawable resource ids for the two port images.
 */
package adapters;

import android.content.Context;

import com.taltator.flitrack.vts.models.TemperatureDetailSummaryItem;

import app.map.MarkerIconFactory;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.TemperatureDetailItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrareRiaAdapter2 extends BaseRecyclerAdapter<TemperatureDetailSummaryItem, TemperatureDetailItemBinding> {
    private final Context context;
    /**
     * Built once per adapter and reused by every bindItem call, so no factory is created per row.
     */
    private final MarkerIconFactory iconMapper;

    public BrareRiaAdapter2(final Context mContext) {
        super(BrareRiaBindingFactory.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.iconMapper = new MarkerIconFactory(mContext);
    }

    @Override
    public void bindItem(final TemperatureDetailItemBinding binding, final TemperatureDetailSummaryItem item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.timeText.setText((CharSequence)item.getTime());
        // Concatenation puts the unit right after the value with no space, e.g. value 4.5 and unit
        // °C give "4.5°C". A null unit would show as "null".
        binding.vehicleTemperatureText.setText((CharSequence)(item.getTemperatureValue() + item.getTemperatureUnit()));
        // The port key "ac" and the item's status both go to the factory, and the resource id it
        // returns is set on the image.
        binding.acPortImage.setImageResource(iconMapper.getPortIconRes("ac", item.getAcStatus()));
        binding.ignitionPortImage.setImageResource(iconMapper.getPortIconRes("ignition", item.getIgnitionStatus()));
        // The unit is fixed to km/h here, so the speed must already be in km/h when it reaches the
        // item.
        binding.speedValueText.setText((CharSequence)(item.getSpeed() + " km/h"));
        binding.locationText.setText((CharSequence)item.getLocation());
    }
}
