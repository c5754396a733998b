package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DashboardBinding;
import fb.q_2;
import gb.j_2;

final class BindingInflater extends j_2 implements q_2 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, DashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/DashboardBinding;", 0);
    }

    @Override
    public Object g(Object inflater, Object parent, Object attachToParent) {
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final DashboardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DashboardBinding.inflate(inflater, parent, attachToParent);
    }
}
