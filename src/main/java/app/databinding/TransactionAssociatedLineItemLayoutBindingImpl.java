/*
 * Binds one associated line item row to two variables, a LineItem and a description string,
 * through Android data binding. The constructor maps the layout's thirteen binding slots, which
 * include two included layouts, and marks everything dirty. setVariable, and changes reported by
 * the included name layout, set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, writes only the views whose inputs changed, and then
 * runs the included layouts' own pending bindings.
 */
package app.databinding;

import android.text.SpannedString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.PreferenceUtil;
import com.zoho.invoice.util.ViewStyleUtilsKt;
import com.zoho.zsm.R;

public final class TransactionAssociatedLineItemLayoutBindingImpl extends TransactionAssociatedLineItemLayoutBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 2 is the LinearLayout that holds both includes, and their bindings take slots 7 and 8.
    // The 13 here must match the slot count passed to mapBindings.
    sIncludes = new IncludedLayouts(13);
    sIncludes.setIncludes(2, 
        new String[] {"item_name_with_kit_chip_layout", "transaction_details_line_item_quantity_status"},
        new int[] {7, 8},
        new int[] {R.layout.item_name_with_kit_chip_layout, R.layout.transaction_details_line_item_quantity_status});
    // Views that have ids but no binding expression get slots 9 to 12 so mapBindings can find them
    // during the same tree walk.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider_container, 9);
    sViewsWithIds.put(R.id.line_item_details, 10);
    sViewsWithIds.put(R.id.item_image, 11);
    sViewsWithIds.put(R.id.tracking_details, 12);
  }

  // 0x1: included name layout changed, 0x2: description set, 0x4: line item set, 0x8: full rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout mboundView1;

  @Nullable
  public final TransactionDetailsLineItemQuantityStatusBindingBase mboundView81;

  @NonNull
  public final LinearLayout mboundView4;

  public TransactionAssociatedLineItemLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TransactionAssociatedLineItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[9]
        , (ItemNameWithKitChipBinding) bindings[7]
        , (LinearLayout) bindings[10]
        , (RobotoRegularTextView) bindings[6]
        , (RobotoLightTextView) bindings[5]
        , (RobotoRegularTextView) bindings[3]
        , (RobotoRegularTextView) bindings[12]
        );
    // Registering the included bindings as contained ties them into this binding's rebind
    // handling. setTag(null) then clears the tags that marked bound views during mapping.
    setContainedBinding(this.descTag);
    this.descWithTag.setTag(null);
    this.bannerText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    // mboundView81 must be assigned before invalidateAll runs at the end of the constructor,
    // because invalidateAll calls its invalidateAll.
    this.mboundView81 = (TransactionDetailsLineItemQuantityStatusBindingBase) bindings[8];
    setContainedBinding(this.mboundView81);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.price.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 rather than OR-ing it drops any pending bits. That loses nothing, because
        // the full-rebind bit alone enters every branch of executeBindings.
        mDirtyFlags = 0x8L;
    }
    descTag.invalidateAll();
    mboundView81.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (descTag.hasPendingBindings()) {
        return true;
    }
    if (mboundView81.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Variable id 36 stores the description and sets 0x2, and id 14 stores the line item and sets
    // 0x4. Any other id leaves state untouched and returns false.
    boolean variableSet = true;
    if (36 == variableId) {
      this.mDescription = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(36);
      super.requestRebind();
    }
    else if (14 == variableId) {
      this.mLineItem = (LineItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    descTag.setLifecycleOwner(lifecycleOwner);
    mboundView81.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included descTag binding, and only a change to its field id 0 is
    // handled, by marking 0x1. Returning true tells ViewDataBinding to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeDescTag((ItemNameWithKitChipBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDescTag(ItemNameWithKitChipBinding DescTag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags inside the lock means a variable set while this pass runs
    // sets fresh bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String description = this.mDescription;
    LineItem lineItem = this.mLineItem;
    String lineItemImageDocumentId = null;
    String lineItemComboTypeFormatted = null;
    String lineItemWarehouseLocationName = null;
    SpannedString lineItemFormattedQuantityWithRateString = null;
    String lineItemComboType = null;
    String lineItemName = null;
    int warehouseVisibility = 0;

    if ((dirtyFlags & 0x8L) != 0) {
        dirtyFlags |= PreferenceUtil.shouldShowItemImages(getRoot().getContext()) ? 0x20L : 0x10L;
    }
    // Mask 0xc matches a newly set line item (0x4) or a full rebind (0x8). With a null line item
    // every value stays null, so the warehouse name counts as empty and its row is hidden.
    // Example: a warehouse location name of "Main" gives VISIBLE, and an empty name gives GONE.
    if ((dirtyFlags & 0xcL) != 0) {
        if (lineItem != null) {
            lineItemImageDocumentId = lineItem.getImage_document_id();
            lineItemComboTypeFormatted = lineItem.getCombo_type_formatted();
            lineItemWarehouseLocationName = lineItem.getWarehouseLocationName();
            lineItemFormattedQuantityWithRateString = lineItem.getFormattedQuantityWithRateString(getRoot().getContext(), true);
            lineItemComboType = lineItem.getCombo_type();
            lineItemName = lineItem.getName();
        }
        boolean warehouseNameEmpty = TextUtils.isEmpty(lineItemWarehouseLocationName);
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= !warehouseNameEmpty ? 0x80L : 0x40L;
        }
        // the warehouse row is shown only when the line item has a warehouse location
        warehouseVisibility = !warehouseNameEmpty ? View.VISIBLE : View.GONE;
    }
    // All views driven by the line item are written together under one mask, including the
    // quantity-status include through setLineItem, so they are updated in the same pass.
    if ((dirtyFlags & 0xcL) != 0) {
        this.descTag.setItemName(lineItemName);
        this.descTag.setComboType(lineItemComboType);
        this.descTag.setComboTypeFormatted(lineItemComboTypeFormatted);
        TextViewBindingAdapter.setText(this.descWithTag, lineItemWarehouseLocationName);
        ViewStyleUtilsKt.setImageWithBorder(this.mboundView1, lineItemImageDocumentId);
        this.mboundView81.setLineItem(lineItem);
        this.mboundView4.setVisibility(warehouseVisibility);
        TextViewBindingAdapter.setText(this.price, lineItemFormattedQuantityWithRateString);
    }
    // The warehouse label and the image container's visibility depend only on preferences read
    // from the root's context. They are therefore refreshed only on a full rebind, not when a line
    // item is set.
    if ((dirtyFlags & 0x8L) != 0) {
        TextViewBindingAdapter.setText(this.bannerText, PreferenceUtil.getWarehouseLabel(getRoot().getContext()) + ": ");
        this.mboundView1.setVisibility(PreferenceUtil.shouldShowItemImages(getRoot().getContext()) ? View.VISIBLE : View.GONE);
    }
    // Mask 0xa matches a new description (0x2) or a full rebind, and the description goes only to
    // the quantity-status include.
    if ((dirtyFlags & 0xaL) != 0) {
        this.mboundView81.setDescription(description);
    }
    executeBindingsOn(descTag);
    executeBindingsOn(mboundView81);
  }
}
