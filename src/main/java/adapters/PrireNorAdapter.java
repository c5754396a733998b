/*
 * Binds travel rows: each PrireNorItem fills a PrireNorBinding2 created by PrireNorInflater. A row
 * shows vehicle, company, distance, timing and speed values, the start and end locations, a
 * vehicle icon and two seven-digit odometer displays. The constructor registers vehicle-number and
 * company extractors, which match the two views getTextViews returns, and builds one
 * MarkerIconFactory that every bindItem call reuses. bindItem writes the texts first, then needs a
 * non-null item for the icon, the locations and the odometers. bindStartOdometer and
 * bindStopOdometer split the odometer readings into single digits.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.map.MarkerIconFactory;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.PrireNorBinding2;

import com.taltator.flitrack.vts.models.PrireNorItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter to bind the Travel Summary Item TextView
 */
public final class PrireNorAdapter extends BaseRecyclerAdapter<PrireNorItem, PrireNorBinding2>
{
    /**
     * Built once from the constructor's context, so each bind reuses it instead of creating a
     * factory per row.
     */
    private final MarkerIconFactory iconHelper;

    public PrireNorAdapter(@NonNull Context context)
    {
        super(PrireNorInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");

        addFilters(new TravelVehicleNumberTitle(),
                new TravelCompanyTitle());

        iconHelper = new MarkerIconFactory(context);
    }

    /**
     * Spreads the value over seven digit views, one digit per view. Digits come off least
     * significant first, so 1234 yields 4, 3, 2, 1 and three blanks. That puts 4 in
     * tvEndValueSeven and 1 in tvEndValueFour, and clears tvEndValueThree to tvEndValueOne.
     */
    @SuppressLint("SetTextI18n")
    private void bindStopOdometer(long value, PrireNorBinding2 binding)
    {
        List<String> digits = new ArrayList<String>();

        // A zero or negative value adds no digits, so all seven views end up blank.
        while (value > 0) {
            digits.add(String.valueOf(value % 10));
            value /= 10;
        }
        while (digits.size() < 7) digits.add("");

        // Iterate on digits
        int index = 0;
        // Only the first seven entries reach a view. For a value above 9999999 the extra, most
        // significant digits fall to the default case and are not shown.
        for (String digit : digits) {
            TextView view;
            switch (index++) {
                case 0:
                    view = binding.tvEndValueSeven;
                    break;
                case 1:
                    view = binding.tvEndValueSix;
                    break;
                case 2:
                    view = binding.tvEndValueFive;
                    break;
                case 3:
                    view = binding.tvEndValueFour;
                    break;
                case 4:
                    view = binding.tvEndValueThree;
                    break;
                case 5:
                    view = binding.tvEndValueTwo;
                    break;
                case 6:
                    view = binding.tvEndValueOne;
                    break;
                default:
                    continue;
            }

            view.setText(digit);
        }
    }


    /**
     * Uses the same digit layout as bindStopOdometer but fills the tvStartValue views. For
     * example, 507 puts 7 in tvStartValueSeven, 0 in Six and 5 in Five, and blanks the rest.
     */
    @SuppressLint("SetTextI18n")
    private void bindStartOdometer(long value, PrireNorBinding2 binding)
    {
        List<String> digits = new ArrayList<String>();

        // A zero or negative value leaves every start digit view blank, and at most seven digits
        // are displayed.
        while (value > 0) {
            digits.add(String.valueOf(value % 10));
            value /= 10;
        }
        while (digits.size() < 7) digits.add("");

        int index = 0;
        for (String digit : digits) {
            TextView view;
            switch (index++) {
                case 0:
                    view = binding.tvStartValueSeven;
                    break;
                case 1:
                    view = binding.tvStartValueSix;
                    break;
                case 2:
                    view = binding.tvStartValueFive;
                    break;
                case 3:
                    view = binding.tvStartValueFour;
                    break;
                case 4:
                    view = binding.tvStartValueThree;
                    break;
                case 5:
                    view = binding.tvStartValueTwo;
                    break;
                case 6:
                    view = binding.tvStartValueOne;
                    break;
                default:
                    continue;
            }
            view.setText(digit);
        }
    }

    @NonNull
    @Override
    public ArrayList<TextView> getTextViews(@NonNull PrireNorBinding2 itemView)
    {
        return CollectionsKt.arrayListOf(
                itemView.tvVehicle,
                itemView.tvCompany);
    }

    @Override
    public void bindItem(@NonNull PrireNorBinding2 binding, PrireNorItem item, int position)
    {
        // A null item sets these texts to null, but the method does not finish for it, because
        // checkNotNull further down throws.
        binding.tvVehicle.setText(item==null?null:item.getVehicleNumber());
        binding.tvCompany.setText(item==null?null:item.getCompany());
        String unitString = "";
        // The distance unit is the part of the speed unit before the first slash, so km/h gives
        // km. A unit without a slash is used whole, and a missing unit leaves the label empty.
        if (item != null && item.getSpeedUnit() != null)
        {
            if (!StringsKt.split(item.getSpeedUnit(), new String[]{"/"}, false, 0).isEmpty()) {
                unitString = StringsKt.split(item.getSpeedUnit(), new String[]{"/"}, false, 0).get(0);
            }
        }

        binding.tvDistanceValue.setText(item==null?null:item.getRunningDistance());
        binding.tvDistanceUnit.setText(unitString);
        binding.tvRunningValue.setText(item==null?null:item.getRunningTime());
        binding.tvIdleValue.setText(item==null?null:item.getIdelTime());
        binding.tvStopValue.setText(item==null?null:item.getStopTime());
        binding.tvAvgValue.setText(item==null?null:item.getAvgSpeed());
        binding.tvMaxValue.setText(item==null?null:item.getMaxSpeed());
        binding.tvAlertValue.setText(item==null?null:item.getAlert());
        binding.tvInactiveValue.setText(item==null?null:item.getInactiveTime());

        final MarkerIconFactory iconHelper = this.iconHelper;
        //noinspection ConstantConditions
        ImageView imgVehicle = binding.imgVehicle;
        Intrinsics.checkNotNullExpressionValue(imgVehicle, "binding.imgVehicle");

        // The item must be non-null from here on; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(item);
        // Always requests the running icon state for the item's vehicle type.
        iconHelper.setVehicleIcon(imgVehicle, item.getVehicleType(), "running");

        binding.tvStartLocation.setText(item.getStartLocation());
        binding.tvEndLocation.setText(item.getEndLocation());

        // The readings are cast to long before being split into digits, so any fractional part is
        // dropped.
        bindStartOdometer((long) item.getStartOdometer(), binding);
        bindStopOdometer((long) item.getStopOdometer(), binding);
    }
}
