/*
 * Binds an unbilled charge row: setVariable takes the charge item (id 3) or a ChargeSelection (id
 * 4), sets a dirty bit and asks for a rebind, and executeBindings turns the item's fields into the
 * name, quantity-times-price, description, discount, tax and total texts. Description, discount
 * and tax lines are hidden when they have nothing to show, and the item layout gets the charge's
 * id as its tag. A dirty-flag long guarded by the instance lock carries changes between the two
 * calls, and the click listener is attached only on a full rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ItemClickListener;
import charges.ChargeSelection;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.zsm.R;

import modules.subscription.model.unbilledcharge.UnBilledChargeItem;

public final class UnBilledChargeItemBinding extends UnBilledChargeBinding {
	/**
	 * Created once in the constructor with this binding and attached to itemLayout during a full
	 * rebind.
	 */
	@Nullable
	public final ItemClickListener clickListener;
    /**
     * Read and written only under the instance lock.
     */
    public long dirtyFlags;

    @NonNull
    public final RobotoMediumTextView itemTotalText;
    @NonNull
    public final RobotoRegularTextView taxText;
    @NonNull
    public final RobotoMediumTextView nameText;
    @NonNull
    public final RobotoRegularTextView quantityPriceText;
    @NonNull
    public final RobotoRegularTextView itemLayout;
    @NonNull
    public final RobotoRegularTextView descriptionText;
    @NonNull
    public final RobotoRegularTextView discountText;

    public UnBilledChargeItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Eight views are mapped from their layout tags; index 0 is the root linear layout, which
        // is untagged here but not stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        // Set here rather than at declaration; invalidateAll below narrows it to the full-rebind
        // bit before any pass runs.
        this.dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);
        this.itemLayout = (RobotoRegularTextView) bindings[7];
        this.itemLayout.setTag(null);
        this.descriptionText = (RobotoRegularTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.discountText = (RobotoRegularTextView) bindings[4];
        this.discountText.setTag(null);
        this.itemTotalText = (RobotoMediumTextView) bindings[5];
        this.itemTotalText.setTag(null);
        this.nameText = (RobotoMediumTextView) bindings[1];
        this.nameText.setTag(null);
        this.quantityPriceText = (RobotoRegularTextView) bindings[2];
        this.quantityPriceText.setTag(null);
        this.taxText = (RobotoRegularTextView) bindings[6];
        this.taxText.setTag(null);

        super.setRootTag(root);
        // Built before invalidateAll, so it already exists when the first full rebind attaches it.
        this.clickListener = new ItemClickListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, and both masks in executeBindings cover it, so the next pass
                // rewrites every text and reattaches the click listener.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the only ones accepted; any other id returns false without touching the
        // flags.
        if (3 == variableId) {
            this.mUnBilledCharge = (UnBilledChargeItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (4 == variableId) {
            // Bit 1 is in neither mask of executeBindings, so a new selection alone is stored and
            // triggers a pass that changes no views.
            this.mChargeSelection = (ChargeSelection) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a setVariable during the pass
            // marks the binding again and schedules another pass.
            this.dirtyFlags = 0;
        }
        UnBilledChargeItem unBilledCharge = this.mUnBilledCharge;
        String unBilledChargeDiscountFormatted = null;
        String unBilledChargeQuantityFormatted = null;
        String unBilledChargeDescription = null;
        String unBilledChargeTaxName = null;
        String unBilledChargeTaxPercentage = null;
        String unBilledChargeUnbilledChargeItemId = null;
        String unBilledChargePriceFormatted = null;
        double unBilledChargeDiscount = 0d;
        String itemTotalTextUnBilledChargeItemTotalFormatted = null;
        String nameTextUnBilledChargeName = null;
        String discountTextAndroidStringSubscriptionDiscountUnBilledChargeDiscount = null;
        String quantityPriceTextUnBilledChargeQuantityFormattedUnBilledChargePriceFormatted = null;
        String taxTextAndroidStringEmptyTextTaxTextSetText = null;
        int unBilledChargeDescriptionEmptyViewGONEViewVISIBLE = 0;
        int unBilledChargeTaxNameEmptyViewGONEViewVISIBLE = 0;
        int unBilledChargeDiscount1EqualsDouble00ViewGONEViewVISIBLE = 0;

        // bit 0: item changed, bit 1: selection changed, bit 2: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // With no item every string stays null and the discount stays 0, so the description,
            // tax and discount lines all end up hidden.
            if (unBilledCharge != null) {
                unBilledChargeDiscountFormatted = unBilledCharge.getDiscountFormatted();
                unBilledChargeQuantityFormatted = unBilledCharge.getQuantityFormatted();
                unBilledChargeDescription = unBilledCharge.getDescription();
                unBilledChargeTaxName = unBilledCharge.getTaxName();
                unBilledChargeTaxPercentage = unBilledCharge.getTaxPercentage();
                unBilledChargeUnbilledChargeItemId = unBilledCharge.getUnbilledChargeItemId();
                unBilledChargePriceFormatted = unBilledCharge.getPriceFormatted();
                unBilledChargeDiscount = unBilledCharge.getDiscount();
                itemTotalTextUnBilledChargeItemTotalFormatted = unBilledCharge.getItemTotalFormatted();
                nameTextUnBilledChargeName = unBilledCharge.getName();
            }

            // The formatted discount is substituted into the subscription_discount string
            // resource; the line is hidden below when the raw discount is exactly 0.
            discountTextAndroidStringSubscriptionDiscountUnBilledChargeDiscount = String.format(discountText.getResources().getString(R.string.subscription_discount), unBilledChargeDiscountFormatted);
            String unBilledChargeQuantityText = unBilledChargeQuantityFormatted + " x ";
            boolean unBilledChargeDescriptionEmpty = TextUtils.isEmpty(unBilledChargeDescription);
            boolean unBilledChargeTaxNameIsEmpty = TextUtils.isEmpty(unBilledChargeTaxName);
            String unBilledChargeTaxNameText = unBilledChargeTaxName + " ";
            String unBilledChargeTaxPercentageText = InvoiceUtil.trimTrailingZeros(unBilledChargeTaxPercentage);
            // An exact double comparison: only a discount of 0.0 hides the line, so 0.01 still
            // shows it.
            boolean unBilledChargeDiscount1EqualsDouble00 = unBilledChargeDiscount == 0d;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= unBilledChargeDescriptionEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= unBilledChargeTaxNameIsEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= unBilledChargeDiscount1EqualsDouble00 ? 0x10L : 0x8L;
            }
            // Quantity and price are joined around " x ", so quantity 2 and price 10.00 give "2 x
            // 10.00".
            quantityPriceTextUnBilledChargeQuantityFormattedUnBilledChargePriceFormatted = unBilledChargeQuantityText + unBilledChargePriceFormatted;
            unBilledChargeDescriptionEmptyViewGONEViewVISIBLE = unBilledChargeDescriptionEmpty ? View.GONE : View.VISIBLE;
            // Visibility follows TextUtils.isEmpty, so a null or empty tax name hides the tax line
            // even though its text is still built.
            unBilledChargeTaxNameEmptyViewGONEViewVISIBLE = unBilledChargeTaxNameIsEmpty ? View.GONE : View.VISIBLE;
            String unBilledChargeTaxText = unBilledChargeTaxNameText + unBilledChargeTaxPercentageText;
            unBilledChargeDiscount1EqualsDouble00ViewGONEViewVISIBLE = unBilledChargeDiscount1EqualsDouble00 ? View.GONE : View.VISIBLE;
            // The tax name, a space, the trimmed percentage and a percent sign; if trimming turns
            // "18.00" into "18", a tax named GST shows "GST 18%".
            taxTextAndroidStringEmptyTextTaxTextSetText = unBilledChargeTaxText + "%";
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextUnBilledChargeName);
            TextViewBindingAdapter.setText(this.quantityPriceText, quantityPriceTextUnBilledChargeQuantityFormattedUnBilledChargePriceFormatted);
            TextViewBindingAdapter.setText(this.descriptionText, unBilledChargeDescription);
            this.descriptionText.setVisibility(unBilledChargeDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.discountText, discountTextAndroidStringSubscriptionDiscountUnBilledChargeDiscount);
            this.discountText.setVisibility(unBilledChargeDiscount1EqualsDouble00ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.itemTotalText, itemTotalTextUnBilledChargeItemTotalFormatted);
            TextViewBindingAdapter.setText(this.taxText, taxTextAndroidStringEmptyTextTaxTextSetText);
            this.taxText.setVisibility(unBilledChargeTaxNameEmptyViewGONEViewVISIBLE);
            // The charge's own id goes on itemLayout's tag, the same view that receives the click
            // listener.
            this.itemLayout.setTag(unBilledChargeUnbilledChargeItemId);
        }
        // Only a full rebind attaches the listener; item changes leave the existing one in place.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.itemLayout.setOnClickListener(clickListener);
        }
    }

}
