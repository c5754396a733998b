/*
 * Wraps the static ReportsHomeBinding.inflate as a three-argument function object, so a base
 * fragment constructor can take the inflater as a value; invoke casts the untyped arguments and
 * forwards them to inflate.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ReportsHomeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class ReportsHomeBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final ReportsHomeBindingFunction INSTANCE = new ReportsHomeBindingFunction();

    ReportsHomeBindingFunction() {
        // Arity 3, the owner class, the method name and the signature describe the referenced
        // inflate method.
        super(3, ReportsHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/ReportsHomeBinding;", 0);
    }

    public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2, Object obj3) {
        // A null or non-Boolean third argument throws here, because it is cast and then unboxed.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final ReportsHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ReportsHomeBinding.inflate(layoutInflater, viewGroup, z);
    }
}
