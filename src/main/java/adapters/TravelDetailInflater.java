/*
 * Wraps the static LayoutTravelDetailBinding.inflate as a three-argument function object and
 * exposes it as a single shared INSTANCE for creating row bindings. invoke casts the untyped
 * inflater, parent and attach flag, then delegates to inflateBinding, which rejects a null
 * inflater before inflating.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayoutTravelDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TravelDetailInflater extends FunctionReferenceImpl
        implements Function3
{
    public static final TravelDetailInflater INSTANCE = new TravelDetailInflater();

    private TravelDetailInflater()
    {
        super(3, LayoutTravelDetailBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayTraveldetailBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3)
    {
        // Unboxing the flag means a null third argument throws NullPointerException.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final LayoutTravelDetailBinding inflateBinding(LayoutInflater p1, ViewGroup p2, boolean p3)
    {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return LayoutTravelDetailBinding.inflate(p1, p2, p3);
    }
}
