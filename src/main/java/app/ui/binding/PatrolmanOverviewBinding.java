/*
 * Binds the patrolman overview screen: a ConstraintLayout holding seven buttons, five list views,
 * a filter panel with a progress bar, a FixTableLayout and an included search layout. bind
 * resolves twenty-six child IDs in a fixed order and constructs the holder only when every one is
 * found. Eighteen become public fields, including a nested SearchInputBinding for the search
 * layout; eight are required but not kept. inflate creates the root detached, attaches it on
 * request and hands it to bind, and any missing view ends in one NullPointerException naming that
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.FixTableLayout;
import com.taltator.avtrackpro.vts.R;

/**
 * Instances come only from bind, since the constructor is private; each one holds views from a
 * single screen tree.
 */
public final class PatrolmanOverviewBinding implements ViewBinding {
    /**
     * root is private and reached through getRoot, the one method the ViewBinding interface
     * requires.
     */
    private final ConstraintLayout root;

    /**
     * The seven Button fields are each bound to a distinct ID, btnBranch through btnTrips; nothing
     * here attaches listeners, so callers wire up behaviour after bind returns.
     */
    public final Button btnBranch;

    public final Button btnCompany;

    public final Button btnDate;

    public final Button btnDone;

    public final Button btnKms;

    public final Button btnSpeed;

    public final Button btnTrips;

    /**
     * The view with this ID must be a FixTableLayout, or the assignment in bind throws
     * ClassCastException.
     */
    public final FixTableLayout fixTableLayout;

    /**
     * ivOverlay is looked up under R.id.iv_overlay, so the field name and the resource entry
     * differ.
     */
    public final ImageView ivOverlay;

    /**
     * layPatrolMan is a LinearLayout kept as a field, unlike firstPanel, which has the same type
     * but is only checked.
     */
    public final LinearLayout layPatrolMan;

    /**
     * laySearch holds a nested binding, not a view; its root is the view with ID laySearch, and
     * its children are resolved by SearchInputBinding.bind.
     */
    public final SearchInputBinding laySearch;

    /**
     * There are five ListView fields, which bind checks in the order branch, company, kms, speed,
     * trips.
     */
    public final ListView lvBranch;

    public final ListView lvCompany;

    public final ListView lvKms;

    public final ListView lvSpeed;

    public final ListView lvTrips;

    /**
     * panelFilter has the same type as the root but is a distinct child found by its own ID.
     */
    public final ConstraintLayout panelFilter;

    public final ProgressBar pbFilter;

    /**
     * The parameters follow bind's lookup order, with laySearch replaced by its binding;
     * firstPanel, textView3, txtNoDataAvalable and the five view separators arrive here and are
     * dropped.
     */
    private PatrolmanOverviewBinding(ConstraintLayout root, Button btnBranch, Button btnCompany,
            Button btnDate, Button btnDone, Button btnKms, Button btnSpeed, Button btnTrips,
            LinearLayout firstPanel, FixTableLayout fixTableLayout, ImageView ivOverlay,
            LinearLayout layPatrolMan, SearchInputBinding laySearch, ListView lvBranch,
            ListView lvCompany, ListView lvKms, ListView lvSpeed, ListView lvTrips,
            ConstraintLayout panelFilter, ProgressBar pbFilter, TextView textView3,
            TextView txtNoDataAvalable, View viewBranch, View viewCompany, View viewSeperator,
            View viewSpeed, View viewTrips) {
        // root is the rootView given to bind, after its ConstraintLayout cast.
        this.root = root;
        this.btnBranch = btnBranch;
        this.btnCompany = btnCompany;
        this.btnDate = btnDate;
        this.btnDone = btnDone;
        this.btnKms = btnKms;
        this.btnSpeed = btnSpeed;
        this.btnTrips = btnTrips;
        this.fixTableLayout = fixTableLayout;
        this.ivOverlay = ivOverlay;
        this.layPatrolMan = layPatrolMan;
        this.laySearch = laySearch;
        this.lvBranch = lvBranch;
        this.lvCompany = lvCompany;
        this.lvKms = lvKms;
        this.lvSpeed = lvSpeed;
        this.lvTrips = lvTrips;
        this.panelFilter = panelFilter;
        this.pbFilter = pbFilter;
    }

