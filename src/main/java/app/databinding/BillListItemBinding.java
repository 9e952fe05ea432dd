/*
 * Shows one BillsList record in a list row: three text views get values from the record's getters,
 * and the root layout's tag holds the bill id. The constructor maps the views, binds the included
 * base line item, clears the binding tags and calls invalidateAll, so the first pass fills every
 * view. setVariable stores the record and sets a dirty bit. executeBindings later reads and clears
 * the dirty bits under the same lock, then writes the values into the views. mDirtyFlags is the
 * only state these calls share.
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
import com.zoho.invoice.model.list.transaction.BillsList;
import com.zoho.zsm.R;

public final class BillListItemBinding extends BillListDataBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills; only the included base line
     * item is found by id, at slot 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // holds the calculated flags for detecting changes
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.base_line_item, 4);
    }

    public BillListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The private constructor casts slots 0 to 3 of the mapped array by position: slot 0 is
        // the root layout, slots 1 to 3 are the text views.
        this(root, bindingComponent, mapViews(bindingComponent, root));
    }

    private BillListItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent, (RobotoMediumTextView) bindings[1], (RobotoMediumTextView) bindings[2],
                (RobotoRegularTextView) bindings[3]);
        // Clears the tags the layout used to mark these views for binding; executeBindings later
        // reuses rootLayout's tag to hold the bill id.
        billNumberText.setTag(null);
        amountText.setTag(null);
        dateText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers this binding on the root view, so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes every view. If no record has been set
        // by then, the texts and the tag are set to null.
        invalidateAll();
    }

    // maps the layout's views and binds the included base line item before the views are handed on
    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // The array has five slots because the highest index used is 4, the included item.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        Object baseLineItem = bindings[4];
        // If no view was found for slot 4, the included layout is not bound.
        if (baseLineItem != null) {
            MoreOptionBinding.bind((View) baseLineItem);
        }
        return bindings;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is handled; any other id returns false and leaves the state
        // unchanged.
        if (14 == variableId) {
            // A null value is accepted; a value of any type other than BillsList throws
            // ClassCastException.
            billsList = (BillsList) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setVariable that runs during this
            // call leaves its own dirty bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String billsListTitle = null;
        String billsListAmount = null;
        String billsListBillNumber = null;
        String billsListBillId = null;
        BillsList billslist = billsList;

        // Mask 0x3 covers setVariable (0x1) and invalidateAll (0x2). For example, after
        // setVariable alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves all four values null, which clears the three texts and the tag.
            if (billslist != null) {
                billsListTitle = billslist.getBill_id();
                billsListAmount = billslist.getBill_number();
                billsListBillNumber = billslist.getAmount_formatted();
                billsListBillId = billslist.getDate_formatted();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The local names do not follow the getters: billNumberText gets getBill_number(),
            // amountText gets getAmount_formatted(), dateText gets getDate_formatted(), and the
            // root tag gets getBill_id().
            TextViewBindingAdapter.setText(this.billNumberText, billsListAmount);
            TextViewBindingAdapter.setText(this.amountText, billsListBillNumber);
            TextViewBindingAdapter.setText(this.dateText, billsListBillId);
            this.rootLayout.setTag(billsListTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped; 0x2 alone still passes the
            // 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // Every field change is reported as unhandled, so none of them marks this binding dirty.
        return false;
    }
}
