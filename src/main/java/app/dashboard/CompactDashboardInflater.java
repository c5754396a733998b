/*
 * Wraps the static binding inflate method as a Kotlin Function3 value, so callers can pass it
 * around like a function; invoke unboxes the generic arguments and hands them to the typed
 * inflate.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MatroDashboardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class CompactDashboardInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance suffices because the object holds no state.
     */
    public static final CompactDashboardInflater INSTANCE = new CompactDashboardInflater();

    CompactDashboardInflater() {
        super(3, MatroDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/MatroDashaboardBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument must be a non-null Boolean, or unboxing throws.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final MatroDashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return MatroDashboardBinding.inflate(p0, p1, p2);
    }
}
