/*
 * Wraps the static BrareRiaDetailItemBinding.inflate as a three-argument function object, and
 * BrareRiaAdapter passes its single INSTANCE to the base adapter for creating row bindings. invoke
 * casts the untyped inflater, parent and attach flag, then delegates to inflateBinding, which
 * rejects a null inflater before inflating.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.BrareRiaDetailItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BrareRiaInflater extends FunctionReferenceImpl
        implements Function3
{
    public static final BrareRiaInflater INSTANCE = new BrareRiaInflater();

    private BrareRiaInflater()
    {
        super(3, BrareRiaDetailItemBinding.class,
              "inflate",
              "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayBrareRiaDetailItemBinding;",
              0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3)
    {
        // Unboxing the flag means a null third argument throws NullPointerException.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final BrareRiaDetailItemBinding inflateBinding(LayoutInflater p1, ViewGroup p2, boolean p3)
    {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return BrareRiaDetailItemBinding.inflate(p1, p2, p3);
    }
}
