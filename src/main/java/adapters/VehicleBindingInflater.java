/*
 * Adapts the static inflate method of FilterDialogListItemBinding into a three-argument function
 * object, in the same way DistanceBindingInflater does, so it can be given to a base adapter
 * constructor. Untyped calls go through invoke, which casts its arguments and delegates to the
 * typed inflate, and that method rejects a null inflater.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterDialogListItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's inflate method.
final class VehicleBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared stateless instance is enough, because the reference targets a static method.
     */
    public static final VehicleBindingInflater INSTANCE = new VehicleBindingInflater();

    VehicleBindingInflater() {
        super(3, FilterDialogListItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;", 0);
    }

    public final FilterDialogListItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterDialogListItemBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // A null third argument fails when it is unboxed from Boolean, and a wrong argument type
        // throws ClassCastException.
        return inflate((LayoutInflater) o1, (ViewGroup) o2, (Boolean) o3);
    }
}
