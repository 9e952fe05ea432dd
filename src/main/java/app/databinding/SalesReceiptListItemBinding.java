/*
 * Fills a list row from a sales receipt object: five text views show its receipt number, total,
 * date, contact name and payment mode, and the row's root keeps the receipt as its tag.
 * setVariable stores the receipt and marks it dirty; executeBindings then writes every view in one
 * pass. Views are found once through mapBindings into an eight-slot array, and the constructor
 * forces a first full pass with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.SalesReceiptList;
import com.zoho.zsm.R;

public final class SalesReceiptListItemBinding extends GeneratedListItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two ids are looked up by id into slots 6 and 7. Slots 0 to 5 hold the root and the
        // five text views that the constructor takes.
        sViewsWithIds.put(R.id.vendor_credit_list_item_layout, 6);
        sViewsWithIds.put(R.id.divider,7);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x2 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public SalesReceiptListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings.
    private SalesReceiptListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root,
    (RobotoMediumTextView) bindings[1],
    (RobotoRegularTextView) bindings[2]
    ,
    (RobotoRegularTextView) bindings[5]
    ,
    (RobotoMediumTextView) bindings[4]
    ,
    (RobotoRegularTextView) bindings[3]
    );
        // Tags are cleared on each view here, so the only tag set afterwards is the root's, which
        // executeBindings fills with the bound receipt.
        this.contactNameText.setTag(null);
        this.dateText.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.paymentModeText.setTag(null);
        this.totalText.setTag(null);
        this.receiptNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock that setVariable also uses, so a receipt set
        // during a pass is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SalesReceiptList salesReceiptList = salesReceipt;
        // Mask 0x3 covers bit 0x1, set when a new receipt arrives, and bit 0x2, set by
        // invalidateAll. Either one rewrites all five texts and the tag.
        long receiptDirty = dirtyFlags & 0x3L;
        String contactName;
        String date_formatted;
        String receipt_number;
        String payment_mode;
        String total_formatted;
        if (receiptDirty != 0 && salesReceiptList != null) {
            receipt_number = salesReceiptList.getReceipt_number();
            total_formatted = salesReceiptList.getTotal_formatted();
            date_formatted = salesReceiptList.getDate_formatted();
            contactName = salesReceiptList.getContact_name();
            payment_mode = salesReceiptList.getPayment_mode();
        } else {
            receipt_number = null;
            total_formatted = null;
            date_formatted = null;
            contactName = null;
            payment_mode = null;
        }
        if (receiptDirty != 0) {
            TextViewBindingAdapter.setText(this.contactNameText, contactName);
            TextViewBindingAdapter.setText(this.dateText, date_formatted);
            this.constraintRoot.setTag(salesReceiptList);
            TextViewBindingAdapter.setText(this.paymentModeText, payment_mode);
            TextViewBindingAdapter.setText(this.totalText, total_formatted);
            TextViewBindingAdapter.setText(this.receiptNumberText, receipt_number);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only variable id 14 is accepted, and the cast throws ClassCastException if the object is
        // not a SalesReceiptList. Any other id returns false with nothing changed.
        if (14 == variableId) {
            this.salesReceipt = (SalesReceiptList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public final boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
