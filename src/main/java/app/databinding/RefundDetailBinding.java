/*
 * Binds a RefundDetails object into three text views and the root's tag. The public constructor
 * maps five slots with mapBindings, binds the optional base_line_item include in slot 4, hands
 * slots 1 to 3 to RefundDetailsBinding and keeps slot 0 as the root. setVariable(14) stores the
 * refund and sets dirty bit 0x1, and invalidateAll sets 0x2; executeBindings reads and writes only
 * when one of those bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class RefundDetailBinding extends RefundDetailsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base_line_item, 4);
  }

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public RefundDetailBinding(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // The helper runs inside the this(...) argument, which is the only place code can run before
    // the superclass constructor.
    this(root, bindingComponent, bindBaseLineItem(ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)));
  }
  private RefundDetailBinding(final View root, final DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(root, bindingComponent,
            (com.zoho.finance.views.RobotoMediumTextView) bindings[2], (RobotoMediumTextView) bindings[1], (RobotoRegularTextView) bindings[3]);
    this.rootView = (RelativeLayout) bindings[0];
    // Clears the binding tags that mapBindings used; the root later gets the refund id as its tag.
    this.rootView.setTag(null);
    this.refundDetailsTitle.setTag(null);
    this.refundDetailsValue.setTag(null);
    this.refundValue.setTag(null);
        setRootTag(root);
    invalidateAll();
  }

  // Binds the included base line item, if present, before the views are handed to the base class.
  private static Object[] bindBaseLineItem(Object[] bindings) {
    Object baseLineItem = bindings[4];
    if (baseLineItem != null) {
      MoreOptionBinding.bind((View) baseLineItem);
    }
    return bindings;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    com.zoho.invoice.modules.transactions.refund.model.RefundDetails refund = mRefund;
    java.lang.String refundAmountFcyFormatted = null;
    java.lang.String refundDateFormatted = null;
    java.lang.String refundRefundId = null;
    java.lang.String refundRefundModeFormatted = null;

    // The 0x3 mask covers both a new refund and invalidateAll; example: after setVariable(14, r)
    // the bits are 0x1, so the fields of r are read and written.
    final boolean dirtyFlagsCovers = (dirtyFlags & 0x3L) != 0L;
    if (dirtyFlagsCovers) {
      // A null refund leaves all four values null, which clears the texts and the root's tag.
      if (refund != null) {
        // read refund.amount_fcy_formatted
        refundAmountFcyFormatted = refund.getAmount_fcy_formatted();
        // read refund.date_formatted
        refundDateFormatted = refund.getDate_formatted();
        // read refund.refund_id
        refundRefundId = refund.getRefund_id();
        // read refund.refund_mode_formatted
        refundRefundModeFormatted = refund.getRefund_mode_formatted();
      }
    }

    if (dirtyFlagsCovers) {
      // The root's tag becomes the refund id and is replaced on each pass that covers 0x3.
      this.rootView.setTag(refundRefundId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundDetailsTitle, refundAmountFcyFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundDetailsValue, refundDateFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundValue, refundRefundModeFormatted);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        // 14 is the refund variable id; other ids return false and change nothing.
        case 14 :
            this.mRefund = (com.zoho.invoice.modules.transactions.refund.model.RefundDetails) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            break;
        default :
            variableSet = false;
            break;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): refund
      flag 1 (0x2L): null
    flag mapping end*/
}
