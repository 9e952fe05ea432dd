/*
 * Binds a SalesOrderList entry onto a row of text views with dirty flags: setVariable stores the
 * order under bit 0x1 and invalidateAll sets bit 0x2, each requesting a rebind. executeBindings
 * snapshots and clears the flags, derives texts, a status color and a container visibility from
 * the order and writes them; the two label texts are written only for bit 0x2.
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
import com.zoho.invoice.model.list.transaction.SalesOrderList;
import com.zoho.zsm.R;
import entity.EntityUtils;

public final class SalesOrderItemBinding extends SalesOrderBinding {

  // views
  @NonNull
  public final LinearLayout tagsContainer;
  @NonNull
  public final LinearLayout visibilityContainer;

  public SalesOrderItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // No ID-only views are needed here, so mapBindings gets a null ID map and returns an 8-slot
    // array.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private SalesOrderItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 1 to 4, 6 and 7 go to the superclass views; slots 0 and 5 are the two containers this
    // class keeps.
    super(bindingComponent, root, (RobotoRegularTextView) bindings[7], (RobotoRegularTextView) bindings[6], (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[3], (RobotoMediumTextView) bindings[1], (RobotoSlabRegularTextView) bindings[2]
        );
    // The layout tags that let mapBindings find these views are cleared, leaving tagsContainer's
    // tag free for the order ID set during binding.
    this.orderNumberText.setTag(null);
    this.customerText.setTag(null);
    this.tagsContainer = (LinearLayout) bindings[0];
    this.tagsContainer.setTag(null);
    this.visibilityContainer = (LinearLayout) bindings[5];
    this.visibilityContainer.setTag(null);
    this.statusText.setTag(null);
    this.dateText.setTag(null);
    this.totalText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // This initial full invalidation is what makes the first pass write the labels, since later
    // setVariable calls only set bit 0x1.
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
    // Variable ID 14 is the sales order; other IDs return false and leave the flags untouched.
    if (14 == variableId) {
      this.mSalesOrder = (SalesOrderList) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock keeps bits set during this pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SalesOrderList SalesOrder = mSalesOrder;
    String salesOrderShipment_date_formatted = null;
    String salesOrderDate_formatted = null;
    String salesOrderOrder_status_format = null;
    String salesOrderOrder_status_formatted = null;
    int intR_color_status_orange = 0;
    String salesOrderSalesorder_number = null;
    String salesOrderOrder_status = null;
    boolean androidTextUtilsIsEmptySalesOrder_shipment_date_formatted = false;
    int androidTextUtilsIsEmptySalesOrder_shipment_date_formattedVISIBLEGONE = 0;
    int entityEntityUtilsINSTANCEgetStatusColorForSalesOrderOrder_statusInvoiceConstantsEMPT = 0;
    String salesOrderSalesorder_id = null;
    boolean androidTextUtilsIsEmptySalesOrder_order_sub_status_formatted = false;
    String descriptionTextAndroidTextAndroidColorTransparentAndroidTextUtilsIsEmptySalesOrder_shipment_dateSubStatusFormattedSalesOrderOrder_status_format = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null order leaves every string null, so the shipment-date container is hidden and all
        // bound texts are set to null.
        if (SalesOrder != null) {
            salesOrderDate_formatted = SalesOrder.getDate_formatted();
            salesOrderOrder_status = SalesOrder.getOrder_status();
            salesOrderSalesorder_number = SalesOrder.getSalesorder_number();
            salesOrderShipment_date_formatted = SalesOrder.getShipment_date_formatted();
            salesOrderOrder_status_format = SalesOrder.getOrder_sub_status_formatted();
            salesOrderSalesorder_id = SalesOrder.getSalesorder_id();
        }

            // The color resource comes from the raw order status with a null second argument and
            // is resolved through Resources.getColor below.
            entityEntityUtilsINSTANCEgetStatusColorForSalesOrderOrder_statusInvoiceConstantsEMPT = EntityUtils.INSTANCE.getStatusColorFor(salesOrderOrder_status, null);
            androidTextUtilsIsEmptySalesOrder_shipment_date_formatted = TextUtils.isEmpty(salesOrderShipment_date_formatted);
        androidTextUtilsIsEmptySalesOrder_order_sub_status_formatted = TextUtils.isEmpty(salesOrderOrder_status_format);
        // Bits 0x4/0x8 and 0x10/0x20 record the two emptiness checks; only 0x20 is read again, to
        // fetch order_status_formatted.
        if((dirtyFlags & 0x3L) != 0) {
            if(androidTextUtilsIsEmptySalesOrder_shipment_date_formatted) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(androidTextUtilsIsEmptySalesOrder_order_sub_status_formatted) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            intR_color_status_orange = getRoot().getContext().getResources().getColor(entityEntityUtilsINSTANCEgetStatusColorForSalesOrderOrder_statusInvoiceConstantsEMPT);
            // Visibility is the inverse of emptiness: any non-empty shipment date shows the
            // container, while null or "" hides it with GONE.
            androidTextUtilsIsEmptySalesOrder_shipment_date_formattedVISIBLEGONE = androidTextUtilsIsEmptySalesOrder_shipment_date_formatted ? View.GONE : View.VISIBLE;
    }
    // the status text falls back to the order status only when no sub status is set
    if ((dirtyFlags & 0x20L) != 0) {
        if (SalesOrder != null) {
            salesOrderOrder_status_formatted = SalesOrder.getOrder_status_formatted();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // salesOrderOrder_status_format holds the value of getOrder_sub_status_formatted, so the
        // sub status wins whenever it is non-empty.
        descriptionTextAndroidTextAndroidColorTransparentAndroidTextUtilsIsEmptySalesOrder_shipment_dateSubStatusFormattedSalesOrderOrder_status_format = androidTextUtilsIsEmptySalesOrder_order_sub_status_formatted ? salesOrderOrder_status_formatted : salesOrderOrder_status_format;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Texts follow the getters: orderNumberText gets the shipment date, statusText the order
        // date, totalText the order number and descriptionText the status.
        TextViewBindingAdapter.setText(this.orderNumberText, salesOrderShipment_date_formatted);
        // tagsContainer is tagged with the sales order ID, or null when no order is set.
        this.tagsContainer.setTag(salesOrderSalesorder_id);
        this.visibilityContainer.setVisibility(androidTextUtilsIsEmptySalesOrder_shipment_date_formattedVISIBLEGONE);
        TextViewBindingAdapter.setText(this.statusText, salesOrderDate_formatted);
        TextViewBindingAdapter.setText(this.totalText, salesOrderSalesorder_number);
        this.descriptionText.setTextColor(intR_color_status_orange);
        TextViewBindingAdapter.setText(this.descriptionText, descriptionTextAndroidTextAndroidColorTransparentAndroidTextUtilsIsEmptySalesOrder_shipment_dateSubStatusFormattedSalesOrderOrder_status_format);
    }
    // the static labels are only set on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {

        // customerText takes the zb_expected_shipment_date label and dateText the expense-date
        // label, each with ": " as separator.
        LabelTextHelper.setLabeledText(this.customerText, R.string.zb_expected_shipment_date, new StringBuilder(), ": ", this.customerText);
        LabelTextHelper.setLabeledText(this.dateText, R.string.zohoinvoice_android_expense_date, new StringBuilder(), ": ", this.dateText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
