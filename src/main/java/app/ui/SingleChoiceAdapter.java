/*
 * Adapter for a single-choice list of DefaultItem rows, each showing a name and a radio button.
 * selectedId holds the selection state: binding checks each row whose id matches it and copies
 * that row's name into selectedName. Tapping a row sets both, rebinds every row and reports the id
 * to the listener. Row bindings are created through SelectionItemInflater, which the base adapter
 * calls.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taltator.flitrack.vts.models.DefaultItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.ui.binding.SingleSelectionItemBinding;

import kotlin.Unit;

public final class SingleChoiceAdapter extends BaseRecyclerAdapter<DefaultItem, SingleSelectionItemBinding> {
  /**
   * Refreshed only when the selected row is bound or tapped, so after updateItems or setSelectedId
   * it can still hold the earlier name until a rebind.
   */
  private String selectedName = "";
  private int selectedId;
  private OnItemClickListener itemClickListener2;

  public SingleChoiceAdapter() {
    super(SelectionItemInflater.INSTANCE);
  }

  public final void updateItems(ArrayList<DefaultItem> alBranch, int selected) {
    Intrinsics.checkNotNullParameter(alBranch, "alBranch");

    setItems(alBranch);
    this.selectedId = selected;

    notifyDataSetChanged();
  }

  public final int getSelectedId() {
    return this.selectedId;
  }

  public final String getSelectedName() {
    return this.selectedName;
  }

  @Override
  public void bindItem(final SingleSelectionItemBinding binding, final DefaultItem item, int index) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(item, "item");

    binding.nameText.setText(item.getName());

    // Every row whose id equals selectedId is checked, so duplicate ids show more than one checked
    // row.
    if (selectedId == item.getId()) {
      binding.radioButton.setChecked(true);
      selectedName = item.getName();
    } else {
      binding.radioButton.setChecked(false);
    }

    RelativeLayout relativeLayout = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
    // A new listener is set on each bind and captures that row's item, so a recycled row always
    // reports the item it currently shows.
    ViewGroupExtKt.setOnClick(relativeLayout, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        selectedId = item.getId();
        selectedName = item.getName();
        // Rebinds all rows so the previously checked radio button is cleared.
        notifyDataSetChanged();
        if (itemClickListener2 != null) {
          OnItemClickListener onItemClickListener = itemClickListener2;
          if (onItemClickListener != null) {
            onItemClickListener.onItemSelected(getSelectedId());
          }
        }
        return Unit.INSTANCE;
      }
    });
  }

  public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");

    itemClickListener2 = onItemClickListener;
  }

  public final void setSelectedId(int selected) {
    this.selectedId = selected;

    notifyDataSetChanged();
  }

  static final class SelectionItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final SelectionItemInflater INSTANCE = new SelectionItemInflater();

    SelectionItemInflater() {
      super(3, SingleSelectionItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LaySingleSelectionDialogItemBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object z) {
      // Casts the base adapter's untyped arguments and delegates; the third argument is unboxed to
      // boolean.
      return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) z);
    }

    public final SingleSelectionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      Intrinsics.checkNotNullParameter(layoutInflater, "p0");
      return SingleSelectionItemBinding.inflate(layoutInflater, viewGroup, z);
    }
  }

  public interface OnItemClickListener {
    /**
     * Called with the selected item's id, not an adapter position.
     */
    void onItemSelected(int position);
  }
}
