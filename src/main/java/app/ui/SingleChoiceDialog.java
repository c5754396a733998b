/*
 * Dialog for choosing one DefaultItem from a searchable list and reporting its id and name.
 * setItems loads the adapter and records the committed selectedId, and typing in the search view
 * filters the adapter on item names supplied by NameLabelProvider. A row tap updates the adapter's
 * selection; confirmSelection then copies it into selectedId, passes the id and name to
 * selectionListener and dismisses. The back arrow and back press instead reset the adapter to the
 * committed selectedId before dismissing. Every dismiss clears the search box and hides the
 * keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.DefaultItem;

import dialog.BaseDialog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Hashtable;

import app.map.MapScreenHelper;

import app.ui.binding.SingleSelectionDialogBinding;

import kotlin.Unit;

public final class SingleChoiceDialog extends BaseDialog {
  private final SingleSelectionDialogBinding binding;
  /**
   * Id-to-name map filled by setItems. Hashtable rejects null values, so an item with a null name
   * makes setItems throw, and a repeated id keeps the later name.
   */
  private final Hashtable<Integer, String> itemNames = new Hashtable<>();
  /**
   * May be null, in which case a confirmed choice is not reported.
   */
  private Function2<? super Integer, ? super String, Unit> selectionListener;
  private SingleChoiceAdapter adapter;
  /**
   * Last committed selection, kept apart from the adapter's own so it can be restored when the
   * dialog closes without a choice.
   */
  private int selectedId;

  
  public SingleChoiceDialog(Context context, int i) {
    super(context, i);
    Intrinsics.checkNotNullParameter(context, "context");
    final SingleSelectionDialogBinding inflate = SingleSelectionDialogBinding.inflate(LayoutInflater.from(context));
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
    this.binding = inflate;
    setCancelable(false);
    setContentView(inflate.getRoot());
    inflate.toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    inflate.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        onNavigationClick(SingleChoiceDialog.this, view);
      }
    });
    this.adapter = new SingleChoiceAdapter();
    inflate.dataList.setAdapter(this.adapter);
    inflate.dataList.setLayoutManager(new LinearLayoutManager(context));
    inflate.searchView.setOnQueryTextListener(new SearchQueryListener());
    SingleChoiceAdapter singleChoiceAdapter = this.adapter;
    if (singleChoiceAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      singleChoiceAdapter = null;
    }
    // Supplies each item's name as the text the adapter's filter works on.
    singleChoiceAdapter.addFilters(new NameLabelProvider());
    SingleChoiceAdapter singleChoiceAdapter2 = this.adapter;
    if (singleChoiceAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      singleChoiceAdapter2 = null;
    }
    // A tap commits at once; the argument is unused because confirmSelection reads the id back
    // from the adapter.
    singleChoiceAdapter2.setOnItemClickListener(new SingleChoiceAdapter.OnItemClickListener() {
      @Override
      public void onItemSelected(int position) {
        confirmSelection();
      }
    });
  }
  
  
  private static final void onNavigationClick(final SingleChoiceDialog singleChoiceDialog, View view) {
    Intrinsics.checkNotNullParameter(singleChoiceDialog, "this$0");
    SingleChoiceAdapter adapter = singleChoiceDialog.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      adapter = null;
    }
    // Resets the adapter to the committed id, so the next showing checks the last confirmed item.
    adapter.setSelectedId(singleChoiceDialog.selectedId);
    singleChoiceDialog.dismiss();
  }
  
  private final void confirmSelection() {
    SingleChoiceAdapter singleChoiceAdapter = this.adapter;
    SingleChoiceAdapter singleChoiceAdapter2 = null;
    if (singleChoiceAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      singleChoiceAdapter = null;
    }
    this.selectedId = singleChoiceAdapter.getSelectedId();
    SingleChoiceAdapter singleChoiceAdapter3 = this.adapter;
    if (singleChoiceAdapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      singleChoiceAdapter3 = null;
    }
    // setSelectedId also rebinds every row through notifyDataSetChanged.
    singleChoiceAdapter3.setSelectedId(this.selectedId);
    Function2<? super Integer, ? super String, Unit> itemCallback = this.selectionListener;
    if (itemCallback != null) {
      Integer value = this.selectedId;
      SingleChoiceAdapter singleChoiceAdapter4 = this.adapter;
      if (singleChoiceAdapter4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      } else {
        singleChoiceAdapter2 = singleChoiceAdapter4;
      }
      // The name comes from the adapter's selectedName, which the tap handler set to the tapped
      // item's name.
      itemCallback.invoke(value, singleChoiceAdapter2.getSelectedName());
    }
    dismiss();
  }
  
  @Override
  public void dismiss() {
    // Runs on each dismiss, so the next showing starts with an empty search box, no focus and no
    // keyboard; false means the cleared query is not submitted.
    this.binding.searchView.setQuery("", false);
    this.binding.searchView.clearFocus();
    MapScreenHelper.Companion.hideKeyboard(getContext(), this.binding.dataList);
    super.dismiss();
  }
  
  public final SingleChoiceAdapter getAdapter() {
    SingleChoiceAdapter singleChoiceAdapter = this.adapter;
    if (singleChoiceAdapter != null) {
      return singleChoiceAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    return null;
  }
  
  public final SingleSelectionDialogBinding getBinding() {
    return this.binding;
  }
  
  /**
   * Records the committed id before the adapter sees it, then scrolls to the first item carrying
   * that id. For example, id 42 at index 7 scrolls to position 7, and no match leaves the scroll
   * alone.
   */
  public final void setItems(final ArrayList<DefaultItem> arrayList, final int selectedId) {
    Intrinsics.checkNotNullParameter(arrayList, "items");
    this.selectedId = selectedId;
    SingleChoiceAdapter singleChoiceAdapter = this.adapter;
    if (singleChoiceAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      singleChoiceAdapter = null;
    }
    singleChoiceAdapter.updateItems(arrayList, selectedId);
    int n = 0;
    for (final DefaultItem defaultItem : arrayList) {
      if (defaultItem.getId() == selectedId) {
        this.binding.dataList.scrollToPosition(n);
        break;
      }
      ++n;
    }
    // Entries from earlier calls are not cleared, so itemNames collects names across every list
    // ever set.
    for (final DefaultItem defaultItem2 : arrayList) {
      this.itemNames.put(defaultItem2.getId(), defaultItem2.getName());
    }
  }
  
  public final void setSelectionListener(final Function2<? super Integer, ? super String, Unit> selectionListener) {
    this.selectionListener = selectionListener;
  }
  
  public final void setToolbarTitle(final String s) {
    Intrinsics.checkNotNullParameter(s, "title");
    this.binding.toolbarBinding.toolbar.setTitle(s);
  }
  
  public static final class NameLabelProvider implements BaseRecyclerAdapter.TextExtractor<DefaultItem>
  {
    NameLabelProvider() {
    }
    
    @Override
    public String extract(final DefaultItem defaultItem) {
      Intrinsics.checkNotNullParameter(defaultItem, "item");
      return defaultItem.getName();
    }
  }
  
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    SingleChoiceAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      adapter = null;
    }
    adapter.setSelectedId(this.selectedId);
    dismiss();
  }
  
  private final class SearchQueryListener implements SearchView.OnQueryTextListener
  {
    public SearchQueryListener() {
    }
    
    @Override
    public boolean onQueryTextChange(final String s) {
      Intrinsics.checkNotNullParameter(s, "newText");
      try {
        // Any exception from filtering is printed and ignored; returning true marks the change as
        // handled.
        SingleChoiceDialog.this.adapter.getFilter().filter(s);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      return true;
    }
    
    @Override
    public boolean onQueryTextSubmit(final String s) {
      Intrinsics.checkNotNullParameter(s, "query");
      // Applies the same filter, then drops focus from the search box; unlike onQueryTextChange it
      // does not catch exceptions.
      SingleChoiceDialog.this.adapter.getFilter().filter(s);
      SingleChoiceDialog.this.getBinding().searchView.clearFocus();
      return true;
    }
  }
}
