/*
 * Adapts the static inflate method of DistanceSummaryBinding3 into a three-argument function
 * object. DistanceSummaryAdapter passes the shared INSTANCE to its base class constructor. Untyped
 * calls go through invoke, which casts its arguments and delegates to the typed inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DistanceSummaryBinding3;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's inflate method.
final class DistanceBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single stateless instance is enough because the reference is bound to a static method.
     */
    public static final DistanceBindingInflater INSTANCE = new DistanceBindingInflater();

    DistanceBindingInflater() {
        super(3, DistanceSummaryBinding3.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDistanceSummaryBinding;", 0);
    }

    /**
     * A null inflater fails the Kotlin not-null check with an exception before the binding is
     * inflated.
     */
    public final DistanceSummaryBinding3 inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DistanceSummaryBinding3.inflate(p0, p1, p2);

    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // The third argument is unboxed from Boolean, so a null there throws NullPointerException
        // and a wrong type throws ClassCastException.
        return inflate((LayoutInflater) o1, (ViewGroup) o2, (Boolean) o3);
    }
}
