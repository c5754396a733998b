package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taltator.flitrack.vts.models.DefaultItem;

import fb.Function1;
import fb.Function3;

import gb.FunctionReferenceImpl;
import gb.Intrinsics;

import java.util.ArrayList;

import app.ui.binding.SingleSelectionItemBinding;

import ua.Unit;

public final class SingleChoiceAdapter extends BaseRecyclerAdapter<DefaultItem, SingleSelectionItemBinding> {
  private String selectedName = "";
  private int selectedId;
  private OnItemClickListener itemClickListener2;

  public SingleChoiceAdapter() {
    super(SelectionItemInflater.INSTANCE);
  }

  public final void updateItems(ArrayList<DefaultItem> alBranch, int selected) {
    Intrinsics.e(alBranch, "alBranch");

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
    Intrinsics.e(binding, "binding");
    Intrinsics.e(item, "item");

    binding.nameText.setText(item.getName());

    if (selectedId == item.getId()) {
      binding.radioButton.setChecked(true);
      selectedName = item.getName();
    } else {
      binding.radioButton.setChecked(false);
    }

    RelativeLayout relativeLayout = binding.getRoot();
    Intrinsics.d(relativeLayout, "binding.root");
    ViewGroupExtKt.setOnClick(relativeLayout, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View it) {
        Intrinsics.e(it, "it");
        selectedId = item.getId();
        selectedName = item.getName();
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
    Intrinsics.e(onItemClickListener, "onItemClickListener");

    itemClickListener2 = onItemClickListener;
  }

  public final void setSelectedId(int selected) {
    this.selectedId = selected;

    notifyDataSetChanged();
  }

  static final class SelectionItemInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, SingleSelectionItemBinding> {
    public static final SelectionItemInflater INSTANCE = new SelectionItemInflater();

    SelectionItemInflater() {
      super(3, SingleSelectionItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LaySingleSelectionDialogItemBinding;", 0);
    }

    @Override
    public SingleSelectionItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean z) {
      return inflate(layoutInflater, viewGroup, z);
    }

    public final SingleSelectionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      Intrinsics.e(layoutInflater, "p0");
      return SingleSelectionItemBinding.inflateWithParent(layoutInflater, viewGroup, z);
    }
  }

  public interface OnItemClickListener {
    void onItemSelected(int position);
  }
}
