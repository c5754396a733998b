/*
 * Lists projects as radio buttons, allowing one selection at a time. The selection is held as a
 * project id, first read from AppPreferences. A checked change stores the tapped item's id,
 * reports the row position to ProjectClickListener and rebinds every row, so that only the row
 * with the matching id stays checked.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.map.AppPreferences;
import app.ui.binding.FilterProjectBinding;

import com.taltator.flitrack.vts.models.ProjectFilterItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProjectFilterAdapter extends RecyclerView.Adapter<ProjectFilterAdapter.ProjectViewHolder> {

    private AppPreferences prefs;
    private final ProjectClickListener clickIntegration;
/**
 * Compared with each item's id during binding; it is changed only in memory by onProjectChecked
 * and is never written back to preferences here.
 */
private String selectedProjectId;
    private ArrayList<ProjectFilterItem> items  = new ArrayList<>();

    public interface ProjectClickListener {
        /**
         * Called when a project is selected.
         *
         * @param position The item position.
         */
        void onProjectClick(int position);
    }

    public ProjectFilterAdapter(ProjectClickListener clickIntegration, Context c) {
        super();
        this.prefs = new AppPreferences(c);
        this.clickIntegration = clickIntegration;
        this.selectedProjectId = this.prefs.getProjectId();
    }


    /**
     * Appends to the current list, so calling it twice with the same projects shows duplicates.
     */
    public final void addProjects(ArrayList<ProjectFilterItem> arrayList) {
       items.addAll(arrayList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ProjectFilterAdapter.ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterProjectBinding binding = FilterProjectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProjectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProjectFilterAdapter.ProjectViewHolder holder, int position) {
        ProjectFilterItem item = items.get(position);
        holder.getBinding().radioButton.setText(item.getProjectName());
        // The old listener is removed first, so that the setChecked call below cannot fire the
        // callback on a recycled row and change the selection during binding.
        holder.getBinding().radioButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        // Intrinsics.areEqual is null-safe, so a null stored id checks only items whose id is also
        // null.
        holder.getBinding().radioButton.setChecked(Intrinsics.areEqual(item.getProjectId(), this.selectedProjectId));
        holder.getBinding().radioButton.setOnCheckedChangeListener((view,b)->onProjectChecked(this,item,holder,view,b));


    }

    public final ProjectFilterItem getItem(int position) {
        return items.get(position);
    }
    /**
     * isChecked is ignored: any change of state sets the selection to this item.
     * getAdapterPosition returns -1 (NO_POSITION) if the row is no longer attached to adapter
     * data.
     */
    private static final void onProjectChecked(ProjectFilterAdapter this$0, ProjectFilterItem $item, ProjectFilterAdapter.ProjectViewHolder $holder, CompoundButton buttonView, boolean isChecked) {
        this$0.selectedProjectId = $item.getProjectId();
        this$0.clickIntegration.onProjectClick($holder.getAdapterPosition());
        this$0.notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final FilterProjectBinding binding;

        public final FilterProjectBinding getBinding() {
            return this.binding;
        }

        public ProjectViewHolder(FilterProjectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
