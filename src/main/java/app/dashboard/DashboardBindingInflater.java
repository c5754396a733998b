/*
 * Wraps StatusDashboardBinding's static inflate as a Kotlin three-argument function object, shared
 * through INSTANCE, so callers can build the binding from an inflater, parent and attach flag.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.StatusDashboardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DashboardBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater();

    DashboardBindingInflater() {
        super(3, StatusDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/AditiDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Unboxing a null third argument throws NullPointerException.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final StatusDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // A null inflater fails here, before inflation; the parent passes on unchecked.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return StatusDashboardBinding.inflate(p0, p1, p2);
    }

}
