/*
 * Binds trip summary records to rows of a recycler list. bindItem copies each text field of the
 * item into its view and sets the unit label held by the adapter. It then splits the day's start
 * and end odometer readings into single digits, spread across two sets of seven digit views. The
 * two odometer helpers use the same digit logic and differ only in which views they fill.
 */
package adapters;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayoutTravelDetailBinding;

import com.taltator.flitrack.vts.models.TravelItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TravelDetailAdapter extends BaseRecyclerAdapter<TravelItem, LayoutTravelDetailBinding>
{
    /**
     * Unit label shown beside each row's distance; it is set once and is the same for every row.
     */
    @NonNull
    private final String distanceUnit;

    public TravelDetailAdapter(@NonNull String distanceUnit)
    {
        super(TravelDetailInflater.INSTANCE);
        // Kotlin runtime check that fails fast if Java code passes a null unit.
        Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");

        this.distanceUnit = distanceUnit;
    }

    /**
     * Splits value into decimal digits and writes them into the seven end-reading views, lowest
     * digit into endValueSeven. For 1234 the list is 4,3,2,1 followed by three blanks, so
     * endValueSeven through endValueFour show 4,3,2,1 and the other three views are blank.
     */
    @SuppressLint("SetTextI18n")
    private void bindEndOdometer(long value, LayoutTravelDetailBinding binding)
    {
        List<String> digits = new ArrayList<String>();

        // Peels off digits lowest first; zero or a negative value adds none, so the padding below
        // leaves every view blank. Padding to seven entries also clears digits left over from a
        // recycled row.
        while (value > 0) {
            digits.add(String.valueOf(value % 10));
            value /= 10;
        }
        while (digits.size() < 7) digits.add("");

        int index = 0;
        // Iterate on the digits
        for (String digit : digits) {
            TextView view;
            // A reading over seven digits gives more than seven entries; those fall to default and
            // are skipped, so only the lowest seven digits are shown.
            switch (index++) {
                case 0:
                    view = binding.endValueSeven;
                    break;
                case 1:
                    view = binding.endValueSix;
                    break;
                case 2:
                    view = binding.endValueFive;
                    break;
                case 3:
                    view = binding.endValueFour;
                    break;
                case 4:
                    view = binding.endValueThree;
                    break;
                case 5:
                    view = binding.endValueTwo;
                    break;
                case 6:
                    view = binding.endValueOne;
                    break;
                default:
                    continue;
            }

            view.setText(digit);
        }
    }

    /**
     * Same digit layout as bindEndOdometer, filling the start-reading views instead.
     */
    @SuppressLint("SetTextI18n")
    private void bindStartOdometer(long value, LayoutTravelDetailBinding binding)
    {
        List<String> digits = new ArrayList<String>();

        while (value > 0) {
            digits.add(String.valueOf(value % 10));
            value /= 10;
        }
        while (digits.size() < 7) digits.add("");

        // Iterate on digits
        int index = 0;
        for (String digit : digits) {
            TextView view;

            switch (index++) {
                case 0:
                    view = binding.startValueSeven;
                    break;
                case 1:
                    view = binding.startValueSix;
                    break;
                case 2:
                    view = binding.startValueFive;
                    break;
                case 3:
                    view = binding.startValueFour;
                    break;
                case 4:
                    view = binding.startValueThree;
                    break;
                case 5:
                    view = binding.startValueTwo;
                    break;
                case 6:
                    view = binding.startValueOne;
                    break;
                default:
                    continue;
            }
            view.setText(digit);
        }
    }

    /**
     * Called for each visible row; every view is set each time, so nothing from a recycled row
     * remains.
     */
    @Override
    public void bindItem(@NonNull LayoutTravelDetailBinding binding, @NonNull TravelItem item, int position)
    {
        binding.company.setText(item.getCOMPANY());

        binding.distanceUnit.setText(distanceUnit);

        binding.dateValue.setText(item.getDate());
        binding.runningValue.setText(item.getRunning());
        binding.idleValue.setText(item.getIdle());
        binding.stopValue.setText(item.getStop());
        binding.inactiveValue.setText(item.getInactive());
        binding.avgValue.setText(item.getAvg());
        binding.maxValue.setText(item.getMax());
        binding.distanceValue.setText(item.getDistance());
        binding.alertValue.setText(item.getAlert());
        binding.startLocation.setText(item.getStartLocation());
        binding.endLocation.setText(item.getEndLocation());

        // The start reading fills the start views and the end reading fills the end views, each
        // converted to a long first.
        bindStartOdometer(item.getDayStartOdom().longValue(), binding);
        bindEndOdometer(item.getDayEndOdom().longValue(), binding);
    }
}
