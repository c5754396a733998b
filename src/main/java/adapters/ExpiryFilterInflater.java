package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterDialogListItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ExpiryFilterInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FilterDialogListItemBinding> {
    public static final ExpiryFilterInflater INSTANCE = new ExpiryFilterInflater();

    ExpiryFilterInflater() {
        super(3, FilterDialogListItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;", 0);
    }

    @Override
    public FilterDialogListItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FilterDialogListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FilterDialogListItemBinding.inflate(layoutInflater, viewGroup, z);
    }
}
