/*
 * Singleton three-argument Kotlin function object that the base adapter calls to inflate a
 * FuelDetailBinding. invoke unboxes the untyped arguments and passes them to the binding's static
 * inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FuelDetailBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FuelDetailBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final FuelDetailBindingFactory INSTANCE = new FuelDetailBindingFactory();

    FuelDetailBindingFactory() {
        // Arity, owner, name and descriptor describe the referenced inflate method to the Kotlin
        // runtime; invoke does not use them.
        super(3, FuelDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFuelDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A null or non-Boolean third argument throws at the cast before inflation.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final FuelDetailBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FuelDetailBinding.inflate(p0, p1, p2);
    }
}
