/*
 * Binds a WarehouseLocation and a hideStockDetails Boolean to a warehouse stock row. The location
 * fills several stock texts and the location name, and a primary location also gets a star
 * drawable at the end of its name. The flag hides or shows four stock views together. mDirtyFlags
 * is guarded by synchronized(this) and uses bit 0x1 for the location, 0x2 for the flag and 0x4 for
 * a full rebind. executeBindings tests the masks 0x5 and 0x6, so each variable refreshes only the
 * views that depend on it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.WarehouseLocation;
import com.zoho.zsm.R;

public final class WarehouseLocationBindingImpl extends BaseWarehouseLocationBinding {

    /**
     * Maps acc_view_bin_text to slot 10 and view_bin_text to slot 11 of the 12-slot array, so
     * mapBindings finds both views by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acc_view_bin_text, 10);
        sViewsWithIds.put(R.id.view_bin_text, 11);
    }
    // views
    @NonNull
    public final RobotoRegularTextView locationNameText;
    @NonNull
    public final LinearLayout availableContainer;
    @NonNull
    public final LinearLayout committedContainer;
    @NonNull
    public final RobotoRegularTextView committedText;
    @NonNull
    public final RobotoRegularTextView actualCommittedText;
    @NonNull
    public final RobotoRegularTextView availableForSaleText;
    @NonNull
    public final RobotoRegularTextView actualAvailableForSaleText;

    public WarehouseLocationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private WarehouseLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 5 go to the base class. Slot 0 is the root layout, whose tag is cleared but
        // which is kept in no field, and slots 1, 2, 4 and 6 to 9 become this class's fields.
        super(bindingComponent, root
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[3]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[5]
            );
        // The layout's tags are cleared on every bound view before the first bind.
        this.availableStockText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.locationNameText = (RobotoRegularTextView) bindings[1];
        this.locationNameText.setTag(null);
        this.availableContainer = (LinearLayout) bindings[2];
        this.availableContainer.setTag(null);
        this.committedContainer = (LinearLayout) bindings[4];
        this.committedContainer.setTag(null);
        this.committedText = (RobotoRegularTextView) bindings[6];
        this.committedText.setTag(null);
        this.actualCommittedText = (RobotoRegularTextView) bindings[7];
        this.actualCommittedText.setTag(null);
        this.availableForSaleText = (RobotoRegularTextView) bindings[8];
        this.availableForSaleText.setTag(null);
        this.actualAvailableForSaleText = (RobotoRegularTextView) bindings[9];
        this.actualAvailableForSaleText.setTag(null);
        this.actualAvailableStockText.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then replaces the all-ones
        // field value with 0x4 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x5 and 0x6 masks, so a full rebind refreshes texts and
                // visibility alike.
                mDirtyFlags = 0x4L;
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
        // Variable id 53 stores the location and sets 0x1; the cast has no type check, so an
        // object of another type throws ClassCastException.
        if (53 == variableId) {
            this.mWarehouseLocation = (WarehouseLocation) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
            return true;
        }
        // Variable id 28 stores the Boolean and sets 0x2; a null value is accepted here and later
        // reads as false. Any id other than 53 and 28 returns false.
        if (28 == variableId) {
            this.mHideStockDetails = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(28);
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
        // Snapshot and clear under the lock; a setVariable during the update sets a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WarehouseLocation warehouseLocation = mWarehouseLocation;
        Boolean hideStockDetails = mHideStockDetails;
        String warehouseLocationLocationActualAvailableStockFormatted = null;
        String warehouseLocationLocationActualCommittedStockFormatted = null;
        String warehouseLocationLocationAvailableForSaleStockFormatted = null;
        boolean warehouseLocationPrimary = false;
        Drawable drawableEndWarehouseLocationLocationNameTextAndroidDrawableIcZbStarFilledBoolean = null;
        String warehouseLocationLocationActualAvailableForSaleStockFormatted = null;
        String warehouseLocationLocationAvailableStockFormatted = null;
        String warehouseLocationLocationName = null;
        String warehouseLocationLocationCommittedStockFormatted = null;
        boolean hideStockDetailsSafeUnbox = false;
        int hideStockDetailsSafeUnboxAvailableContainerVisibleGoneComConti = 0;

            // Runs for bit 0x1 or 0x4. A null location leaves every string null and primary false.
            // Example: after only setVariable(28, TRUE) the flags are 0x2, and 0x2 & 0x5 is 0, so
            // the texts are left untouched and only the 0x6 block runs.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (warehouseLocation != null) {
                        // read warehouseLocation.getLocationActualAvailableStockFormatted()
                        warehouseLocationLocationActualAvailableStockFormatted = warehouseLocation.getLocationActualAvailableStockFormatted();
                        // read warehouseLocation.getLocationCommittedStockFormatted()
                        warehouseLocationLocationCommittedStockFormatted = warehouseLocation.getLocationCommittedStockFormatted();
                        // read warehouseLocation.getLocationAvailableForSaleStockFormatted()
                        warehouseLocationLocationAvailableForSaleStockFormatted = warehouseLocation.getLocationAvailableForSaleStockFormatted();
                        // read warehouseLocation.getLocationAvailableStockFormatted()
                        warehouseLocationLocationAvailableStockFormatted = warehouseLocation.getLocationAvailableStockFormatted();
                        // read warehouseLocation.getLocationActualCommittedStockFormatted()
                        warehouseLocationLocationActualCommittedStockFormatted = warehouseLocation.getLocationActualCommittedStockFormatted();
                        // read warehouseLocation.getLocationActualAvailableForSaleStockFormatted()
                        warehouseLocationLocationActualAvailableForSaleStockFormatted = warehouseLocation.getLocationActualAvailableForSaleStockFormatted();
                        // read warehouseLocation.isPrimary()
                        warehouseLocationPrimary = warehouseLocation.isPrimary();
                        // read warehouseLocation.getLocationName()
                        warehouseLocationLocationName = warehouseLocation.getLocationName();
                    }
                // These branch bits go into the local copy only; mDirtyFlags never holds them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(warehouseLocationPrimary) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read warehouseLocation.isPrimary() ? ic_zb_star_filled : null
                drawableEndWarehouseLocationLocationNameTextAndroidDrawableIcZbStarFilledBoolean = ((warehouseLocationPrimary) ? (AppCompatResources.getDrawable(locationNameText.getContext(), R.drawable.ic_zb_star_filled)) : null);
            }
            // safeUnbox turns a null Boolean into false, so an unset flag leaves the stock views
            // VISIBLE.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read SafeUnbox.unbox(hideStockDetails)
                    hideStockDetailsSafeUnbox = ViewDataBinding.safeUnbox(hideStockDetails);
                if((dirtyFlags & 0x6L) != 0) {
                    if(hideStockDetailsSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read SafeUnbox.unbox(hideStockDetails) ? View.GONE : View.VISIBLE
                hideStockDetailsSafeUnboxAvailableContainerVisibleGoneComConti = ((hideStockDetailsSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.availableStockText, warehouseLocationLocationAvailableStockFormatted);
            // The star is loaded through AppCompatResources with the name view's context. A
            // non-primary location passes null, which removes any star from an earlier bind.
            TextViewBindingAdapter.setDrawableEnd(this.locationNameText, drawableEndWarehouseLocationLocationNameTextAndroidDrawableIcZbStarFilledBoolean);
            TextViewBindingAdapter.setText(this.locationNameText, warehouseLocationLocationName);
            TextViewBindingAdapter.setText(this.committedText, warehouseLocationLocationCommittedStockFormatted);
            TextViewBindingAdapter.setText(this.actualCommittedText, warehouseLocationLocationActualCommittedStockFormatted);
            TextViewBindingAdapter.setText(this.availableForSaleText, warehouseLocationLocationAvailableForSaleStockFormatted);
            TextViewBindingAdapter.setText(this.actualAvailableForSaleText, warehouseLocationLocationActualAvailableForSaleStockFormatted);
            TextViewBindingAdapter.setText(this.actualAvailableStockText, warehouseLocationLocationActualAvailableStockFormatted);
        }
        // Only availableContainer, committedContainer, actualCommittedText and
        // actualAvailableForSaleText follow the flag; committedText, availableForSaleText and both
        // available-stock texts are not changed here.
        if ((dirtyFlags & 0x6L) != 0) {

            this.availableContainer.setVisibility(hideStockDetailsSafeUnboxAvailableContainerVisibleGoneComConti);
            this.committedContainer.setVisibility(hideStockDetailsSafeUnboxAvailableContainerVisibleGoneComConti);
            this.actualCommittedText.setVisibility(hideStockDetailsSafeUnboxAvailableContainerVisibleGoneComConti);
            this.actualAvailableForSaleText.setVisibility(hideStockDetailsSafeUnboxAvailableContainerVisibleGoneComConti);
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor overwrites it with 0x4 before
     * the first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
