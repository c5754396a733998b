package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayoutPlaybackOverviewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DashboardInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, LayoutPlaybackOverviewBinding> {
    public static final DashboardInflater INSTANCE = new DashboardInflater();

    DashboardInflater() {
        super(3, LayoutPlaybackOverviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayPlaybackOverviewBinding;", 0);
    }

    @Override
    public LayoutPlaybackOverviewBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final LayoutPlaybackOverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return LayoutPlaybackOverviewBinding.inflate(layoutInflater, viewGroup, z);
    }
}
