/*
 * Wraps DashboardStatusBinding's static inflate method as a Kotlin three-argument function object,
 * so code expecting a Function3 of inflater, parent and attach flag can build the binding through
 * the shared INSTANCE.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

import app.ui.binding.DashboardStatusBinding;

final class DashboardInflater extends FunctionReferenceImpl implements Function3 {
    public static final DashboardInflater INSTANCE = new DashboardInflater();

    DashboardInflater() {
        super(3, DashboardStatusBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDashboardSigvtsngtBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts each untyped argument before delegating; a wrong argument type throws
        // ClassCastException, and a null attach flag throws NullPointerException on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DashboardStatusBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return DashboardStatusBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
