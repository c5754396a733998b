/*
 * Wraps the static AlertDetailBinding.inflate as a three-argument function object, and
 * AlertDetailAdapter hands its single INSTANCE to the base adapter for creating row bindings.
 * invoke casts the untyped inflater, parent and attach flag, then delegates to inflateBinding,
 * which rejects a null inflater.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AlertDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AlertDetailInflater extends FunctionReferenceImpl
        implements Function3
{
    public static final AlertDetailInflater INSTANCE = new AlertDetailInflater();

    private AlertDetailInflater()
    {
        super(3, AlertDetailBinding.class,
              "inflate",
              "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayAlertDetailBinding;",
              0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3)
    {
        // Unboxing the flag means a null third argument throws NullPointerException.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final AlertDetailBinding inflateBinding(LayoutInflater p1, ViewGroup p2, boolean p3)
    {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return AlertDetailBinding.inflate(p1, p2, p3);
    }
}
