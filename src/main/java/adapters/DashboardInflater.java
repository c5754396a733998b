/*
 * A three-argument function object that inflates a playback overview row binding; DashboardAdapter
 * passes its single INSTANCE to the base adapter. invoke casts the arguments, unboxes the attach
 * flag and forwards them to the binding's static inflate.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayoutPlaybackOverviewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DashboardInflater extends FunctionReferenceImpl implements Function3 {
    public static final DashboardInflater INSTANCE = new DashboardInflater();

    DashboardInflater() {
        // Records the Kotlin function reference metadata: arity 3, the owning binding class, and
        // the referenced method's name and signature.
        super(3, LayoutPlaybackOverviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayPlaybackOverviewBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final LayoutPlaybackOverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return LayoutPlaybackOverviewBinding.inflate(layoutInflater, viewGroup, z);
    }
}
