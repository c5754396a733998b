package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltator.flitrack.vts.databinding.EyeslineDashboardBinding;

import kotlin.jvm.functions.Function3;

final class DashboardBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, EyeslineDashboardBinding> {
    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater();

    DashboardBindingInflater() {
    }

    @Override
    public EyeslineDashboardBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        return EyeslineDashboardBinding.inflate(p0, p1, p2);
    }
}
