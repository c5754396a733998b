/*
 * Wraps AnsDashboardBinding.inflate as a three-argument Kotlin function object, so
 * DashboardFragment3 can hand one shared INSTANCE to its base class, which inflates the dashboard
 * layout through invoke.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AnsDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, AnsDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/AnsDashboardBinding;", 0);
    }

    public final AnsDashboardBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
        return AnsDashboardBinding.inflate(p1, p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the generic arguments back to their types; a null third argument would fail when
        // the Boolean is unboxed to boolean.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }
}
