/*
 * Concrete data binding that shows one PurchaseOrderList in a row: number, date, total, status
 * text coloured by status, and the order id as the row tag. setVariable stores the order and sets
 * a dirty bit, and invalidateAll sets another bit; either bit requests a rebind. executeBindings
 * snapshots and clears the bits under a lock, derives the strings and colour, and writes them to
 * the views. The public constructor maps the root's views into an array, casts them into the
 * superclass fields, tags the root, and forces the first full bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;

import entity.EntityUtils;

public final class VendorAssociatedPurchaseOrdersBindingImpl extends VendorAssociatedPurchaseOrdersBinding {
  /**
   * Pending-change bits: 0x1 is set when the purchase order variable changes and 0x2 by
   * invalidateAll; executeBindings tests both with the mask 0x3.
   */
  public long dirtyFlags;

  public VendorAssociatedPurchaseOrdersBindingImpl(View _root, LinearLayout layout,
      DataBindingComponent _bindingComponent, RobotoMediumTextView mediumTextView,
      RobotoMediumTextView secondMediumTextView, RobotoRegularTextView regularTextView,
      RobotoSlabRegularTextView slabTextView) {
    super(_root, layout, _bindingComponent, mediumTextView, secondMediumTextView,
        regularTextView, slabTextView);
  }

    public VendorAssociatedPurchaseOrdersBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the tagged views under root into the array that the private
        // constructor reads at indices 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private VendorAssociatedPurchaseOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the view type of its constructor parameter, and slots 2 and 1
        // go to the first and second medium text views in that order.
        this(root, (android.widget.LinearLayout) bindings[0], bindingComponent, (com.zoho.finance.views.RobotoMediumTextView) bindings[2], (com.zoho.finance.views.RobotoMediumTextView) bindings[1], (com.zoho.finance.views.RobotoRegularTextView) bindings[3], (com.zoho.finance.views.RobotoSlabRegularTextView) bindings[4]);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes every view even before any purchase
        // order is set.
        invalidateAll();
    }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags inside one lock means a setVariable during binding sets a
    // fresh bit that the next pass will see instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int textColor = 0;
    String purchaseOrderNumber = null;
    java.lang.String purchaseOrderId = null;
    String totalFormatted = null;
    String orderStatusFormatted = null;
    java.lang.String dateFormatted = null;
    String orderStatus = null;
    int statusColor = 0;

    boolean purchaseOrderIsNull = false;
    PurchaseOrderList purchaseOrder = this.mPurchaseOrder;

    // With a null order every string stays null, so the texts are set to null and the colour is
    // computed for a null status.
    purchaseOrderIsNull = (purchaseOrder) == (null);
    // True for either bit: after invalidateAll the flags are 0x2 and 0x2 & 0x3 = 2, and after
    // setVariable they include 0x1.
    if ((dirtyFlags & 0x3L) != 0) {
      if(!purchaseOrderIsNull) {
        purchaseOrderNumber = purchaseOrder.getPurchaseorder_number();
        purchaseOrderId = purchaseOrder.getPurchaseorder_id();
        totalFormatted = purchaseOrder.getTotal_formatted();
        orderStatusFormatted = purchaseOrder.getOrder_status_formatted();
        dateFormatted = purchaseOrder.getDate_formatted();
        orderStatus = purchaseOrder.getOrder_status();
      }
      // Maps the order status to a colour resource id through EntityUtils, passing null as the
      // second argument.
      statusColor = EntityUtils.INSTANCE.getStatusColorFor(orderStatus, null);
      // Resolves that resource id to an actual colour value using the root view's context.
      textColor = getRoot().getContext().getResources().getColor(statusColor);
    }
    // Uses the same mask as above, so the views are written exactly when the values were derived.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.totalText, totalFormatted);
      TextViewBindingAdapter.setText(this.dateText, dateFormatted);
      // Stores the purchase order id as the row layout's tag, so click handling can read it back
      // from the view.
      this.rootLayout.setTag(purchaseOrderId);
      TextViewBindingAdapter.setText(this.purchaseOrderNumberText, purchaseOrderNumber);
      this.statusText.setTextColor(textColor);
      TextViewBindingAdapter.setText(this.statusText, orderStatusFormatted);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending 0x1; this is harmless because both bits
        // lead to the same full update.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still owed.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is accepted; any other id returns false and leaves the state untouched,
    // and a wrong object type throws ClassCastException at the cast.
    if (14 == variableId) {
      PurchaseOrderList variable_local = (PurchaseOrderList) variable;
      this.mPurchaseOrder = variable_local;
      synchronized(this) {
        // The bit is set under the same lock executeBindings uses to read and clear the flags.
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(14);
      // Schedules executeBindings instead of updating the views immediately.
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every local field change, so no observed field triggers a rebind here.
    return false;
  }
}
