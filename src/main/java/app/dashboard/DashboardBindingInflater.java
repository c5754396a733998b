package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DashboardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DashboardBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, DashboardBinding> {
    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater();

    DashboardBindingInflater() {
        super(3, DashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/AditiDashboardBinding;", 0);
    }

    @Override
    public DashboardBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        return inflate(p0, p1, p2);
    }

    public final DashboardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DashboardBinding.inflate(p0, p1, p2);
    }

}
