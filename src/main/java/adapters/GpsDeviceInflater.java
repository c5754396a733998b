/*
 * Wraps the static LayGpsDeviceItemBinding.inflate as a three-argument function object, and
 * GpsDeviceAdapter passes its single INSTANCE to the base adapter for creating row bindings.
 * invoke casts the untyped inflater, parent and attach flag, then delegates to inflateBinding,
 * which rejects a null inflater before inflating.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayGpsDeviceItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GpsDeviceInflater extends FunctionReferenceImpl
        implements Function3
{
    public static final GpsDeviceInflater INSTANCE = new GpsDeviceInflater();

    private GpsDeviceInflater()
    {
        super(3, LayGpsDeviceItemBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayGpsDeviceItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3)
    {
        // Unboxing the flag means a null third argument throws NullPointerException.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final LayGpsDeviceItemBinding inflateBinding(LayoutInflater p1, ViewGroup p2, boolean p3)
    {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return LayGpsDeviceItemBinding.inflate(p1, p2, p3);
    }
}
