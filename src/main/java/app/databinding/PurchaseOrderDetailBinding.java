/*
 * Binds one PurchaseOrderList entry into a row of text views through the data-binding dirty-flag
 * scheme. setVariable stores the entry and sets 0x1, invalidateAll sets 0x2, and executeBindings
 * takes and clears both under the lock. When either bit is set, it writes the entry's dates,
 * number and formatted status. It colors the status from a resource chosen by the raw order status
 * and hides the expected-date layout when that date is empty. Only when 0x2 is set does it also
 * fill two labelled texts, so a plain setVariable leaves those labels as they were.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;
import com.zoho.zsm.R;

public final class PurchaseOrderDetailBinding extends PurchaseOrderItemBinding {
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout expectedDateLayout;


  public long dirtyFlags = -1;

  public PurchaseOrderDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Builds an 8-slot view array with no extra id map; the private constructor then casts each
    // slot by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private PurchaseOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is fixed by the layout, so a view moved to another index makes its cast throw
    // ClassCastException.
    super(bindingComponent, root, (RobotoRegularTextView) bindings[7], (RobotoRegularTextView) bindings[6], (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[3], (RobotoMediumTextView) bindings[1], (RobotoSlabRegularTextView) bindings[2]);
    this.dateText.setTag(null);
    this.numberText.setTag(null);
    // Slot 0 is kept as dateLayout, and executeBindings later gives it the purchase order id as
    // its tag.
    this.dateLayout = (LinearLayout) bindings[0];
    this.dateLayout.setTag(null);
    this.expectedDateLayout = (LinearLayout) bindings[5];
    this.expectedDateLayout.setTag(null);
    this.customerText.setTag(null);
    this.amountText.setTag(null);
    this.statusText.setTag(null);
    this.slabText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets a setVariable during this pass set a new
    // bit and trigger its own rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PurchaseOrderList purchaseOrderList = this.purchaseOrderList;
    int expectedDateLayoutVisibility = 0;
    int statusColor = 0;
    java.lang.String purchaseOrderListExpected_delivery_date_formatted = null;
    java.lang.String purchaseOrderListDate_formatted = null;
    java.lang.String purchaseOrderListPurchaseorder_number = null;
    java.lang.String purchaseOrderListPurchaseorder_id = null;
    java.lang.String purchaseOrderListOrder_status_formatted = null;

    if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String purchaseOrderListOrder_status = null;
            // With a null entry every string stays null, so all texts are cleared and the
            // expected-date layout is hidden. The status color then comes from getTextColor called
            // with a null status.
            if (purchaseOrderList != null) {
                // read purchaseOrderList.date_formatted
                purchaseOrderListDate_formatted = purchaseOrderList.getDate_formatted();
                // read purchaseOrderList.order_status
                purchaseOrderListOrder_status = purchaseOrderList.getOrder_status();
                // read purchaseOrderList.expected_delivery_date_formatted
                purchaseOrderListExpected_delivery_date_formatted = purchaseOrderList.getExpected_delivery_date_formatted();
                // read purchaseOrderList.purchaseorder_number
                purchaseOrderListPurchaseorder_number = purchaseOrderList.getPurchaseorder_number();
                // read purchaseOrderList.purchaseorder_id
                purchaseOrderListPurchaseorder_id = purchaseOrderList.getPurchaseorder_id();
                // read purchaseOrderList.order_status_formatted
                purchaseOrderListOrder_status_formatted = purchaseOrderList.getOrder_status_formatted();
            }

            // color resource for the order status
            int statusColorRes = purchases.PurchaseOrderItem.INSTANCE.getTextColor(purchaseOrderListOrder_status, null);
            boolean expectedDateEmpty = TextUtils.isEmpty(purchaseOrderListExpected_delivery_date_formatted);
            if ((dirtyFlags & 0x3L) != 0) {
                if (expectedDateEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // statusColorRes is a color resource id, so it is resolved to an actual color through
            // the context's resources before it reaches setTextColor.
            statusColor = getRoot().getContext().getResources().getColor(statusColorRes);
            // A null or empty expected date gives GONE. Any non-empty string leaves the value at
            // 0, which is View.VISIBLE.
            if (expectedDateEmpty) {
                expectedDateLayoutVisibility = View.GONE;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The views receive fields that differ from their names: dateText shows the expected
        // delivery date, customerText the order date, statusText the order number and slabText the
        // formatted status.
        TextViewBindingAdapter.setText(this.dateText, purchaseOrderListExpected_delivery_date_formatted);
        // The id tag lets code that holds only this layout find which purchase order it shows.
        this.dateLayout.setTag(purchaseOrderListPurchaseorder_id);
        this.expectedDateLayout.setVisibility(expectedDateLayoutVisibility);
        TextViewBindingAdapter.setText(this.customerText, purchaseOrderListDate_formatted);
        TextViewBindingAdapter.setText(this.statusText, purchaseOrderListPurchaseorder_number);
        this.slabText.setTextColor(statusColor);
        TextViewBindingAdapter.setText(this.slabText, purchaseOrderListOrder_status_formatted);
    }
    // static labels, set only on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
        RobotoRegularTextView numberTextView = this.numberText;
        StringBuilder expectedDateLabel = new StringBuilder();
        // numberText gets the expected-delivery-date label and amountText the expense-date label.
        // Each call receives its own new StringBuilder and the separator ": ".
        LabelTextHelper.setLabeledText(this.numberText, R.string.zb_expected_delivery_date, expectedDateLabel, ": ", numberTextView);
        RobotoRegularTextView amountTextView = this.amountText;
        StringBuilder dateLabel = new StringBuilder();
        LabelTextHelper.setLabeledText(this.amountText, R.string.zohoinvoice_android_expense_date, dateLabel, ": ", amountTextView);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any pending bits. Because 0x2 passes both masks in
        // executeBindings, the next pass still rewrites every view and both labels.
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
        // Only variable id 14 is accepted; other ids return false and leave the flags untouched.
        if (14 == variableId) {
            this.purchaseOrderList = (PurchaseOrderList) variable;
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
