package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import binding.LayDigitalPortDetailBinding;

import functions.Function3;

import internal.FunctionReferenceImpl;
import internal.Intrinsics;

final class DigitalPortEventInflater extends FunctionReferenceImpl implements Function3 {
    public static final DigitalPortEventInflater INSTANCE = new DigitalPortEventInflater();

    DigitalPortEventInflater() {
        super(3, LayDigitalPortDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDigitalPortDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final LayDigitalPortDetailBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        LayDigitalPortDetailBinding layDigitalPortDetailBinding = LayDigitalPortDetailBinding.inflate(p0, p1, z);
        return layDigitalPortDetailBinding;
    }
}
