package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import com.zoho.zsm.R;

/**
 * Data binding of details_activity, the other-details page of a sales document. Its sections are
 * found by id; those with a view binding are bound through it, the data-bound sections whose
 * bindings the build does not hold stay null (the page reaches them through safe calls). The page
 * fills the views itself, so the details variable only marks the binding dirty.
 */
public final class DetailsActivityBindingImpl extends DetailsActivityBinding {
  /** The line items section is a data-bound layout of its own, included under the sections' column (slot 11). */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(1, new String[] {"transaction_details_line_items_layout"}, new int[] {11},
        new int[] {R.layout.transaction_details_line_items_layout});
    sViewsWithIds.put(R.id.tax_layout, 2);
    sViewsWithIds.put(R.id.approval_history_layout, 3);
    sViewsWithIds.put(R.id.attachment_layout, 4);
    sViewsWithIds.put(R.id.notes_layout, 5);
    sViewsWithIds.put(R.id.address_layout, 6);
    sViewsWithIds.put(R.id.totals_layout, 7);
    sViewsWithIds.put(R.id.terms_layout, 8);
    sViewsWithIds.put(R.id.contact_layout, 9);
    sViewsWithIds.put(R.id.bottom_layout, 10);
  }
  public long mDirtyFlags = -1L;

  public DetailsActivityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , null
        , null
        , (bindings[2] != null) ? AdvanceInventoryDetailsMissingBinding.bind((View) bindings[2]) : null
        , (ViewApprovalHistoryLayout) bindings[3]
        , (bindings[4] != null) ? BillingAddressBinding.bind((View) bindings[4]) : null
        , (bindings[5] != null) ? DetailsTextSectionBinding.bind((View) bindings[5]) : null
        , null
        , null
        , (bindings[6] != null) ? LateFeeInvoiceDetailsBinding.bind((View) bindings[6]) : null
        , null
        , null
        , (bindings[7] != null) ? SoAssociatedStatusBinding.bind((View) bindings[7]) : null
        , (bindings[8] != null) ? PoAssociatedStatusBinding.bind((View) bindings[8]) : null
        , (bindings[9] != null) ? EditedAfterSignBinding.bind((View) bindings[9]) : null
        , null
        , (NestedScrollView) bindings[0]
        , null
        , null
        , null
        , (bindings[10] != null) ? AcceptLayoutBinding.bind((View) bindings[10]) : null
        );
    this.scrollView.setTag(null);
    ((View) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the id of "details" in the mapper's variable keys.
    if (17 == variableId) {
      setDetails((Details) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDetails(@Nullable Details details) {
    this.details = details;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
