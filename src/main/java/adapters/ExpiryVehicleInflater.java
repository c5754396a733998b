package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DorteBexBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ExpiryVehicleInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, DorteBexBinding> {
    public static final ExpiryVehicleInflater INSTANCE = new ExpiryVehicleInflater();

    ExpiryVehicleInflater() {
        super(3, DorteBexBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDorteBexBinding;", 0);
    }

    @Override
    public DorteBexBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final DorteBexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return DorteBexBinding.inflate(layoutInflater, viewGroup, z);
    }
}
