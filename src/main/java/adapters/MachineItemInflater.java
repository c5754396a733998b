/*
 * A singleton Kotlin function reference that lets code expecting a three-argument function inflate
 * a MachineItemBinding. invoke casts its untyped arguments and passes them to create, which calls
 * the binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MachineItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Layout-inflater for the machine-item row binding. */
final class MachineItemInflater
        extends FunctionReferenceImpl
        implements Function3 {

    public static final MachineItemInflater INSTANCE = new MachineItemInflater();

    MachineItemInflater() {
        // Arity 3, the owning binding class, the method name and its JVM signature describe the
        // referenced function. The final 0 is a flags value.
        super(3, MachineItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayMachineItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // A null third argument throws NullPointerException on unboxing, and wrong types throw
        // ClassCastException.
        return create((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final MachineItemBinding create(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return MachineItemBinding.inflate(p0, p1, p2);
    }
}
