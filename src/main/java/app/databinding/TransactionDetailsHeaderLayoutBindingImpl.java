/*
 * Binds a Details object into three text views of transaction_details_header_layout. setDetails
 * stores the object, and both it and invalidateAll mark the dirty flags and request a rebind.
 * executeBindings later takes and clears the flags under a lock. If any flag was set, it writes
 * the number, customer name and formatted total, or null for each when no details are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

/**
 * Data binding of transaction_details_header_layout, the summary card of a sales document: the bound
 * details' number, customer and total. The card's other sections are not in the layout (null). Dirty
 * bit 0x1 is the details variable, 0x2 a full invalidate.
 */
public final class TransactionDetailsHeaderLayoutBindingImpl extends TransactionDetailsHeaderLayoutBinding {
  /**
   * Starts at -1, every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public TransactionDetailsHeaderLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills four slots: index 0 holds the root and indexes 1 to 3 the three text views
    // cast in the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  private TransactionDetailsHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RobotoMediumTextView) bindings[1]
        , (RobotoRegularTextView) bindings[2]
        , null
        , null
        , (RobotoMediumTextView) bindings[3]
        , null, null, null, null, null, null, null, null, null, null, null, null, null, null
        );
    ((View) bindings[0]).setTag(null);
    this.primaryLabel.setTag(null);
    this.secondaryLabel.setTag(null);
    this.amountText.setTag(null);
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
    // There are no observable fields, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setDetails arriving during the run sets its bit afresh
      // and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    Details details = this.details;
    // Mask 0x3 covers both bits. After setDetails the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // all three texts are rewritten together.
    if ((dirtyFlags & 0x3L) != 0) {
      this.primaryLabel.setText(details != null ? details.getTransactionNumber() : null);
      this.secondaryLabel.setText(details != null ? details.getCustomer_name() : null);
      this.amountText.setText(details != null ? details.getTotal_formatted() : null);
    }
  }
}
