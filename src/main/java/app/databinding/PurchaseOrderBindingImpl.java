/*
 * Binds a PurchaseOrderList entry onto a card of text views and two icons using dirty flags.
 * setVariable stores the order under bit 0x1 and invalidateAll sets bit 0x2, each requesting a
 * rebind; executeBindings later snapshots and clears the flags, derives texts, visibilities and a
 * status color from the order and writes them to the views. The flag word is updated inside
 * synchronized blocks.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;
import com.zoho.zsm.R;
import entity.EntityUtils;

public final class PurchaseOrderBindingImpl extends PurchaseOrderBinding {

  /**
   * Views that have an ID but no bound expression, mapped to binding-array slots 8 to 10;
   * mapBindings fills those alongside the tagged views in slots 0 to 7.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.received_text, 9);
    sViewsWithIds.put(R.id.billed_text, 10);
  }
  // views
  @NonNull
  public final MaterialCardView mboundView0;

  public PurchaseOrderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks the view tree once and returns an 11-slot array, which the private
    // constructor casts slot by slot to each view type.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PurchaseOrderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], bindingComponent, (RobotoMediumTextView) bindings[4], (RobotoMediumTextView) bindings[5], (RobotoMediumTextView) bindings[1], (RobotoRegularTextView) bindings[2], (RobotoRegularTextView) bindings[3]
        );
    // mapBindings finds the bound views through their layout tags; clearing them leaves each tag
    // free, and mboundView0's tag is reused for the bound order.
    this.closeIcon.setTag(null);
    this.statusText.setTag(null);
    this.shareIcon.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.amountText.setTag(null);
    this.balanceText.setTag(null);
    setRootTag(root);
    // Starting with a full invalidation makes the first pass write every view even if no order is
    // ever set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces pending bits with 0x2, which executeBindings treats
      // like a new order through its 0x3 mask.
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
    // 14 is the variable ID for the order; any other ID returns false so the caller knows this
    // binding did not take it.
    if (14 == variableId) {
      this.mPurchaseOrder = (PurchaseOrderList) variable;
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
    // Flags are copied and cleared under the lock, so bits set while this pass runs stay for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseOrderList PurchaseOrder = mPurchaseOrder;
    String purchaseOrderOrder_status_formatted = null;
    String purchaseOrderOrder_sub_status_formatted = null;
    boolean purchaseOrderOrder_sub_statusAndroidStringTextNullAndroidImageViewStringVectorDrawableRubberBandPurchaseXElsePurchaseOrderOrder_sub_statusFormatted = false;
    boolean purchaseOrderIs_backorder = false;
    String purchaseOrderDate_formatted = null;
    String purchaseOrderOrder_status = null;
    String purchaseOrderPurchaseorder_number = null;
    String purchaseOrderTotal_formatted = null;
    String stringIntUncheckedTotalTotalFormatted = null;
    Integer purchaseOrderIs_drop_shipmentMboundView0AndroidContextAndroidContextColorPurchaseOrder_status_dropShip = null;
    int ContextColorPurchaseOrder_status_dropShip = 0;
    boolean purchaseOrderIs_drop_shipment = false;
    String purchaseOrderContact_name = null;
    String purchaseOrderOrder_sub_statusAndroidTextNullPurchaseOrderOrder_status_formatted = null;
    int purchaseOrderIs_backorderVISIBLEGONE = 0;
    int purchaseOrderIs_drop_shipmentVISIBLEGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null order every string stays null and both booleans false, so both icons become
        // GONE and all texts are set to null.
        if (PurchaseOrder != null) {
            purchaseOrderIs_backorder = PurchaseOrder.is_backorder();
            purchaseOrderDate_formatted = PurchaseOrder.getDate_formatted();
            purchaseOrderOrder_status = PurchaseOrder.getOrder_status();
            purchaseOrderIs_drop_shipment = PurchaseOrder.is_drop_shipment();
            purchaseOrderPurchaseorder_number = PurchaseOrder.getPurchaseorder_number();
            purchaseOrderTotal_formatted = PurchaseOrder.getTotal_formatted();
            purchaseOrderContact_name = PurchaseOrder.getContact_name();
            purchaseOrderOrder_sub_status_formatted = PurchaseOrder.getOrder_sub_status_formatted();
        }
        // Bits 0x40/0x80, 0x4/0x8 and 0x10/0x20 record which side of each condition was taken;
        // only 0x20 is read again below.
        if((dirtyFlags & 0x3L) != 0) {
            if(purchaseOrderIs_backorder) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(purchaseOrderIs_drop_shipment) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            purchaseOrderIs_backorderVISIBLEGONE = purchaseOrderIs_backorder ? View.VISIBLE : View.GONE;
            stringIntUncheckedTotalTotalFormatted = "";
            // The color resource is picked from the raw order status with an empty second
            // argument; safeUnbox below turns a null Integer into 0 before getColor resolves it.
            purchaseOrderIs_drop_shipmentMboundView0AndroidContextAndroidContextColorPurchaseOrder_status_dropShip = EntityUtils.INSTANCE.getStatusColorFor(purchaseOrderOrder_status, stringIntUncheckedTotalTotalFormatted);
            purchaseOrderIs_drop_shipmentVISIBLEGONE = purchaseOrderIs_drop_shipment ? View.VISIBLE : View.GONE;
            // TextUtils.isEmpty is true for both null and "", so an order without a sub status
            // sets bit 0x20 and takes the fallback.
            purchaseOrderOrder_sub_statusAndroidStringTextNullAndroidImageViewStringVectorDrawableRubberBandPurchaseXElsePurchaseOrderOrder_sub_statusFormatted = TextUtils.isEmpty(purchaseOrderOrder_sub_status_formatted);
            if((dirtyFlags & 0x3L) != 0) {
                if(purchaseOrderOrder_sub_statusAndroidStringTextNullAndroidImageViewStringVectorDrawableRubberBandPurchaseXElsePurchaseOrderOrder_sub_statusFormatted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            ContextColorPurchaseOrder_status_dropShip = getRoot().getContext().getResources().getColor(ViewDataBinding.safeUnbox(purchaseOrderIs_drop_shipmentMboundView0AndroidContextAndroidContextColorPurchaseOrder_status_dropShip));
    }
    // the status text falls back to the order status only when no sub status is set
    if ((dirtyFlags & 0x20L) != 0) {
            if (PurchaseOrder != null) {
                purchaseOrderOrder_status_formatted = PurchaseOrder.getOrder_status_formatted();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Example: a sub status of "Partially Received" is non-empty, so amountText shows it;
            // with null or "" it shows order_status_formatted, which stays null when the order is
            // null.
            purchaseOrderOrder_sub_statusAndroidTextNullPurchaseOrderOrder_status_formatted = purchaseOrderOrder_sub_statusAndroidStringTextNullAndroidImageViewStringVectorDrawableRubberBandPurchaseXElsePurchaseOrderOrder_sub_statusFormatted ? purchaseOrderOrder_status_formatted : purchaseOrderOrder_sub_status_formatted;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Views are written only when the order was set or everything was invalidated; texts
        // follow the getters, so statusText gets the formatted date and titleText the formatted
        // total.
        this.closeIcon.setVisibility(purchaseOrderIs_backorderVISIBLEGONE);
        TextViewBindingAdapter.setText(this.statusText, purchaseOrderDate_formatted);
        this.shareIcon.setVisibility(purchaseOrderIs_drop_shipmentVISIBLEGONE);
        this.mboundView0.setTag(PurchaseOrder);
        TextViewBindingAdapter.setText(this.titleText, purchaseOrderTotal_formatted);
        TextViewBindingAdapter.setText(this.dateText, purchaseOrderPurchaseorder_number);
        TextViewBindingAdapter.setText(this.amountText, purchaseOrderOrder_sub_statusAndroidTextNullPurchaseOrderOrder_status_formatted);
        this.amountText.setTextColor(ContextColorPurchaseOrder_status_dropShip);
        TextViewBindingAdapter.setText(this.balanceText, purchaseOrderContact_name);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
