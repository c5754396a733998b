/*
 * Shows driver rows with vehicle number, name, contact number and photo, and passes the row's
 * DriverBean to an ItemClickListener when the call icon is tapped. The constructor reads the
 * server base URL from AppPreferences, makes it end in a slash, and registers vehicle-number and
 * employee-name extractors with the base adapter. bindItem loads the employee photo through Glide,
 * and VehicleImageLoadListener hides the spinner and falls back to a bundled drawable if the load
 * fails.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.DriverBean;

import app.map.AppPreferences;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DriverInfoBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DriverInfoAdapter extends BaseRecyclerAdapter<DriverBean, DriverInfoBinding> {
    private final Context context;
    private final ItemClickListener clickListener;

    /**
     * Kept ending in "/" so image paths can be appended directly.
     */
    private String baseUrl;

    public DriverInfoAdapter(Context mContext, ItemClickListener clickIntegration) {
        super(DriverBindingFactory.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(clickIntegration, "clickIntegration");
        this.context = mContext;
        this.clickListener = clickIntegration;
        baseUrl = AppPreferences.Companion.getInstance(mContext).getBaseUrl();
        // Compares the last character, so a base of "srv" becomes "srv/" and "srv/" is left as is.
        // An empty base URL makes charAt(-1) throw.
        if (!Intrinsics.areEqual(String.valueOf(baseUrl.charAt(baseUrl.length() - 1)), "/")) {
            baseUrl = Intrinsics.stringPlus(baseUrl, "/");
        }
        // Registered in the same order, vehicle number then driver name, that getTextViews lists
        // its views.
        addFilters(new VehicleNoSelector(), new EmployeeNameSelector());
    }

    // Lets the image load listener reach the adapter's context.
    public static final Context getContext(DriverInfoAdapter adapter) {
        return adapter.context;
    }

    /**
     * Resolves the tapped row's DriverBean through getItem, using the position captured when the
     * row was last bound.
     */
    private static final void notifyItemClicked(DriverInfoAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.clickListener.onItemClick(adapter.getItem(position));
    }

    @Override
    public ArrayList<TextView> getTextViews(DriverInfoBinding itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Builds a new list holding the vehicle-number view and then the driver-name view.
        TextView[] arrayOfTextView = new TextView[2];
        TextView textView = itemView.vehicleNumberText;
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvVehicleNumber");
        arrayOfTextView[0] = textView;
        TextView textView2 = itemView.driverNameText;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvDriverName");
        arrayOfTextView[1] = textView2;
        return CollectionsKt.arrayListOf((TextView[])arrayOfTextView);
    }

    @Override
    public void bindItem(DriverInfoBinding binding, DriverBean item, int position) {
        RequestBuilder requestBuilder;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNumberText.setText((CharSequence)item.getVehicleNo());
        binding.driverNameText.setText((CharSequence)item.getEmployee());
        binding.driverNoText.setText((CharSequence)item.getContactNo1());
        // Each bind replaces the listener, so a recycled row reports the position from its latest
        // bind.
        binding.callImage.setOnClickListener(v -> {
            DriverInfoAdapter.notifyItemClicked(DriverInfoAdapter.this, position, v);
        });
        // An image id of "" or "0" means no photo: the spinner stays hidden and the bundled
        // driver_image is used. Any other id, e.g. "57", is fetched from baseUrl +
        // "jsp/showimage.jsp?imageId=57", with the spinner shown until the listener hides it.
        if ((!Intrinsics.areEqual(item.getImageOfEmployee(), "")) && (!Intrinsics.areEqual(item.getImageOfEmployee(), "0"))) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Full disk caching lets a later bind of the same id reuse the fetched image without
            // another download.
            requestBuilder = Glide.with(this.context).load(baseUrl + "jsp/showimage.jsp?imageId=" + item.getImageOfEmployee()).apply(RequestOptions.circleCropTransform()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).listener(new VehicleImageLoadListener(binding, this));
        }
        else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            requestBuilder = Glide.with(this.context).load(R.drawable.driver_image).apply(RequestOptions.circleCropTransform()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        // Both branches end here, so each bind starts a new request into the same ImageView, which
        // replaces any request Glide still holds for it.
        requestBuilder.into(binding.latterImage);
    }

    /**
     * Receives the DriverBean of the row whose call icon was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(DriverBean driverBean);
    }
}
