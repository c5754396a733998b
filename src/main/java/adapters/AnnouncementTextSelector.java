/*
 * Gives an announcement's detail text to the base adapter through addFilters; AnnouncementAdapter
 * registers one instance, and the package-private constructor keeps creation inside this package.
 */
package adapters;

import app.model.AnnouncementItem;
import app.ui.BaseRecyclerAdapter;

public final class AnnouncementTextSelector implements BaseRecyclerAdapter.TextExtractor<AnnouncementItem> {
    AnnouncementTextSelector() {
    }

    @Override
    public String extract(AnnouncementItem announcementItem) {
        return announcementItem.getDetail();
    }
}
