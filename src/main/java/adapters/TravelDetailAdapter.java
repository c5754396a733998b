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
    @NonNull
    private final String distanceUnit;

    public TravelDetailAdapter(@NonNull String distanceUnit)
    {
        super(TravelDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");

        this.distanceUnit = distanceUnit;
    }

    @SuppressLint("SetTextI18n")
    private void bindEndOdometer(long value, LayoutTravelDetailBinding binding)
    {
        List<String> digits = new ArrayList<String>();

        while (value > 0) {
            digits.add(String.valueOf(value % 10));
            value /= 10;
        }

        int index = 0;
        // Iterate on the digits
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

    @SuppressLint("SetTextI18n")
    private void bindStartOdometer(long value, LayoutTravelDetailBinding binding)
    {
        List<String> digits = new ArrayList<String>();

        while (value > 0) {
            digits.add(String.valueOf(value % 10));
            value /= 10;
        }

        // Iterate on digits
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

    @Override
    public void bindItem(@NonNull LayoutTravelDetailBinding binding, @NonNull TravelItem item, int position)
    {
        binding.tvCompany.setText(item.getCOMPANY());

        binding.tvDistanceUnit.setText(distanceUnit);

        binding.tvDateValue.setText(item.getDate());
        binding.tvRunningValue.setText(item.getRunning());
        binding.tvIdleValue.setText(item.getIdle());
        binding.tvStopValue.setText(item.getStop());
        binding.tvInactiveValue.setText(item.getInactive());
        binding.tvAvgValue.setText(item.getAvg());
        binding.tvMaxValue.setText(item.getMax());
        binding.tvDistanceValue.setText(item.getDistance());
        binding.tvAlertValue.setText(item.getAlert());
        binding.tvStartLocation.setText(item.getStartLocation());
        binding.tvEndLocation.setText(item.getEndLocation());

        bindStartOdometer(item.getDayStartOdom().longValue(), binding);
        bindEndOdometer(item.getDayEndOdom().longValue(), binding);
    }
}
