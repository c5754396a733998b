/*
 * A singleton Kotlin function reference that lets code expecting a three-argument function inflate
 * a FilterDialogListItemBinding. invoke casts its untyped arguments and passes them to create,
 * which calls the binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterDialogListItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Layout-inflater for the filter dialog's row binding. */
final class BranchItemInflater
        extends FunctionReferenceImpl
        implements Function3 {

    public static final BranchItemInflater INSTANCE = new BranchItemInflater();

    BranchItemInflater() {
        // The super call records arity 3, the owning binding class, the method name and its JVM
        // signature; the final 0 is a flags value.
        super(3, FilterDialogListItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Wrong argument types throw ClassCastException, and a null third argument throws
        // NullPointerException when it is unboxed for create.
        return create((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final FilterDialogListItemBinding create(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FilterDialogListItemBinding.inflate(p0, p1, p2);
    }
}
