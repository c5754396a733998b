/*
 * Supplies a stateless singleton function that turns a LayoutInflater, optional parent and attach
 * flag into a DashboardBinding3, which DashboardFragment6 gives to its base fragment to create its
 * view binding.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DashboardBinding3;

import kotlin.jvm.functions.Function3;

final class DashboardFragment6Inflater implements Function3<LayoutInflater, ViewGroup, Boolean, DashboardBinding3> {
    public static final DashboardFragment6Inflater INSTANCE = new DashboardFragment6Inflater();

    DashboardFragment6Inflater() {
    }

    @Override
    public DashboardBinding3 invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        return DashboardBinding3.inflate(p0, p1, p2);
    }
}
