/*
 * Binds the details screen's views once from the inflated root, then carries a single value, the
 * details object, into the summary card include. setDetails sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets 0x2 and also invalidates the card. executeBindings snapshots and
 * clears the flags under the lock, passes details to the card when either bit is set, then runs
 * the card's own pending bindings in the same pass. Lifecycle-owner changes and pending-binding
 * checks are forwarded to the card as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.zsm.R;

/**
 * Data binding of transaction_details_layout, the details screen of a sales document. Its views are
 * all found by id (the includes through their view bindings); the screen fills them itself. The
 * summary card is a data-bound include (slot 16, under the column of slot 15) that shows the details
 * variable. Dirty bit 0x1 is the details variable, 0x2 a full invalidate.
 */
public final class TransactionDetailsLayoutBindingImpl extends TransactionDetailsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Tells mapBindings that the view in slot 15 contains transaction_details_header_layout and
    // that its binding goes to slot 16. The other includes are not listed here, so they come back
    // as plain views and are wrapped in the constructor.
    sIncludes.setIncludes(15, new String[] {"transaction_details_header_layout"}, new int[] {16},
        new int[] {R.layout.transaction_details_header_layout});
    // Maps each view id to its slot in the array that mapBindings returns. The constructor reads
    // the slots by these numbers, so the two must change together.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.body_layout, 2);
    sViewsWithIds.put(R.id.footer_layout, 3);
    sViewsWithIds.put(R.id.compose_view, 4);
    sViewsWithIds.put(R.id.add_button, 5);
    sViewsWithIds.put(R.id.notice, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.content_root, 8);
    sViewsWithIds.put(R.id.status_text, 9);
    sViewsWithIds.put(R.id.side_layout, 10);
    sViewsWithIds.put(R.id.tab_layout, 11);
    sViewsWithIds.put(R.id.tax_sync, 12);
    sViewsWithIds.put(R.id.toolbar_container, 13);
    sViewsWithIds.put(R.id.view_pager, 14);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public TransactionDetailsLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks the view tree once and fills the 17-entry array from the tables above. An
    // id absent from the layout leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * Each included view-binding layout is wrapped with its bind method only when its slot is
   * filled, so a missing view yields a null field instead of a bind call on null.
   */
  private TransactionDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The layout has no app bar or empty-state toolbar (the screen reads neither).
    super(bindingComponent, root
        , null
        , (bindings[1] != null) ? DetailsButtonsBinding.bind((View) bindings[1]) : null
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , null
        , (TransactionDetailsHeaderLayoutBinding) bindings[16]
        , null
        , (ComposeView) bindings[4]
        , (FloatingActionButton) bindings[5]
        , (bindings[6] != null) ? DetailsEmptyStateBinding.bind((View) bindings[6]) : null
        , (bindings[7] != null) ? ProgressLayoutBinding.bind((View) bindings[7]) : null
        , (RelativeLayout) bindings[8]
        , (RobotoRegularTextView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TabLayout) bindings[11]
        , (bindings[12] != null) ? TaxSyncBinding.bind((View) bindings[12]) : null
        , (bindings[13] != null) ? DetailsToolbarContainerBinding.bind((View) bindings[13]) : null
        , (ViewPager2) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    ((View) bindings[15]).setTag(null);
    // Registers the summary card as a child binding, so it is rebound within this binding's
    // passes.
    setContainedBinding(this.summaryCard);
    // Tags the root with this binding so that DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Marks everything dirty, so the first pass pushes details to the card even while details is
    // still null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any pending 0x1. That is harmless because
        // executeBindings tests both bits together.
        mDirtyFlags = 0x2L;
    }
    // The card keeps its own dirty flags, so a full redraw must invalidate it separately.
    summaryCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if this binding has dirty bits or the card does. Either one means
        // executeBindings still has something to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (summaryCard.hasPendingBindings()) {
        return true;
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
      // Any other variable id returns false, telling the caller that this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDetails(@Nullable Details details) {
    this.details = details;
    synchronized(this) {
      // OR keeps a pending 0x2, so a full invalidate is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the card observes under the same owner as this binding.
    summaryCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing is ever marked dirty by this path.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes and clears the flags under one lock. A setDetails call that arrives during binding
      // then sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x3 covers both bits. After setDetails the flags are 0x1 and after invalidateAll
    // they are 0x2, and either value pushes details; 0 pushes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      this.summaryCard.setDetails(details);
    }
    // Runs even when nothing was pushed, so the card's own pending work is flushed in this pass.
    executeBindingsOn(summaryCard);
  }
}
