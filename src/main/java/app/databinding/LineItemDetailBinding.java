/*
 * Binds a LineItem to a line item detail view: the item image, the name and combo type in an
 * included chip layout, the unit, the warehouse location and the total kit quantity. setItem sets
 * bit 0x2, a change reported by the included chip binding sets bit 0x1, and invalidateAll sets bit
 * 0x4 and also invalidates the chip binding. executeBindings clears the flags under the lock and
 * pushes item values when bit 0x2 or 0x4 is set. It updates the icon's visibility from the image
 * preference only on bit 0x4, and ends by running the chip binding's own pending bindings.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.PreferenceUtil;
import com.zoho.invoice.util.StringUtils;
import com.zoho.invoice.util.ViewStyleUtilsKt;
import com.zoho.zsm.R;

public final class LineItemDetailBinding extends ChildLvlAssociatedItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten-slot layout description: slot 2 holds the included item_name_with_kit_chip_layout,
        // whose binding goes into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"item_name_with_kit_chip_layout"},
            new int[] {7},
            new int[] {R.layout.item_name_with_kit_chip_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_tracking_details_layout, 6);
        sViewsWithIds.put(R.id.location_layout, 8);
        sViewsWithIds.put(R.id.more_information_drop_down_arrow, 9);
    }
    /**
     * Bits: 0x1 means the chip binding changed, 0x2 means the item changed, and 0x4 means a full
     * refresh.
     */
    public long mDirtyFlags;

    public LineItemDetailBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout itemTrackingDetailsLayout, ImageView icon, ItemNameWithKitChipBinding itemNameWithKitChip,
            IconRowBinding2 iconRow, LinearLayout locationLayout, RobotoRegularTextView unitText,
            RobotoRegularTextView warehouseText, RobotoRegularTextView quantityText) {
        super(bindingComponent, root, itemTrackingDetailsLayout, icon, itemNameWithKitChip, iconRow, locationLayout,
                unitText, warehouseText, quantityText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so a full refresh must reach it too.
        itemNameWithKitChip.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the chip binding counts as pending here, because executeBindings flushes
        // it.
        if (itemNameWithKitChip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle as this one.
        itemNameWithKitChip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 sets the item; any other id returns false.
        if (32 == variableId) {
            setItem((LineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable LineItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included chip binding. A report with fieldId 0 from it sets bit
            // 0x1 and returns true to request a rebind.
            case 0 :
                return onChangeItemNameWithKitChip((ItemNameWithKitChipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemNameWithKitChip(ItemNameWithKitChipBinding itemNameWithKitChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setItem call made during binding sets
            // new flags for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        Double localItemTotalKitItemQuantity = null;
        String itemName = null;
        boolean unitTextVisibilityJavaLangStringNull = false;
        String itemUnit = null;
        int unitTextVisibility = 0;
        String itemCombo_type_formatted = null;
        String itemCombo_type = null;
        String itemLocationName = null;
        String itemImage_document_id = null;
        String itemTotalKitItemQuantityJavaLangStringNullItem = null;
        LineItem item = this.item;

        // Mask 0x6 means an item change or a full refresh. With a null item every value stays
        // null, the unit is treated as empty and the unit text is hidden. For example, unit "kg"
        // gives VISIBLE with text "kg", while unit "" gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    itemImage_document_id = item.getImage_document_id();
                    itemUnit = item.getUnit();
                    itemCombo_type_formatted = item.getCombo_type_formatted();
                    localItemTotalKitItemQuantity = item.getTotalKitItemQuantity();
                    itemCombo_type = item.getCombo_type();
                    itemLocationName = item.getWarehouseLocationName();
                    itemName = item.getName();
                }

                // read TextUtils.isEmpty(item.unit)
                unitTextVisibilityJavaLangStringNull = TextUtils.isEmpty(itemUnit);
                itemTotalKitItemQuantityJavaLangStringNullItem = StringUtils.formatNumber(localItemTotalKitItemQuantity);
            if((dirtyFlags & 0x6L) != 0) {
                if(unitTextVisibilityJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(item.unit) ? View.GONE : View.VISIBLE
                unitTextVisibility = (unitTextVisibilityJavaLangStringNull) ? (View.GONE) : (View.VISIBLE);
        }

        // The image preference is read only on a full refresh, so setItem alone (flags 0x2) leaves
        // the icon's visibility as it was.
        if ((dirtyFlags & 0x4L) != 0) {
            if (PreferenceUtil.shouldShowImages(getRoot().getContext())) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // Loads the image by its document id on every item change, whatever the icon's
                // current visibility.
                ViewStyleUtilsKt.loadImage(this.icon, itemImage_document_id, 60);

                // These values go through the chip binding's setters, which schedule its own bind;
                // executeBindingsOn at the end runs that bind in the same pass.
                this.itemNameWithKitChip.setName(itemName);
            this.itemNameWithKitChip.setComboType(itemCombo_type);
            this.itemNameWithKitChip.setComboTypeFormatted(itemCombo_type_formatted);
            this.unitText.setVisibility(unitTextVisibility);
            TextViewBindingAdapter.setText(this.unitText, itemUnit);
            TextViewBindingAdapter.setText(this.warehouseText, itemLocationName);
            TextViewBindingAdapter.setText(this.quantityText, itemTotalKitItemQuantityJavaLangStringNullItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                this.icon.setVisibility(PreferenceUtil.shouldShowImages(getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }
        // Runs last so the chip views show the name and combo values set above before this pass
        // returns.
        executeBindingsOn(this.itemNameWithKitChip);
    }
}
