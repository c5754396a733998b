/*
 * Holds the single row-inflating function used by GarteDorAdapter. invoke casts its untyped
 * arguments and forwards them to inflateBinding, which calls GarteDorItemBinding.inflate with the
 * inflater, parent and attach flag.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GarteDorItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GarteDorInflater extends FunctionReferenceImpl implements Function3 {
    public static final GarteDorInflater INSTANCE = new GarteDorInflater();

    GarteDorInflater() {
        super(3, GarteDorItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTravelDailyBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final GarteDorItemBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean z) {
        // Only the inflater must be non-null; the parent may be null for detached inflation.
        Intrinsics.checkNotNullParameter(p0, "p0");
        GarteDorItemBinding garteDorItemBinding = GarteDorItemBinding.inflate(p0, p1, z);
        return garteDorItemBinding;
    }
}
