/*
 * Data-binding implementation that writes a record's primary and secondary text into two text
 * views and tags the root layout with the record itself. setVariable stores the record and sets
 * bit 0, and invalidateAll sets bit 1. executeBindings snapshots and clears mDirtyFlags under the
 * lock, then refreshes all three targets when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;

public final class TransactionSummaryBinding extends  BaseTransactionSummaryBinding {

    // bit 0: recordDetails, bit 1: full rebind
    public long mDirtyFlags;

    /**
     * This constructor only forwards to the base class: it neither tags the root nor calls
     * invalidateAll. mDirtyFlags therefore stays 0, and nothing is bound until a variable is set
     * or invalidateAll is called.
     */
    public TransactionSummaryBinding(View root, LinearLayout rootLayout, DataBindingComponent bindingComponent, RobotoMediumTextView primaryText, RobotoMediumTextView secondaryText) {
        super(root, rootLayout, bindingComponent, primaryText, secondaryText);
    }

    public TransactionSummaryBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills three slots with no extra id map: slot 0 is the root layout, slot 2
        // becomes primaryText and slot 1 becomes secondaryText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TransactionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(root, (android.widget.LinearLayout) bindings[0], bindingComponent, (RobotoMediumTextView) bindings[2], (RobotoMediumTextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 is the only variable accepted; any other id returns false.
        if (14 == variableId) {
            this.recordDetails = (records.RecordDetails) variable;
            synchronized (this) {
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        records.RecordDetails recordDetails = this.recordDetails;
        java.lang.String recordDetailsBValue = null;
        java.lang.String recordDetailsCValue = null;

        // Both bits share the mask 0x3, so a new record and a full rebind do the same work. A null
        // record leaves both texts null and clears the root's tag.
        if ((dirtyFlags & 0x3L) != 0) {


            if (recordDetails != null) {
                recordDetailsBValue = recordDetails.getPrimaryText();
                recordDetailsCValue = recordDetails.getSecondaryText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, recordDetailsBValue);
            TextViewBindingAdapter.setText(this.secondaryText, recordDetailsCValue);
            this.rootLayout.setTag(recordDetails);
        }
    }
}
