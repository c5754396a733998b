package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayDorteBexBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ExpiryVehicleInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, LayDorteBexBinding> {
    public static final ExpiryVehicleInflater INSTANCE = new ExpiryVehicleInflater();

    ExpiryVehicleInflater() {
        super(3, LayDorteBexBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDorteBexBinding;", 0);
    }

    @Override
    public LayDorteBexBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final LayDorteBexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return LayDorteBexBinding.inflate(layoutInflater, viewGroup, z);
    }
}
