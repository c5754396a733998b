/*
 * Exposes the vehicle dashboard binding's static inflate as a Kotlin Function3 value; the untyped
 * invoke casts its three Object arguments and forwards them to the typed inflate.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.VehicleDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DetailedDashboardInflater extends FunctionReferenceImpl implements Function3 {
    public static final DetailedDashboardInflater INSTANCE = new DetailedDashboardInflater();

    DetailedDashboardInflater() {
        // Arity 3 matches the inflater, parent and attach-flag parameters that inflate takes.
        super(3, VehicleDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/MarutiDashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A wrongly typed argument fails here with ClassCastException, and a null flag fails with
        // NullPointerException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final VehicleDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return VehicleDashboardBinding.inflate(p0, p1, p2);
    }
}
