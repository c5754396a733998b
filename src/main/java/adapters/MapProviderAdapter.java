/*
 * Lists map providers as radio-button rows and checks the one marked as default. User toggles are
 * forwarded to the base adapter's item-click callback with the row position and item.
 */
package adapters;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.ItemMapProviderBinding;

import com.taltator.flitrack.vts.models.MapTypeBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MapProviderAdapter extends BaseRecyclerAdapter<MapTypeBean, ItemMapProviderBinding> {
    public MapProviderAdapter() {
        super(MapProviderInflater.INSTANCE);
    }

    @Override
    public void bindItem(ItemMapProviderBinding binding, MapTypeBean item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.nameText.setText(item.getMapName());
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the previous row's callback.
        binding.nameRadioButton.setOnCheckedChangeListener(null);
        binding.nameRadioButton.setChecked(item.isDefaultMap());
        binding.nameRadioButton.setOnCheckedChangeListener((button, checked) -> {
            Intrinsics.checkNotNullParameter(binding, "$binding");
            Intrinsics.checkNotNullParameter(item, "$item");
            binding.nameRadioButton.setChecked(checked);
            Function2<Integer, MapTypeBean, Unit> callback = getItemClickListener();
            if (callback != null) {
                // The callback fires on both check and uncheck, and passes the position captured
                // at bind time.
                callback.invoke(Integer.valueOf(position), item);
            }
        });
    }
}
