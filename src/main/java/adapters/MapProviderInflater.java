/*
 * Supplies MapProviderAdapter with its row inflater as a singleton three-argument function. invoke
 * casts the inflater, parent and attach flag and passes them to inflateBinding, which calls
 * ItemMapProviderBinding.inflate; the super call's arity and signature strings are
 * function-reference metadata.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemMapProviderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class MapProviderInflater extends FunctionReferenceImpl implements Function3 {
    public static final MapProviderInflater INSTANCE = new MapProviderInflater();

    MapProviderInflater() {
        super(3, ItemMapProviderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/ItemMapProviderBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A null attach flag fails when it is unboxed.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final ItemMapProviderBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ItemMapProviderBinding itemMapProviderBinding = ItemMapProviderBinding.inflate(p0, p1, z);
        return itemMapProviderBinding;
    }
}
