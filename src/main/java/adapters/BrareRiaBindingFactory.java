/*
 * Singleton three-argument Kotlin function object that the base adapter calls to inflate a
 * TemperatureDetailItemBinding. invoke unboxes the untyped arguments and hands them to the
 * binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TemperatureDetailItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BrareRiaBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final BrareRiaBindingFactory INSTANCE = new BrareRiaBindingFactory();

    BrareRiaBindingFactory() {
        // Arity 3 plus the owner class, name and descriptor describe the referenced method to the
        // Kotlin runtime; invoke below does not read them.
        super(3, TemperatureDetailItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTemperatureDetailItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument must be a Boolean; a null or another type throws at the cast before
        // any inflation.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final TemperatureDetailItemBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return TemperatureDetailItemBinding.inflate(p0, p1, p2);
    }
}
