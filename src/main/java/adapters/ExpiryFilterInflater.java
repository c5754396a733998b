/*
 * A three-argument function object that inflates a filter dialog row binding; ExpiryFilterAdapter
 * passes its single INSTANCE to the base adapter. invoke casts the arguments, unboxes the attach
 * flag and forwards them to the binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterDialogListItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ExpiryFilterInflater extends FunctionReferenceImpl implements Function3 {
    public static final ExpiryFilterInflater INSTANCE = new ExpiryFilterInflater();

    ExpiryFilterInflater() {
        // Records the Kotlin function reference metadata: arity 3, the owning binding class, and
        // the referenced method's name and signature.
        super(3, FilterDialogListItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final FilterDialogListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FilterDialogListItemBinding.inflate(layoutInflater, viewGroup, z);
    }
}
