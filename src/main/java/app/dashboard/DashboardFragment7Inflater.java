/*
 * Adapts TrackNSyncDashboardBinding.inflate to a Kotlin three-argument function so BaseFragment
 * can inflate the dashboard binding; invoke casts its untyped arguments and passes them to the
 * static inflate.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.TrackNSyncDashboardBinding;

/** TrackNSyncDashboardBinding inflater for BaseFragment. */
final class DashboardFragment7Inflater extends FunctionReferenceImpl implements Function3 {
    public static final DashboardFragment7Inflater INSTANCE = new DashboardFragment7Inflater();

    DashboardFragment7Inflater() {
        super(3, TrackNSyncDashboardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/TracknsyncDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments must be a LayoutInflater, a ViewGroup and a Boolean; other types throw
        // ClassCastException, and a null third argument fails when unboxed.
        return inflate16((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final TrackNSyncDashboardBinding inflate16(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return TrackNSyncDashboardBinding.inflate(p0, p1, p2);
    }
}