    /**
     * Returns the root passed through bind; the caller of inflate gets the same object whether or
     * not it was attached to parent.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false so the returned View is the layout root rather than parent,
     * while parent still supplies LayoutParams. With attachToParent true, parent must be non-null,
     * and addView runs before bind, so a missing view throws only after the root is already
     * attached.
     */
    public static PatrolmanOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_patrolman_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before searching, so id always names the view being looked for; a null
     * result skips every deeper step and falls through to the break.
     */
    public static PatrolmanOverviewBinding bind(View rootView) {
        int id;
        missingId: {
            // The search order decides only which ID is reported: if btnBranch and viewTrips are
            // both missing, the message names btnBranch, because viewTrips is never searched.
            id = R.id.btnBranch;
            // Assigning the generic result to Button means a view of another type fails with
            // ClassCastException, not with the missing-view message.
            Button btnBranch = ViewBindings.findChildViewById(rootView, id);
            if (btnBranch != null) {
                id = R.id.btnCompany;
                Button btnCompany = ViewBindings.findChildViewById(rootView, id);
                if (btnCompany != null) {
                    id = R.id.btnDate;
                    Button btnDate = ViewBindings.findChildViewById(rootView, id);
                    if (btnDate != null) {
                        id = R.id.btnDone;
                        Button btnDone = ViewBindings.findChildViewById(rootView, id);
                        if (btnDone != null) {
                            id = R.id.btnKms;
                            Button btnKms = ViewBindings.findChildViewById(rootView, id);
                            if (btnKms != null) {
                                id = R.id.btnSpeed;
                                Button btnSpeed = ViewBindings.findChildViewById(rootView, id);
                                if (btnSpeed != null) {
                                    id = R.id.btnTrips;
                                    Button btnTrips = ViewBindings.findChildViewById(rootView, id);
                                    if (btnTrips != null) {
                                        // firstPanel must be present and must be a LinearLayout,
                                        // though no field keeps it.
                                        id = R.id.firstPanel;
                                        LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
                                        if (firstPanel != null) {
                                            id = R.id.fixTableLayout;
                                            FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (fixTableLayout != null) {
                                                id = R.id.iv_overlay;
                                                ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
                                                if (ivOverlay != null) {
                                                    id = R.id.layPatrolMan;
                                                    LinearLayout layPatrolMan = ViewBindings.findChildViewById(rootView, id);
                                                    if (layPatrolMan != null) {
                                                        id = R.id.laySearch;
                                                        View laySearch = ViewBindings.findChildViewById(rootView, id);
                                                        if (laySearch != null) {
                                                            // The nested bind runs as soon as the search root is
                                                            // found, before the fourteen lookups that follow, so
                                                            // its result is discarded if any of those lookups
                                                            // fails.
                                                            SearchInputBinding binding_laySearch = SearchInputBinding.bind(laySearch);
                                                            id = R.id.lvBranch;
                                                            ListView lvBranch = ViewBindings.findChildViewById(rootView, id);
                                                            if (lvBranch != null) {
                                                                id = R.id.lvCompany;
                                                                ListView lvCompany = ViewBindings.findChildViewById(rootView, id);
                                                                if (lvCompany != null) {
                                                                    id = R.id.lvKms;
                                                                    ListView lvKms = ViewBindings.findChildViewById(rootView, id);
                                                                    if (lvKms != null) {
                                                                        id = R.id.lvSpeed;
                                                                        ListView lvSpeed = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lvSpeed != null) {
                                                                            id = R.id.lvTrips;
                                                                            ListView lvTrips = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lvTrips != null) {
                                                                                id = R.id.panelFilter;
                                                                                ConstraintLayout panelFilter = ViewBindings.findChildViewById(rootView, id);
                                                                                if (panelFilter != null) {
                                                                                    id = R.id.pbFilter;
                                                                                    ProgressBar pbFilter = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (pbFilter != null) {
                                                                                        // From here through viewTrips, every lookup is only
                                                                                        // a presence check; the binding keeps none of these
                                                                                        // seven views.
                                                                                        id = R.id.textView3;
                                                                                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView3 != null) {
                                                                                            id = R.id.txtNoDataAvalable;
                                                                                            TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (txtNoDataAvalable != null) {
                                                                                                // The separators are typed as plain View, so a view
                                                                                                // of any type with these IDs passes.
                                                                                                id = R.id.viewBranch;
                                                                                                View viewBranch = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewBranch != null) {
                                                                                                    id = R.id.viewCompany;
                                                                                                    View viewCompany = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewCompany != null) {
                                                                                                        id = R.id.viewSeperator;
                                                                                                        View viewSeperator = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewSeperator != null) {
                                                                                                            id = R.id.viewSpeed;
                                                                                                            View viewSpeed = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (viewSpeed != null) {
                                                                                                                id = R.id.viewTrips;
                                                                                                                View viewTrips = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (viewTrips != null) {
                                                                                                                    // Reached only after all twenty-six lookups succeed;
                                                                                                                    // the cast requires the screen root to be a
                                                                                                                    // ConstraintLayout.
                                                                                                                    return new PatrolmanOverviewBinding((ConstraintLayout) rootView, btnBranch, btnCompany, btnDate, btnDone, btnKms, btnSpeed, btnTrips, firstPanel, fixTableLayout, ivOverlay, layPatrolMan, binding_laySearch, lvBranch, lvCompany, lvKms, lvSpeed, lvTrips, panelFilter, pbFilter, textView3, txtNoDataAvalable, viewBranch, viewCompany, viewSeperator, viewSpeed, viewTrips);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is the single exit for every failed lookup, reached by falling out of whichever
            // if found null.
            break missingId;
        }
        // getResourceName maps the int id back to its resource name; for example, a missing
        // pbFilter yields a message naming the pbFilter ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning means callers never receive a partly bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
