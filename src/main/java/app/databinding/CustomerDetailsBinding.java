/*
 * Concrete data binding for a customer list row that shows a CustomersList item. A customer is set
 * through setVariable, which marks a dirty bit and requests a rebind. executeBindings later reads
 * the customer's name, status, email and formatted receivable, chooses text colours by whether the
 * status is active, and writes the values to the row's views. mDirtyFlags is shared by these
 * methods and is always read or written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.CustomersList;
import com.zoho.zsm.R;

public final class CustomerDetailsBinding extends CustomerDetailsBaseBinding {
    /**
     * Maps view ids that have no binding expression to slots in the array built by mapBindings.
     * contact_more_actions lands in slot 5, the last of six.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the customer changed and bit 0x2 means a full invalidation; executeBindings
     * redoes its work when either bit is set.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray surface = new SparseIntArray();
        sViewsWithIds = surface;
        surface.put(R.id.contact_more_actions, 5);
    }

    public CustomerDetailsBinding(DataBindingComponent bindingComponent, View root, RobotoRegularTextView balanceText, RobotoMediumTextView nameText, ConstraintLayout container, RobotoMediumTextView dueText, RobotoRegularTextView statusText) {
        super(bindingComponent, root, balanceText, nameText, container, dueText, statusText);
    }

    public CustomerDetailsBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree into six slots. Indices 0 to 4 hold the bound views
        // cast below, and index 5 holds the more-actions view listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CustomerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RobotoRegularTextView) bindings[1], (RobotoMediumTextView) bindings[2], (ConstraintLayout) bindings[0], (RobotoMediumTextView) bindings[4], (RobotoRegularTextView) bindings[3]);
        // Tagging the root lets the data-binding library find this binding again from the view.
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass binds every view, even before a customer
        // is set.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending customer bit rather than adding to it. Both values
            // still pass the 0x3 mask in executeBindings, so the pending work is not lost.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object view) {
        boolean variableSet = true;
        // 14 is the id of the bound customer variable
        if (14 == variableId) {
            // A non-customer object passed under this id fails the cast with ClassCastException. A
            // null is accepted and leads to null texts and inactive colours in executeBindings.
            mCustomer = (CustomersList) view;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else {
            // Returning false reports that this binding has no variable with the given id;
            // mDirtyFlags is left unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setVariable that arrives during
        // binding sets a fresh bit and schedules another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String outstandingBalanceFormatted = null;
        String status = null;
        String email = null;
        String customerName = null;
        CustomersList customer = mCustomer;
        boolean statusActive = false;
        int statusColor = 0;
        int statusColor1 = 0;
        int statusColor2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no customer, all four strings stay null and statusActive stays false, so the
            // row is drawn in inactive colours.
            if (customer != null) {
                // read customer.emailPlaceHolderValue
                email = customer.getEmailPlaceHolderValue();
                // read customer.status
                status = customer.getStatus();
                // read customer.contact_name
                customerName = customer.getContact_name();
                // read customer.outstanding_receivable_amount_formatted
                outstandingBalanceFormatted = customer.getOutstanding_receivable_amount_formatted();
            }

            if (status != null) {
                // read customer.status.equals("active")
                statusActive = status.equals("active");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusActive) {
                    dirtyFlags |= 0xa8L;
                } else {
                    dirtyFlags |= 0x54L;
                }
            }

            // Active customers get the common value colour on the name and status views and the
            // primary text colour on the due view. Otherwise all three use the inactive item
            // colour.
            if (statusActive) {
                statusColor = ViewDataBinding.getColorFromResource(nameText, R.color.common_value_color);
            } else {
                statusColor = ViewDataBinding.getColorFromResource(nameText, R.color.zf_inactive_item_color);
            }

            if (statusActive) {
                statusColor1 = ViewDataBinding.getColorFromResource(dueText, R.color.zb_primary_text);
            } else {
                statusColor1 = ViewDataBinding.getColorFromResource(dueText, R.color.zf_inactive_item_color);
            }

            if (statusActive) {
                statusColor2 = ViewDataBinding.getColorFromResource(statusText, R.color.common_value_color);
            } else {
                statusColor2 = ViewDataBinding.getColorFromResource(statusText, R.color.zf_inactive_item_color);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(balanceText, customerName);
            nameText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(nameText, customerName);
            // Storing the customer as the container's tag lets code holding only the view recover
            // the bound item.
            container.setTag(customer);
            TextViewBindingAdapter.setText(dueText, outstandingBalanceFormatted);
            dueText.setTextColor(statusColor1);
            statusText.setTextColor(statusColor2);
            TextViewBindingAdapter.setText(statusText, email);
        }
    }
}
