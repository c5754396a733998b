/*
 * A three-argument function object that inflates an expiry vehicle row binding;
 * ExpiryVehicleAdapter passes its single INSTANCE to the base adapter. invoke casts the arguments,
 * unboxes the flag and forwards them to the binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DorteBexBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ExpiryVehicleInflater extends FunctionReferenceImpl implements Function3 {
    public static final ExpiryVehicleInflater INSTANCE = new ExpiryVehicleInflater();

    ExpiryVehicleInflater() {
        // Records the Kotlin function reference metadata: arity 3, the owning binding class, and
        // the referenced method's name and signature.
        super(3, DorteBexBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDorteBexBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final DorteBexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return DorteBexBinding.inflate(layoutInflater, viewGroup, z);
    }
}
