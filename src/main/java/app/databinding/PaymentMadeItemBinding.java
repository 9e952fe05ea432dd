/*
 * Binds one PaymentsMadeList entry to a row of text views and an arrow icon through the
 * data-binding dirty-flag scheme. setVariable stores the entry and sets bit 0x1, and invalidateAll
 * sets bit 0x2; either one schedules a rebind. executeBindings then takes and clears the flags
 * under the object's lock. If either bit was set, it reads the entry's strings and status color
 * into the views and stores the entry itself as the root's tag.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.PaymentsMadeList;
import com.zoho.zsm.R;

public final class PaymentMadeItemBinding extends PaymentsMadeItemBinding {
  @Nullable
  public static final SparseIntArray viewIdIndexMap;
  static {
    // Maps two view ids to binding slots 7 and 8, after the seven slots the constructor reads.
    viewIdIndexMap = new SparseIntArray();
    viewIdIndexMap.put(R.id.vendor_credit_list_item_layout, 7);
    viewIdIndexMap.put(R.id.payment_mode, 8);
  }
  // views
  @NonNull
  public final ConstraintLayout constraintRoot;


  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any binding
   * runs.
   */
  public long dirtyFlags = -1;

  public PaymentMadeItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexMap));
  }

  private PaymentMadeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot order, so a layout change that moves a view to another index makes its
    // cast throw ClassCastException.
    super(bindingComponent, root, (RobotoMediumTextView) bindings[1], (RobotoRegularTextView) bindings[3], (AppCompatImageView) bindings[4], (RobotoMediumTextView) bindings[2], (RobotoRegularTextView) bindings[5], (RobotoMediumTextView) bindings[6]);
    this.amountTextView.setTag(null);
    this.dateTextView.setTag(null);
    this.arrowIcon.setTag(null);
    this.paymentMadeTextView.setTag(null);
    this.paymentMadeVendor.setTag(null);
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.paymentMadeNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setVariable that lands during this pass sets a
    // fresh bit and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PaymentsMadeList paymentsMadeList = this.mPaymentsMadeList;
    int billNumbersVisibility = 0;
    int paymentsMadeListStatusColor = 0;
    java.lang.String paymentsMadeListBill_numbers = null;
    java.lang.String paymentsMadeListVendor_name = null;
    java.lang.String paymentsMadeListDate_formatted = null;
    java.lang.String paymentsMadeListStatus_formatted = null;
    java.lang.String paymentsMadeListAmount_formatted = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With no entry every string stays null and the color stays 0. All texts are then
            // cleared, and the status is drawn with color int 0, which is fully transparent.
            if (paymentsMadeList != null) {
                // read paymentsMadeList.bill_numbers
                paymentsMadeListBill_numbers = paymentsMadeList.getBill_numbers();
                // read paymentsMadeList.vendor_name
                paymentsMadeListVendor_name = paymentsMadeList.getVendor_name();
                // read paymentsMadeList.date_formatted
                paymentsMadeListDate_formatted = paymentsMadeList.getDate_formatted();
                // read paymentsMadeList.statusColor
                paymentsMadeListStatusColor = paymentsMadeList.getStatusColor(getRoot().getContext());
                // read paymentsMadeList.status_formatted
                paymentsMadeListStatus_formatted = paymentsMadeList.getStatus_formatted();
                // read paymentsMadeList.amount_formatted
                paymentsMadeListAmount_formatted = paymentsMadeList.getAmount_formatted();
            }

            boolean billNumbersEmpty = TextUtils.isEmpty(paymentsMadeListBill_numbers);
            if ((dirtyFlags & 0x3L) != 0) {
                if (billNumbersEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // TextUtils.isEmpty treats null and an empty string alike: either one hides the arrow
            // and the bill-number text with GONE. Any non-empty value leaves visibility at 0,
            // which is View.VISIBLE.
            if (billNumbersEmpty) {
                billNumbersVisibility = View.GONE;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The views receive fields that differ from their names: amountTextView shows the vendor,
        // paymentMadeTextView the amount, paymentMadeVendor the bill numbers, and
        // paymentMadeNumber the status in its status color.
        TextViewBindingAdapter.setText(this.amountTextView, paymentsMadeListVendor_name);
        TextViewBindingAdapter.setText(this.dateTextView, paymentsMadeListDate_formatted);
        this.arrowIcon.setVisibility(billNumbersVisibility);
        TextViewBindingAdapter.setText(this.paymentMadeTextView, paymentsMadeListAmount_formatted);
        TextViewBindingAdapter.setText(this.paymentMadeVendor, paymentsMadeListBill_numbers);
        this.paymentMadeVendor.setVisibility(billNumbersVisibility);
        // Code that holds only the row view can get the bound entry back with getTag.
        this.constraintRoot.setTag(paymentsMadeList);
        TextViewBindingAdapter.setText(this.paymentMadeNumber, paymentsMadeListStatus_formatted);
        this.paymentMadeNumber.setTextColor(paymentsMadeListStatusColor);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 14 is accepted. Other ids return false so the caller knows this layout
        // has no such variable, and a value of the wrong type throws ClassCastException.
        if (14 == variableId) {
            this.mPaymentsMadeList = (PaymentsMadeList) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
