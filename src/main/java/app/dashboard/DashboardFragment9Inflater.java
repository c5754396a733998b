/*
 * Adapts IndianDashboardBinding.inflate to the three-argument Kotlin function type, so the base
 * fragment can inflate this layout through one shared instance; invoke casts its untyped arguments
 * and forwards them.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.IndianDashboardBinding;

import kotlin.jvm.functions.Function3;

final class DashboardFragment9Inflater extends FunctionReferenceImpl
    implements Function3 {

    /**
     * Holds no state of its own, so one instance serves every fragment.
     */
    public static final DashboardFragment9Inflater INSTANCE = new DashboardFragment9Inflater();

    DashboardFragment9Inflater() {
        super(3, IndianDashboardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/IndianDashboardBinding;",
                0);
    }

    /**
     * Rejects a null inflater before delegating; parent and attach flag pass through unchanged.
     */
    public final IndianDashboardBinding inflate18 (LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return IndianDashboardBinding.inflate(p0, p1, p2);
    }

   @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // A null third argument fails when unboxed to boolean.
        return inflate18((LayoutInflater) o, (ViewGroup) o2, (Boolean) o3);
    }
}
