/*
 * Supplies BaseGoogleMapBinding.inflate to MapFragment's base class as a three-argument function
 * object; invoke casts the untyped arguments and delegates, and every MapFragment passes the same
 * INSTANCE.
 */
package app.map3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.BaseGoogleMapBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class MapBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final MapBindingFunction INSTANCE = new MapBindingFunction();

    MapBindingFunction() {
        // Arity 3, with the owner class, the method name and the signature of the inflate it
        // refers to.
        super(3, BaseGoogleMapBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayBaseGoogleMapBinding;", 0);
    }

    public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final BaseGoogleMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Only the inflater is null-checked; the parent ViewGroup may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return BaseGoogleMapBinding.inflate(layoutInflater, viewGroup, z);
    }
}
