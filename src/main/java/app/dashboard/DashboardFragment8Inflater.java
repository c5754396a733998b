/*
 * Adapts the generated DashboardBinding.inflate to a three-argument function object, the form
 * BaseFragment takes in DashboardFragment8's constructor. The single INSTANCE is shared by every
 * fragment that uses it.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DashboardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DashboardFragment8Inflater extends FunctionReferenceImpl implements Function3 {
    public static final DashboardFragment8Inflater INSTANCE = new DashboardFragment8Inflater();

    DashboardFragment8Inflater() {
        // Arity 3 and the inflate signature describe the referenced method to Kotlin's reflection.
        super(3, DashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/DashboardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments, so a null attachToParent fails on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DashboardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DashboardBinding.inflate(inflater, parent, attachToParent);
    }
}
