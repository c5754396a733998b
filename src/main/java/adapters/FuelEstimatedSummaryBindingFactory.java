/*
 * Singleton three-argument Kotlin function object that the base adapter calls to inflate a
 * FuelEstimatedSummaryBinding. invoke unboxes the untyped arguments and forwards them to the
 * binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FuelEstimatedSummaryBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FuelEstimatedSummaryBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final FuelEstimatedSummaryBindingFactory INSTANCE = new FuelEstimatedSummaryBindingFactory();

    FuelEstimatedSummaryBindingFactory() {
        // The arity and the owner, name and descriptor only describe the referenced method to the
        // Kotlin runtime; invoke calls inflateBinding directly.
        super(3, FuelEstimatedSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFuelEstimatedSummaryBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument must be a Boolean, or the cast throws before inflation.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final FuelEstimatedSummaryBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FuelEstimatedSummaryBinding.inflate(p0, p1, p2);
    }
}
