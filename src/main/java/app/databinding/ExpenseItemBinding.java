/*
 * Data binding for an expense list row: setVariable stores an ExpenseList under variable id 14 and
 * schedules a rebind. executeBindings then copies its formatted total, account name, date, status
 * and optional customer and paid-through names into the row's views. Bit 0x1 marks a new expense
 * and 0x2 a full rebind; both are set under the object's lock and cleared when executeBindings
 * takes its snapshot. The status text color comes from the raw status string, and the customer and
 * paid-through rows are hidden when their names are empty.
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
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.ExpenseList;
import com.zoho.zsm.R;

public final class ExpenseItemBinding extends ExpenseDetailsBinding {

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll resets it to 0x2
     * before any binding pass runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout paidThroughLayout;

    @NonNull
    public final RobotoRegularTextView paidThroughText;

    @NonNull
    public final LinearLayout customerLayout;

    @NonNull
    public final RobotoRegularTextView customerText;

    public ExpenseItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects this layout's nine views into an array indexed 0 to 8. The private
        // constructor unpacks that array by position, so each index must match the view type it is
        // cast to.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    // Views are mapped once and then handed to the superclass
    private ExpenseItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (LinearLayout) bindings[0], bindingComponent, (RobotoMediumTextView) bindings[2],
                (RobotoMediumTextView) bindings[1], (RobotoRegularTextView) bindings[3],
                (RobotoSlabRegularTextView) bindings[4]);
        // Clears the tags of the mapped views, so later setTag calls start from null, such as the
        // expense id on contentLayout.
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.paidThroughLayout = (LinearLayout) bindings[5];
        this.paidThroughLayout.setTag(null);
        this.paidThroughText = (RobotoRegularTextView) bindings[6];
        this.paidThroughText.setTag(null);
        this.customerLayout = (LinearLayout) bindings[7];
        this.customerLayout.setTag(null);
        this.customerText = (RobotoRegularTextView) bindings[8];
        this.customerText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2 set. Until an expense is set, that pass writes
        // null texts, hides both optional rows and uses the confirmed_status color.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, and false only after executeBindings has cleared them.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false, so callers can
        // tell an unknown id was ignored.
        if (14 == variableId) {
            this.expense = (ExpenseList) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int paidThroughTextVISIBLE = 0;
        int customerTextVISIBLE = 0;
        int statusColor = 0;
        java.lang.String expenseCustomerName = null;
        java.lang.String expensePaidThroughAccountName = null;
        java.lang.String expenseTotal_formatted = null;
        java.lang.String expenseDate_formatted = null;
        java.lang.String expenseAccount_name = null;
        java.lang.String expenseStatus_formatted = null;
        java.lang.String expenseId = null;
        // Snapshot and reset happen together under the lock. A setVariable call after this point
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpenseList expense = this.expense;

        // Either a new expense (0x1) or a full rebind (0x2) recomputes every value. With a null
        // expense, every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String expenseStatus = null;
            int contentLayoutid_confirmed_status;

            if (expense != null) {
                expenseDate_formatted = expense.getDate_formatted();
                expenseCustomerName = expense.getCustomerName();
                expenseAccount_name = expense.getAccount_name();
                expenseStatus_formatted = expense.getStatus_formatted();
                expenseId = expense.getExpense_id();
                expenseTotal_formatted = expense.getTotal_formatted();
                expensePaidThroughAccountName = expense.getPaidThroughAccountName();
                expenseStatus = expense.getStatus();
            }

            boolean customerNameEmpty = TextUtils.isEmpty(expenseCustomerName);
            boolean paidThroughAccountNameEmpty = TextUtils.isEmpty(expensePaidThroughAccountName);
            // The match is exact and case-sensitive. For example, "reimbursed" gives
            // R.color.accepted_fill, while a null status or any unlisted value such as
            // "Reimbursed" falls back to R.color.confirmed_status.
            if (expenseStatus != null) {
                switch(expenseStatus) {
                    case "unbilled" :
                    {
                        contentLayoutid_confirmed_status = R.color.zb_pending_status;
                        break;
                    }
                    case "reimbursed" :
                    {
                        contentLayoutid_confirmed_status = R.color.accepted_fill;
                        break;
                    }
                    case "invoiced" :
                    {
                        contentLayoutid_confirmed_status = R.color.failure_red;
                        break;
                    }
                    case "nonbillable" :
                    {
                        contentLayoutid_confirmed_status = R.color.non_billable_fill;
                        break;
                    }
                    default :
                    {
                        contentLayoutid_confirmed_status = R.color.confirmed_status;
                    }
                }
            }
            else {
                contentLayoutid_confirmed_status = R.color.confirmed_status;
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(customerNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paidThroughAccountNameEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // TextUtils.isEmpty treats null and "" alike, so a missing customer name sets the
            // whole customer row to GONE and it takes no space.
            customerTextVISIBLE = customerNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            paidThroughTextVISIBLE = paidThroughAccountNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // Turns the chosen color resource into a color int through the root view's context
            // resources.
            statusColor = getRoot().getContext().getResources().getColor(contentLayoutid_confirmed_status);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, expenseTotal_formatted);
            TextViewBindingAdapter.setText(this.totalText, expenseAccount_name);
            TextViewBindingAdapter.setText(this.titleText, expenseDate_formatted);
            // The row's content layout carries the expense id as its tag, and the tag is null when
            // no expense is set.
            this.contentLayout.setTag(expenseId);
            this.paidThroughLayout.setVisibility(paidThroughTextVISIBLE);
            TextViewBindingAdapter.setText(this.paidThroughText, expensePaidThroughAccountName);
            this.customerLayout.setVisibility(customerTextVISIBLE);
            TextViewBindingAdapter.setText(this.customerText, expenseCustomerName);
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.statusText, expenseStatus_formatted);
        }
    }
}
