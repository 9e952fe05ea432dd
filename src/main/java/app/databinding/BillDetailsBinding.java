/*
 * Binds one BillsList item to a row that shows bill number, date, total, amount applied and tax
 * withheld, plus three labels. setVariable stores the item and sets a dirty bit, and requestRebind
 * schedules executeBindings. That method takes and clears the dirty bits under the object lock,
 * then writes only the views those bits cover. Bit 0x1 marks a new item and bit 0x2 a full
 * invalidation; the item fields are written when either is set, while the labels are written only
 * on a full invalidation. The withholding row's visibility comes from the two tax amount strings.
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
import com.zoho.invoice.model.list.transaction.BillsList;
import com.zoho.invoice.util.StringUtils;
import com.zoho.zsm.R;

public final class BillDetailsBinding extends BillsListBinding  {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout withholdingLayout;

    public BillDetailsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots are mapped from the tagged views of the inflated layout; no included layouts
        // or id-only views are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private BillDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots 1 to 6, 8 and 9 go to the parent's text view fields in the parent constructor's
        // order; slot 0 is the root layout and slot 7 the withholding row.
        super(bindingComponent, root, (RobotoRegularTextView) bindings[6], (RobotoRegularTextView) bindings[4],
                (RobotoRegularTextView) bindings[3], (RobotoMediumTextView) bindings[1],
                (RobotoRegularTextView) bindings[5], (RobotoMediumTextView) bindings[2],
                (RobotoRegularTextView) bindings[9], (RobotoRegularTextView) bindings[8]);
        // Clearing the tags that the inflated layout used for mapping frees them, since
        // executeBindings later stores the bill id on billNumberText and the item itself on
        // rootLayout.
        this.totalText.setTag(null);
        this.dateText.setTag(null);
        this.dateLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.billNumberText.setTag(null);
        this.withholdingLayout = (LinearLayout) bindings[7];
        this.withholdingLayout.setTag(null);
        this.amountAppliedText.setTag(null);
        this.amountLabel.setTag(null);
        this.taxWithheldText.setTag(null);
        this.withholdingLabel.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills every view, labels included.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, since bit 0x2 already makes
                // executeBindings cover everything bit 0x1 would.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 14 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (14 == variableId) {
            this.mBills = (BillsList) variable;
            synchronized(this) {
                // The lock pairs with the snapshot in executeBindings, so a bit set while binding
                // runs survives for the next pass rather than being cleared.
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
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives after
            // this point sets fresh bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BillsList bills = mBills;
        // Nonzero when the item changed or everything was invalidated; every view derived from the
        // item depends on this mask.
        long billsDirty = dirtyFlags & 0x3L;
        int withholdingVisibility = 0;
        String billsBillNumber;
        String billsDateFormatted;
        String billsTaxAmountWithheldFormatted;
        boolean taxWithheldEmpty;
        String billsBillId;
        String billsAmountAppliedFormatted;
        String billsTotalFormatted;
        if (billsDirty != 0L) {
            if (bills != null) {
                billsBillNumber = bills.getBill_number();
                billsDateFormatted = bills.getDate_formatted();
                billsTaxAmountWithheldFormatted = bills.getTax_amount_withheld_formatted();
                billsBillId = bills.getBill_id();
                billsAmountAppliedFormatted = bills.getAmount_applied_formatted();
                billsTotalFormatted = bills.getTotal_formatted();
            } else {
                billsBillNumber = null;
                billsDateFormatted = null;
                billsTaxAmountWithheldFormatted = null;
                billsBillId = null;
                billsAmountAppliedFormatted = null;
                billsTotalFormatted = null;
            }
            // TextUtils.isEmpty is true for both null and "", so a missing formatted amount and a
            // blank one are treated alike.
            taxWithheldEmpty = TextUtils.isEmpty(billsTaxAmountWithheldFormatted);
            if (billsDirty != 0L) {
                if (taxWithheldEmpty) {
                    // These bits are ORed into the local copy only to record which branch was
                    // taken; 0x10 is read below to decide whether the raw tax amount is checked.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            taxWithheldEmpty = false;
            billsAmountAppliedFormatted = null;
            billsTotalFormatted = null;
            billsBillId = null;
            billsBillNumber = null;
            billsDateFormatted = null;
            billsTaxAmountWithheldFormatted = null;
        }
        // The withholding row is hidden when the formatted tax amount is empty,
        // otherwise the raw tax amount decides.
        boolean hideWithholding = true;
        // Evaluated only when bit 0x10 records a non-empty formatted amount; otherwise it stays
        // false and the raw amount is never read.
        boolean hideForTaxAmount = (0x10L & dirtyFlags) != 0L
                ? StringUtils.isEmpty(bills != null ? bills.getTax_amount_withheld() : null, true)
                : false;
        long visibilityDirty = dirtyFlags & 0x3L;
        if (visibilityDirty != 0L) {
            // Example: a formatted amount of "12.00", with a raw amount that StringUtils.isEmpty
            // reports as non-empty, leaves hideWithholding false and the visibility at 0
            // (VISIBLE). A formatted amount of "" keeps hideWithholding true and gives GONE.
            if (!taxWithheldEmpty) {
                hideWithholding = hideForTaxAmount;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= hideWithholding ? 0x8L : 0x4L;
            }
            if (hideWithholding) {
                // withholdingVisibility starts at 0, which is View.VISIBLE, so only this branch
                // changes it.
                withholdingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, billsTotalFormatted);
            TextViewBindingAdapter.setText(this.dateText, billsDateFormatted);
            // The bill id goes on the number view's tag and the whole item on the root's tag; the
            // constructor cleared both tags for this use.
            this.billNumberText.setTag(billsBillId);
            TextViewBindingAdapter.setText(this.billNumberText, billsBillNumber);
            this.rootLayout.setTag(bills);
            this.withholdingLayout.setVisibility(withholdingVisibility);
            TextViewBindingAdapter.setText(this.amountAppliedText, billsAmountAppliedFormatted);
            TextViewBindingAdapter.setText(this.taxWithheldText, billsTaxAmountWithheldFormatted);
        }
        // The labels depend on no variable, so they are built only on a full invalidation, not on
        // every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            RobotoRegularTextView dateLabel = this.dateLabel;
            StringBuilder dateLabelBuilder = new StringBuilder();
            // Each label goes through LabelTextHelper with a string resource, a fresh
            // StringBuilder and the ": " separator; the target view is passed twice, first and
            // last.
            LabelTextHelper.setLabeledText(this.dateLabel, R.string.bill_date_label, dateLabelBuilder, ": ",
                    dateLabel);
            RobotoRegularTextView amountLabel = this.amountLabel;
            StringBuilder amountLabelBuilder = new StringBuilder();
            LabelTextHelper.setLabeledText(this.amountLabel, R.string.customer_payments_bill_amount,
                    amountLabelBuilder, ": ", amountLabel);
            RobotoRegularTextView withholdingLabel = this.withholdingLabel;
            StringBuilder withholdingLabelBuilder = new StringBuilder();
            LabelTextHelper.setLabeledText(this.withholdingLabel, R.string.customer_payments_withholdingtax,
                    withholdingLabelBuilder, ": ", withholdingLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
