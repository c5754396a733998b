/*
 * Exposes DriverInfoBinding2's static inflate method as a reusable Kotlin Function3 singleton,
 * letting generic view-binding code pass inflater, parent and attach flag and receive the inflated
 * binding.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

import app.ui.binding.DriverInfoBinding2;

final class DriverInfoInflater extends FunctionReferenceImpl implements Function3 {
    public static final DriverInfoInflater INSTANCE = new DriverInfoInflater();

    DriverInfoInflater() {
        super(3, DriverInfoBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/DriverInfoFragmentBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments arrive as Object; each is cast to its parameter type, so a mismatched type
        // fails with ClassCastException and a null Boolean fails while unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DriverInfoBinding2 inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return DriverInfoBinding2.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
