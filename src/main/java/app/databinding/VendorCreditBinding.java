/*
 * Concrete data binding for a vendor credit list row. It maps the inflated views into an array,
 * binds the included line item, and passes the views to VendorCreditBindingBase. setVariable
 * stores a VendorCreditsList and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views they cover: amount, date, number and the root tag from the credit, and the date label from
 * a string resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.VendorCreditsList;
import com.zoho.zsm.R;

public final class VendorCreditBinding extends VendorCreditBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 2 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootView;

    static {
        VendorCreditBinding.sViewsWithIds.put(R.id.base_line_item, 5);
    }

    public VendorCreditBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings fills a 6-slot array from the layout's views, and bindIncludes then binds
        // slot 5 before the private constructor reads the array.
        this(view, bindingComponent, bindIncludes(ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VendorCreditBinding.sViewsWithIds)));
    }

    private VendorCreditBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(view, bindingComponent, (RobotoMediumTextView) bindings[2], (RobotoMediumTextView) bindings[1],
                (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[3]);
        // Clearing each view's tag removes the binding marker data binding places on inflated
        // views. The root tag is later set to the vendor credit id.
        this.amountText.setTag((Object)null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag((Object)null);
        super.dateText.setTag((Object)null);
        super.dateLabel.setTag((Object)null);
        super.numberText.setTag((Object)null);
        this.setRootTag(view);
        // This sets dirty bit 0x2 and requests a rebind, so the first executeBindings fills the
        // date label even if no vendor credit has been set.
        this.invalidateAll();
    }

    // Binds the included line item layout; the resulting binding is not kept.
    private static Object[] bindIncludes(final Object[] bindings) {
        // Slot 5 comes from R.id.base_line_item in sViewsWithIds. It is null when no view with
        // that id was found, and then the bind is skipped.
        final Object lineItem = bindings[5];
        if (lineItem != null) {
            MoreOptionBinding.bind((View) lineItem);
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and zeroing the flags together in one lock means a setVariable that runs during
        // binding leaves a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VendorCreditsList vendorCredit = super.vendorCredit;
        String text;
        String vendor_credit_id;
        String vendor_credit_number;
        String amount_formatted;
        // With a null vendorCredit, the else branch sets all four strings to null, so the text
        // views are cleared and the root tag becomes null.
        if ((dirtyFlags & 0x3L) != 0x0L && vendorCredit != null) {
            vendor_credit_number = vendorCredit.getVendor_credit_number();
            vendor_credit_id = vendorCredit.getVendor_credit_id();
            text = vendorCredit.getDate_formatted();
            amount_formatted = vendorCredit.getAmount_formatted();
        }
        else {
            amount_formatted = (text = (vendor_credit_id = (vendor_credit_number = null)));
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.amountText, amount_formatted);
            this.rootView.setTag((Object)vendor_credit_id);
            TextViewBindingAdapter.setText(super.dateText, text);
            TextViewBindingAdapter.setText(super.numberText, vendor_credit_number);
        }
        // For example, after construction the flags are 2, so both blocks run. A later setVariable
        // sets only bit 0x1, so the texts refresh but the label is not rebuilt.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // The label is the resource string followed by ": ", built in a new StringBuilder each
            // time so no text carries over from an earlier pass.
            LabelTextHelper.setLabeledText(this.dateLabel, R.string.zohoinvoice_android_expense_date, new StringBuilder(), ": ", this.dateLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from setVariable or invalidateAll until the next executeBindings zeroes
            // the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // It always returns false, so a change on any observed field never schedules a rebind
        // here.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 14 is accepted; any other id returns false and changes nothing.
        if (14 == variableId) {
            super.vendorCredit = (VendorCreditsList)variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            // This notifies listeners of the change under id 14, then schedules a rebind so
            // executeBindings applies the new credit.
            this.notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
