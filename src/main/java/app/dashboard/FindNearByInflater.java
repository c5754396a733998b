/*
 * Wraps the binding's static three-argument inflate method as a Kotlin Function3 object, with one
 * shared instance, so code expecting a function value can inflate this layout.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FindNearByBinding;

/** FindNearByBinding inflater. */
final class FindNearByInflater extends FunctionReferenceImpl implements Function3 {
    public static final FindNearByInflater INSTANCE = new FindNearByInflater();

    FindNearByInflater() {
        // Arity 3 matches the LayoutInflater, parent and attach-flag arguments.
        super(3, FindNearByBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/FindNearByBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts each untyped argument and unboxes the flag; wrong types or a null flag throw.
        return inflate17((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final FindNearByBinding inflate17(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FindNearByBinding.inflate(p0, p1, p2);
    }
}
