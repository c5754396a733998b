/*
 * Supplies the CompanySelectAdapter base class with a shared three-argument function that inflates
 * a FilterDialogListItemBinding. invoke casts its untyped arguments to an inflater, an optional
 * parent and an attach flag, and hands them to inflateBinding, which calls the binding's static
 * inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterDialogListItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CompanyItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final CompanyItemInflater INSTANCE = new CompanyItemInflater();

    /**
     * Arity 3 matches invoke's three parameters; the name and signature strings are
     * function-reference metadata.
     */
    CompanyItemInflater() {
        super(3, FilterDialogListItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final FilterDialogListItemBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean z) {
        // Only the inflater is null-checked; a null parent is passed through unchanged.
        Intrinsics.checkNotNullParameter(p0, "p0");
        FilterDialogListItemBinding filterDialogListItemBinding = FilterDialogListItemBinding.inflate(p0, p1, z);
        return filterDialogListItemBinding;
    }
}
