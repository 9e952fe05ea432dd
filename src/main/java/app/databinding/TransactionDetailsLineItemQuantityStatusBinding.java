/*
 * Shows a line item's quantities (invoiced, shipped, picked, packed, cancelled, returned) and a
 * transaction type string in a panel of label and value rows. The two setters store their input,
 * set a dirty bit and request a rebind. executeBindings later takes and clears those bits under
 * the object's lock and updates only the views the bits cover. The whole panel is shown only for
 * the type "salesorder"; the shipped, picked, cancelled and returned rows are hidden when their
 * quantity is exactly zero. The packed row depends on the "packages" module check, the packed
 * amount and the item type; labels are written only after invalidateAll, which the constructor
 * calls.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.StringUtils;
import com.zoho.invoice.util.ViewStyleUtilsKt;
import com.zoho.zsm.R;

import java.text.DecimalFormat;

import util.FeatureAccess;

public final class TransactionDetailsLineItemQuantityStatusBinding extends TransactionDetailsLineItemQuantityStatusBindingBase {

    /**
     * Bit 0x1 marks a new description, 0x2 a new line item and 0x4 a full rebind; executeBindings
     * ORs higher bits in to record which way each condition went. The starting value of -1 (every
     * bit) is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * Row containers whose visibility follows the quantities; the label and value text views are
     * fields of the base class.
     */
    @NonNull
    public final android.widget.LinearLayout pickedLayout;
    @NonNull
    public final android.widget.LinearLayout returnedLayout;
    @NonNull
    public final android.widget.LinearLayout cancelledLayout;
    @NonNull
    public final android.widget.LinearLayout lineItemTypeLayout;
    @NonNull
    public final android.widget.LinearLayout shippedLayout;

    public TransactionDetailsLineItemQuantityStatusBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings collects the tagged views into an array of 18 slots, and the private
        // constructor picks each view by index, so these indices must match the layout's binding
        // order.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, null));
    }

    private TransactionDetailsLineItemQuantityStatusBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Slot 0 is the FlexboxLayout root; the remaining slots are text views passed to the base
        // class, with the row layouts taken from slots 1, 4, 7, 12 and 15 below.
        super(dataBindingComponent, view, (RobotoRegularTextView) bindings[17], (RobotoRegularTextView) bindings[16], (FlexboxLayout) bindings[0],
                (RobotoRegularTextView) bindings[11], (RobotoRegularTextView) bindings[10], (RobotoRegularTextView) bindings[6],
                (RobotoRegularTextView) bindings[5], (RobotoRegularTextView) bindings[3], (RobotoRegularTextView) bindings[2],
                (RobotoRegularTextView) bindings[14], (RobotoRegularTextView) bindings[13], (RobotoRegularTextView) bindings[9],
                (RobotoRegularTextView) bindings[8]);
        this.pickedLayout = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag that data binding used to locate each view leaves the tag free once the
        // view is stored in a field.
        this.pickedLayout.setTag(null);
        this.returnedLayout = (android.widget.LinearLayout) bindings[12];
        this.returnedLayout.setTag(null);
        this.cancelledLayout = (android.widget.LinearLayout) bindings[15];
        this.cancelledLayout.setTag(null);
        this.lineItemTypeLayout = (android.widget.LinearLayout) bindings[4];
        this.lineItemTypeLayout.setTag(null);
        this.shippedLayout = (android.widget.LinearLayout) bindings[7];
        this.shippedLayout.setTag(null);
        this.cancelledValue.setTag(null);
        this.cancelledLabel.setTag(null);
        this.detailsLayout.setTag(null);
        this.invoicedValue.setTag(null);
        this.invoicedLabel.setTag(null);
        this.packedValue.setTag(null);
        this.packedLabel.setTag(null);
        this.pickedValue.setTag(null);
        this.pickedLabel.setTag(null);
        this.returnedValue.setTag(null);
        this.returnedLabel.setTag(null);
        this.shippedValue.setTag(null);
        this.shippedLabel.setTag(null);
        setRootTag(view);
        // Sets the dirty bits to 0x4 and schedules the first pass, so every view, including the
        // static labels, is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public final void setLineItem(@Nullable LineItem lineItem) {
        // The field is written before the dirty bit is set, so any pass that sees bit 0x2 also
        // sees the new item.
        this.lineItem = lineItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners of this binding, then requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and zeroing them under the same lock means a setter called during
            // this pass marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String description = this.description;
        LineItem lineItem = this.lineItem;
        // Mask 0x5 is true when the description changed or after invalidateAll.
        long descriptionFlags = dirtyFlags & 0x5L;
        int detailsLayoutViewVisibility;

        // The quantity details are shown only for sales orders
        if (descriptionFlags != 0L) {
            boolean equalsSalesOrder;
            if (description != null) {
                // The comparison is exact and case-sensitive; a null or any other description, for
                // example "invoice", leaves the panel GONE.
                equalsSalesOrder = description.equals("salesorder");
            } else {
                equalsSalesOrder = false;
            }
            if (descriptionFlags != 0L) {
                if (equalsSalesOrder) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (equalsSalesOrder) {
                detailsLayoutViewVisibility = View.VISIBLE;
            } else {
                detailsLayoutViewVisibility = View.GONE;
            }
        } else {
            // This placeholder is never applied, because detailsLayout is only written under the
            // same 0x5 mask.
            detailsLayoutViewVisibility = 0;
        }
        long lineItemFlags = dirtyFlags & 0x6L;
        double quantityPacked = 0.0;
        String unit;
        String invoicedText;
        String shippedText;
        int shippedViewVisibility;
        int returnedViewVisibility;
        String packedText;
        String returnedText;
        String cancelledText;
        int cancelledLabelViewVisibility;
        int pickedViewVisibility;
        String pickedText;
        if (lineItemFlags != 0L) {
            if (lineItemFlags != 0L) {
                // The module check is made only on line item or full rebinds; bit 0x8000 records
                // that the module is not usable and selects the fallback test on the packed
                // quantity further down.
                if (FeatureAccess.INSTANCE.canUseModule(getRoot().getContext(), "packages")) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            double quantityInvoiced;
            double quantityShipped;
            double quantityPicked;
            double quantityCancelled;
            double quantityReturned;
            // A null line item yields zero quantities and a null unit, so every zero-dependent row
            // is hidden and the values are formatted from 0.0.
            if (lineItem != null) {
                unit = lineItem.getUnit();
                quantityInvoiced = lineItem.getQuantity_invoiced();
                quantityShipped = lineItem.getQuantity_shipped();
                quantityPicked = lineItem.getQuantity_picked();
                quantityCancelled = lineItem.getQuantity_cancelled();
                quantityReturned = lineItem.getQuantity_returned();
                quantityPacked = lineItem.getQuantity_packed();
            } else {
                quantityInvoiced = 0.0;
                quantityShipped = 0.0;
                quantityPicked = 0.0;
                quantityCancelled = 0.0;
                quantityReturned = 0.0;
                quantityPacked = 0.0;
                unit = null;
            }
            DecimalFormat decimalFormat = StringUtils.decimalFormat;
            invoicedText = StringUtils.formatNumber(quantityInvoiced);
            shippedText = StringUtils.formatNumber(quantityShipped);
            // Exact comparison with 0.0: a shipped quantity of 0.5 shows the row, and only a true
            // zero hides it.
            boolean shippedIsZero = quantityShipped == 0.0;
            boolean pickedIsZero = quantityPicked == 0.0;
            pickedText = StringUtils.formatNumber(quantityPicked);
            cancelledText = StringUtils.formatNumber(quantityCancelled);
            boolean cancelledIsZero = quantityCancelled == 0.0;
            returnedText = StringUtils.formatNumber(quantityReturned);
            boolean returnedIsZero = quantityReturned == 0.0;
            packedText = StringUtils.formatNumber(quantityPacked);
            if ((dirtyFlags & 0x6L) != 0L) {
                if (shippedIsZero) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (pickedIsZero) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (cancelledIsZero) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (returnedIsZero) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Each row is independent, e.g. shipped 3 and returned 0 gives shippedLayout VISIBLE
            // and returnedLayout GONE.
            if (shippedIsZero) {
                shippedViewVisibility = View.GONE;
            } else {
                shippedViewVisibility = View.VISIBLE;
            }
            if (returnedIsZero) {
                returnedViewVisibility = View.GONE;
            } else {
                returnedViewVisibility = View.VISIBLE;
            }
            if (cancelledIsZero) {
                cancelledLabelViewVisibility = View.GONE;
            } else {
                cancelledLabelViewVisibility = View.VISIBLE;
            }
            if (pickedIsZero) {
                pickedViewVisibility = View.GONE;
            } else {
                pickedViewVisibility = View.VISIBLE;
            }
        } else {
            // These placeholders are never used, since the view writes below run only under the
            // same 0x6 mask that fills them.
            unit = null;
            invoicedText = null;
            shippedText = null;
            shippedViewVisibility = 0;
            returnedViewVisibility = 0;
            packedText = null;
            pickedViewVisibility = 0;
            pickedText = null;
            cancelledText = null;
            cancelledLabelViewVisibility = 0;
            returnedText = null;
        }
        boolean canUsePackage;
        // When the module is not usable, the packed row may still be allowed if
        // StringUtils.isValidNumber accepts the packed quantity.
        if ((dirtyFlags & 0x8000L) != 0L) {
            DecimalFormat decimalFormat = StringUtils.decimalFormat;
            canUsePackage = StringUtils.isValidNumber(quantityPacked, true);
        } else {
            canUsePackage = false;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // A usable "packages" module allows the packed row regardless of the packed quantity.
            if (FeatureAccess.INSTANCE.canUseModule(getRoot().getContext(), "packages")) {
                canUsePackage = true;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (canUsePackage) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            canUsePackage = false;
        }
        boolean showPacked;
        if ((dirtyFlags & 0x40L) != 0L) {
            // Only reached when the row is allowed; a line item whose type is "service" still
            // hides it, and a null item or type counts as not a service.
            showPacked = !"service".equals(lineItem != null ? lineItem.getLine_item_type() : null);
        } else {
            showPacked = false;
        }
        long packedFlags = dirtyFlags & 0x6L;
        int lineItemTypeLayoutViewVisibility;
        if (packedFlags != 0L) {
            if (!canUsePackage) {
                showPacked = false;
            }
            if (packedFlags != 0L) {
                if (showPacked) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if (showPacked) {
                lineItemTypeLayoutViewVisibility = View.VISIBLE;
            } else {
                lineItemTypeLayoutViewVisibility = View.GONE;
            }
        } else {
            lineItemTypeLayoutViewVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.pickedLayout.setVisibility(pickedViewVisibility);
            this.returnedLayout.setVisibility(returnedViewVisibility);
            this.cancelledLayout.setVisibility(cancelledLabelViewVisibility);
            // This layout's visibility follows the packed decision, not the line item type alone.
            this.lineItemTypeLayout.setVisibility(lineItemTypeLayoutViewVisibility);
            this.shippedLayout.setVisibility(shippedViewVisibility);
            // Cancelled and returned values pass failure_red for both colour arguments; the other
            // values pass details_title and zf_dark_gray. Each value is paired with the item's
            // unit, which may be null.
            ViewStyleUtilsKt.setQuantityText(this.cancelledValue, cancelledText, unit, ViewDataBinding.getColorFromResource(this.cancelledValue, R.color.failure_red), ViewDataBinding.getColorFromResource(this.cancelledValue, R.color.failure_red));
            ViewStyleUtilsKt.setQuantityText(this.invoicedValue, invoicedText, unit, ViewDataBinding.getColorFromResource(this.invoicedValue, R.color.details_title), ViewDataBinding.getColorFromResource(this.invoicedValue, R.color.zf_dark_gray));
            ViewStyleUtilsKt.setQuantityText(this.packedValue, packedText, unit, ViewDataBinding.getColorFromResource(this.packedValue, R.color.details_title), ViewDataBinding.getColorFromResource(this.packedValue, R.color.zf_dark_gray));
            ViewStyleUtilsKt.setQuantityText(this.pickedValue, pickedText, unit, ViewDataBinding.getColorFromResource(this.pickedValue, R.color.details_title), ViewDataBinding.getColorFromResource(this.pickedValue, R.color.zf_dark_gray));
            ViewStyleUtilsKt.setQuantityText(this.returnedValue, returnedText, unit, ViewDataBinding.getColorFromResource(this.returnedValue, R.color.failure_red), ViewDataBinding.getColorFromResource(this.returnedValue, R.color.failure_red));
            ViewStyleUtilsKt.setQuantityText(this.shippedValue, shippedText, unit, ViewDataBinding.getColorFromResource(this.shippedValue, R.color.details_title), ViewDataBinding.getColorFromResource(this.shippedValue, R.color.zf_dark_gray));
        }
        // Labels depend on no variable, so they are rebuilt only when bit 0x4 is set; the setters
        // never set it, so labels are written only after invalidateAll. Each label gets its own
        // new builder and the ": " separator.
        if ((dirtyFlags & 0x4L) != 0L) {
            StringBuilder builder = new StringBuilder();
            LabelTextHelper.setLabeledText(this.cancelledLabel, R.string.zb_quantity_cancelled, builder, ": ", this.cancelledLabel);
            StringBuilder builder1 = new StringBuilder();
            LabelTextHelper.setLabeledText(this.invoicedLabel, R.string.zb_quantity_invoiced, builder1, ": ", this.invoicedLabel);
            StringBuilder builder2 = new StringBuilder();
            LabelTextHelper.setLabeledText(this.packedLabel, R.string.zb_packed, builder2, ": ", this.packedLabel);
            StringBuilder builder3 = new StringBuilder();
            LabelTextHelper.setLabeledText(this.pickedLabel, R.string.zb_picked, builder3, ": ", this.pickedLabel);
            StringBuilder builder4 = new StringBuilder();
            LabelTextHelper.setLabeledText(this.returnedLabel, R.string.zb_returned, builder4, ": ", this.returnedLabel);
            StringBuilder builder5 = new StringBuilder();
            LabelTextHelper.setLabeledText(this.shippedLabel, R.string.zb_shipped, builder5, ": ", this.shippedLabel);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // Runs on description changes and full rebinds only, so a new line item alone never
            // changes the panel's visibility.
            this.detailsLayout.setVisibility(detailsLayoutViewVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the branch bits set during a pass, counts as pending until
            // executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x4 lies inside both the 0x5 and 0x6
            // masks, so every view group is recomputed.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; a value of the wrong
        // type fails the cast with a ClassCastException, and an unknown id returns false.
        if (36 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setLineItem((com.zoho.invoice.model.items.LineItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
