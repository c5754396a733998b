/*
 * Fills the command history list with one row per HistoryBean held in a list that setItems
 * replaces. onCreateViewHolder inflates a HistoryBinding row, and onBindViewHolder maps the bean's
 * command, status and remark strings to icons and localized labels. The adapter reads strings and
 * drawables through the Context given to its constructor.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.HistoryBean;

import java.util.ArrayList;

import app.ui.binding.HistoryBinding;
import kotlin.text.StringsKt;

/**
 * Adapter for the command history list. Binds each {@link HistoryBean}
 * row to the {@link HistoryBinding} layout.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private final Context context;
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private ArrayList<HistoryBean> items = new ArrayList<>();

    public HistoryAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        HistoryBinding binder = HistoryBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new HistoryViewHolder(binder);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryBean bean = items.get(position);

        // Lock/unlock icon chosen from the command.
        if (StringsKt.equals(bean.getCommand(), "on", true)) {
            holder.getBinding().ivEngineStatus.setImageDrawable(
                    androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lock, null));
        } else {
            holder.getBinding().ivEngineStatus.setImageDrawable(
                    androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_unlock, null));
        }

        holder.getBinding().tvDateTime.setText(bean.getTime());
        holder.getBinding().tvActionBy.setText(
                context.getResources().getString(R.string.by) + " : " + bean.getUserName());

        String statusLabel;
        // Case-insensitive: "success" and "FAIL" also match. A null or any other status, such as a
        // pending one, falls back to the "send" label.
        if (StringsKt.equals(bean.getStatus(), "SUCCESS", true)) {
            statusLabel = context.getResources().getString(R.string.success);
        } else if (StringsKt.equals(bean.getStatus(), "FAIL", true)) {
            statusLabel = context.getResources().getString(R.string.fail);
        } else {
            statusLabel = context.getResources().getString(R.string.send);
        }
        holder.getBinding().tvStatus.setText(
                context.getResources().getString(R.string.result) + " : " + statusLabel);

        // Source badge: mobile/web icon depending on where the command was issued.
        holder.getBinding().imgFrom.setVisibility(View.VISIBLE);
        // "M" and "From Mobile App" both mean the mobile source. "W" means web. Any other remark
        // hides the badge but keeps its space, since INVISIBLE is used rather than GONE.
        if (StringsKt.equals(bean.getRemark(), "M", true)
                || StringsKt.equals(bean.getRemark(), "From Mobile App", true)) {
            holder.getBinding().imgFrom.setImageDrawable(
                    androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.mobile_phone, null));
        } else if (StringsKt.equals(bean.getRemark(), "W", true)) {
            holder.getBinding().imgFrom.setImageDrawable(
                    androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.web, null));
        } else {
            holder.getBinding().imgFrom.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<HistoryBean> arrayList) {
        // Keeps the caller's list object rather than a copy, so changes the caller makes later
        // show up after the next notify.
        this.items = arrayList;
        // Rebinds every row, because no finer change information is available.
        notifyDataSetChanged();
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        private final HistoryBinding binding;

        public HistoryViewHolder(HistoryBinding binder) {
            super(binder.getRoot());
            this.binding = binder;
        }

        public HistoryBinding getBinding() {
            return binding;
        }
    }
}
