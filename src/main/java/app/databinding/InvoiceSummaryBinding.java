/*
 * Data-binding implementation for an invoice row. setVariable stores a filter type string or an
 * InvoiceList, marks a dirty bit and requests a rebind. executeBindings then reads only the
 * properties those bits require and writes them to the date, number and amount views and to the
 * root's tag. The filter value "applied_invoices" selects the applied amount; any other value, or
 * null, selects the credited amount. mDirtyFlags is the shared state, read and cleared under the
 * object's lock.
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
import com.zoho.invoice.model.list.transaction.InvoiceList;
import com.zoho.zsm.R;

public final class InvoiceSummaryBinding extends  BaseInvoiceSummaryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 4 in the mapped bindings array is reserved for the base_line_item view, which the
        // constructor binds as an included layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_line_item, 4);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    // bit 0: filterType, bit 1: invoice, bit 2: full rebind; bits 3 and 4 pick the amount source
    public long mDirtyFlags = -1;

    public InvoiceSummaryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects five views into an array, and the private constructor's casts rely
        // on each view's index in that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InvoiceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                root,
                bindingComponent,
                (RobotoMediumTextView) bindings[2],
                (RobotoMediumTextView) bindings[1],
                (RobotoRegularTextView) bindings[3]
        );
        Object childBinding;
        childBinding = bindings[4];
        if (childBinding != null) {
            MoreOptionBinding.bind((View) childBinding);
        }
        // Tags on the bound views are cleared, and then setRootTag and invalidateAll run so that
        // the first executeBindings fills every view.
        amountView.setTag(null);
        dateView.setTag(null);
        numberView.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone stands for a full rebind. The masks 0x7 and 0x6 both include it, and 0x7
            // also sets one amount bit, so every view is refreshed.
            mDirtyFlags = 4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised variable sets its own bit before requesting a rebind; an unrecognised id
        // returns false and changes nothing.
        if (35 == variableId) {
            this.filterType = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else if (14 == variableId) {
            this.invoice = (InvoiceList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock lets setVariable mark new changes while
        // this pass runs, without those changes being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountViewGetText = null;
        java.lang.String dateViewGetText = null;
        java.lang.String numberViewGetText = null;
        java.lang.String mboundView0AndroidTextAll = null;
        boolean appliedInvoices = false;
        java.lang.String creditedAmountFormatted = null;
        java.lang.String amountAppliedFormatted = null;
        java.lang.String filterType = this.filterType;
        InvoiceList invoice = this.invoice;

        if ((dirtyFlags & 0x7L) != 0) {


                // read filterType.equals("applied_invoices")
                if (filterType != null) {
                    appliedInvoices = filterType.equals("applied_invoices");
                }
            // Choosing bit 0x10 or 0x8 here decides which amount is read below. Example:
            // setVariable(35, "applied_invoices") leaves the flags at 0x1, so appliedInvoices is
            // true and the flags become 0x11. Because 0x11 & 0x6 is 0, date and number are left
            // untouched, only getAmount_applied_formatted is read, and amountView shows that
            // value.
            if((dirtyFlags & 0x7L) != 0) {
                if(appliedInvoices) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null invoice these stay null, so the date and number views get null text
                // and the root's tag becomes null.
                if (invoice != null) {
                    // read invoice.getDate_formatted()
                    dateViewGetText = invoice.getDate_formatted();
                    // read invoice.getInvoice_id()
                    mboundView0AndroidTextAll = invoice.getInvoice_id();
                    // read invoice.getInvoice_number()
                    numberViewGetText = invoice.getInvoice_number();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (invoice != null) {
                    if((dirtyFlags & 0x8L) != 0) {
                        // read invoice.getCredited_amount_formatted()
                        creditedAmountFormatted = invoice.getCredited_amount_formatted();
                    }
                    if((dirtyFlags & 0x10L) != 0) {
                        // read invoice.getAmount_applied_formatted()
                        amountAppliedFormatted = invoice.getAmount_applied_formatted();
                    }
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                if (appliedInvoices) {
                        amountViewGetText = amountAppliedFormatted;
                }
                else {
                        amountViewGetText = creditedAmountFormatted;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, amountViewGetText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, dateViewGetText);
            TextViewBindingAdapter.setText(this.numberView, numberViewGetText);
            this.mboundView0.setTag(mboundView0AndroidTextAll);
        }
    }
}
