/*
 * Binds one payment link to a list row. bind maps the inflated row's views into seven slots,
 * builds the binding from slots 0 to 5, tags the root with the binding and calls invalidateAll.
 * bindRow writes the customer name, link number, expiry time, amount and status into the five text
 * slots, and clears all five when the link is null. The more-actions view is matched by its id,
 * not by a binding tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.PaymentLinksList;
import com.zoho.zsm.R;

/**
 * Binds a payment link (variable 14) to its row (payments_link_list_item): the customer and the amount, the link's
 * number and expiry, and its status. The row's more-actions icon (slot 6) is found by its id.
 */
public final class PaymentsLinkListItemBinding extends PaymentsLinkListItemBindingBase {

    /**
     * Maps a view id to its slot in the array that mapBindings returns; more_actions is the only
     * entry, at slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.more_actions, 6);
    }

    public final LinearLayout boundView0;
    public final RobotoMediumTextView boundView1;
    public final RobotoRegularTextView boundView2;
    public final RobotoRegularTextView boundView3;
    public final RobotoMediumTextView boundView4;
    public final RobotoMediumTextView boundView5;

    /**
     * Parameters come in text-slot order 1, 4, 5, 3, 2, not slot order; bind passes the array
     * entries in that same order, so changing one side means changing the other.
     */
    public PaymentsLinkListItemBinding(View root, LinearLayout boundView0, DataBindingComponent bindingComponent, RobotoMediumTextView boundView1,
            RobotoMediumTextView boundView4, RobotoMediumTextView boundView5, RobotoRegularTextView boundView3, RobotoRegularTextView boundView2) {
        super(root, boundView0, bindingComponent, boundView1, boundView4, boundView5, boundView3, boundView2);
        this.boundView0 = boundView0;
        this.boundView1 = boundView1;
        this.boundView2 = boundView2;
        this.boundView3 = boundView3;
        this.boundView4 = boundView4;
        this.boundView5 = boundView5;
    }

    /** The binding of an inflated row: its views mapped by their binding tags (slot 6 by its id). */
    public static PaymentsLinkListItemBinding bind(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root at 0, the five text views at 1 to 5, and more_actions at
        // 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        PaymentsLinkListItemBinding binding = new PaymentsLinkListItemBinding(root, (LinearLayout) bindings[0], bindingComponent, (RobotoMediumTextView) bindings[1],
                (RobotoMediumTextView) bindings[4], (RobotoMediumTextView) bindings[5], (RobotoRegularTextView) bindings[3], (RobotoRegularTextView) bindings[2]);
        // The root is tagged with this binding before invalidateAll runs, so the binding can be
        // found again from the row view.
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    @Override
    protected void bindRow(@Nullable PaymentLinksList link) {
        // Each text gets its field, or null when there is no link, so a null link empties all five
        // texts instead of keeping earlier values.
        TextViewBindingAdapter.setText(boundView1, link == null ? null : link.getCustomer_name());
        TextViewBindingAdapter.setText(boundView2, link == null ? null : link.getPayment_link_number());
        TextViewBindingAdapter.setText(boundView3, link == null ? null : link.getExpiry_time_formatted());
        TextViewBindingAdapter.setText(boundView4, link == null ? null : link.getPayment_amount());
        TextViewBindingAdapter.setText(boundView5, link == null ? null : link.getStatus_formatted());
    }
}
