/*
 * Provides the shared row-inflating function for DigitalPortEventAdapter. invoke casts its three
 * untyped arguments to an inflater, a parent and an attach flag, and forwards them to
 * inflateBinding, which delegates to DigitalPortDetailBinding3.inflate. The constructor passes
 * arity 3 plus name and signature strings, which are function-reference metadata.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DigitalPortDetailBinding3;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DigitalPortEventInflater extends FunctionReferenceImpl implements Function3 {
    public static final DigitalPortEventInflater INSTANCE = new DigitalPortEventInflater();

    DigitalPortEventInflater() {
        super(3, DigitalPortDetailBinding3.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDigitalPortDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxing the Boolean throws if the third argument is null.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final DigitalPortDetailBinding3 inflateBinding(LayoutInflater p0, ViewGroup p1, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        DigitalPortDetailBinding3 layDigitalPortDetailBinding = DigitalPortDetailBinding3.inflate(p0, p1, z);
        return layDigitalPortDetailBinding;
    }
}
