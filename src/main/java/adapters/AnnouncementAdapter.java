/*
 * Binds announcement rows with the date and time joined by a space, the detail text, a megaphone
 * tint chosen by priority, and an optional image that Glide loads from the stored base URL plus
 * the item's path. AnnouncementInflater builds the rows. The detail text is given to the base
 * adapter twice: as the source for addFilters and as the text view returned by getTextViews.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.map.AppPreferences;
import app.model.AnnouncementItem;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayAnnouncementBinding;

import com.bumptech.glide.Glide;
import com.taltator.avtrackpro.vts.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AnnouncementAdapter extends BaseRecyclerAdapter<AnnouncementItem, LayAnnouncementBinding> {
    /**
     * Holds the preferences that supply the base URL put in front of image paths; it is replaced
     * on every bind.
     */
    public AppPreferences mSessionHelper;

    public AnnouncementAdapter() {
        super(AnnouncementInflater.INSTANCE);
        addFilters(new AnnouncementTextSelector());
    }

    public final AppPreferences getMSessionHelper() {
        return mSessionHelper;
    }

    @Override
    public ArrayList<TextView> getTextViews(LayAnnouncementBinding itemView) {
        return CollectionsKt.arrayListOf(itemView.tvAnnouncementDetail);
    }

    @Override
    public void bindItem(LayAnnouncementBinding binding, AnnouncementItem item, int position) {
        // Creates a new preferences object from the adapter's context before each row, so
        // getBaseUrl below is always read through this instance.
        setMSessionHelper(new AppPreferences(getContext()));
        binding.tvAnnouncementDate.setText(item.getDate() + " " + item.getTime());
        binding.tvAnnouncementDetail.setText(item.getDetail());
        // Priority 1 is high, 2 is medium and 3 is low. Any other value leaves the tint unchanged,
        // so a recycled row keeps the previous item's tint.
        switch (item.getPriority()) {
            case 1:
                binding.ivMegaphone.setColorFilter(ContextCompat.getColor(getContext(), R.color.announcement_priority_high));
                break;
            case 2:
                binding.ivMegaphone.setColorFilter(ContextCompat.getColor(getContext(), R.color.announcement_priority_medium));
                break;
            case 3:
                binding.ivMegaphone.setColorFilter(ContextCompat.getColor(getContext(), R.color.announcement_priority_low));
                break;
        }
        // Only an exact empty string hides the image. Otherwise, for example, base URL B and path
        // "img/a.png" load B + "img/a.png", and the error drawable appears if loading fails.
        if ("".equals(item.getImageUrl())) {
            binding.ivAnnouncementDetail.setVisibility(View.GONE);
        } else {
            binding.ivAnnouncementDetail.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(getMSessionHelper().getBaseUrl() + item.getImageUrl())
                    .error(R.drawable.ic_error_image).into(binding.ivAnnouncementDetail);
        }
    }

    public final void setMSessionHelper(AppPreferences mSessionHelper) {
        this.mSessionHelper = mSessionHelper;
    }
}
