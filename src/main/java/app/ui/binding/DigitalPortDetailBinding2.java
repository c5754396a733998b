/*
 * Binds the activity_digital_port_detail layout, whose root is a CoordinatorLayout, and exposes a
 * radio group, a tab layout and a CustomViewPager. Either inflate overload builds the tree and
 * passes it to bind. bind requires all three children and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.CustomViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DigitalPortDetailBinding2 implements ViewBinding {
    private final CoordinatorLayout root;

    public final RadioGroup portDateGroup;

    public final TabLayout tabLayout;

    public final CustomViewPager viewPager;

    private DigitalPortDetailBinding2(CoordinatorLayout root, RadioGroup portDateGroup,
            TabLayout tabLayout, CustomViewPager viewPager) {
        this.root = root;
        this.portDateGroup = portDateGroup;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent with attach false; attaching here would call addView on a null parent.
     */
    public static DigitalPortDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DigitalPortDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here whatever attachToParent says, so the root view, not the parent, is
        // returned and bound; adding happens on the next lines.
        View root = inflater.inflate(R.layout.activity_digital_port_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DigitalPortDetailBinding2 bind(View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The id rgPortDate is exposed under the field name portDateGroup.
            id = R.id.rgPortDate;
            RadioGroup rgPortDate = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgPortDate == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast comes after the three child lookups, so a root of another type raises
            // ClassCastException only once every child was found.
            return new DigitalPortDetailBinding2((CoordinatorLayout) rootView, rgPortDate, tabLayout, viewPager);
        }
        // Names the first missing view in the order rgPortDate, tab_layout, view_pager; with both
        // tabs and pager absent, tab_layout is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
