/*
 * Wraps the static PelreVikBinding.inflate factory as a shared three-argument Kotlin function
 * object, so callers expecting a Function3 can build the binding from an inflater, parent and
 * attach flag.
 */
package pelrevik;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.PelreVikBinding;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 3 plus owner, name and signature let Kotlin treat this as a reference to inflate.
        super(3, PelreVikBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/PelreVikFragmentBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Wrong argument types throw ClassCastException, and a null third argument throws
        // NullPointerException when unboxed.
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final PelreVikBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return PelreVikBinding.inflate(p0, p1, p2);
    }
}
