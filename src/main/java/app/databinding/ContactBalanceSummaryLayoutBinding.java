/*
 * Shows one currency line of a contact's balance from three variables: the summary, a type string
 * and an isLast flag. Each setter stores its value and calls invalidateAll, which sets one dirty
 * flag and requests a rebind. executeBindings then clears the flag under the lock and writes all
 * three texts and the divider visibility in one pass. The constructor also calls invalidateAll, so
 * a fresh binding draws once even with nothing set, showing empty texts and a visible divider.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.contact.ContactCurrencySummary;
import com.zoho.zsm.R;

/**
 * Data binding of contact_balance_summary_layout: one currency row of a contact's receivables or
 * payables (type "receivables" or "payables"): the currency code, the outstanding amount and the
 * unused credits; the divider under it is hidden on the last row.
 */
public final class ContactBalanceSummaryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RobotoMediumTextView currencyCodeText;
    @NonNull
    public final RobotoMediumTextView outstandingText;
    @NonNull
    public final RobotoMediumTextView unusedCreditsText;
    @NonNull
    public final View divider;

    @Nullable
    private ContactCurrencySummary summary;
    @Nullable
    private String type;
    @Nullable
    private Boolean isLast;

    /** Set when a variable changed or everything is to be bound again. */
    private boolean mDirty = true;

    public ContactBalanceSummaryLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the five views the layout marks for binding into an array by
        // binding index; the private constructor then reads them by position.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ContactBalanceSummaryLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        currencyCodeText = (RobotoMediumTextView) bindings[1];
        outstandingText = (RobotoMediumTextView) bindings[2];
        unusedCreditsText = (RobotoMediumTextView) bindings[3];
        divider = (View) bindings[4];
        // The binding tags used by mapBindings are cleared once the views are captured, and
        // setRootTag stores this binding on the root so it can be found from the view again.
        rootLayout.setTag(null);
        currencyCodeText.setTag(null);
        outstandingText.setTag(null);
        unusedCreditsText.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ContactBalanceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_balance_summary_layout, parent, false);
        // A null parent is tolerated here: the view is attached only when attachToParent is true
        // and parent exists.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ContactBalanceSummaryLayoutBinding(root, null);
    }

    public void setSummary(@Nullable ContactCurrencySummary summary) {
        this.summary = summary;
        invalidateAll();
    }

    public void setType(@Nullable String type) {
        this.type = type;
        invalidateAll();
    }

    public void setIsLast(@Nullable Boolean isLast) {
        this.isLast = isLast;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Returning early when nothing is dirty makes repeated calls do no work; clearing the
            // flag inside the lock means a setter running during the pass sets it again and
            // requests another rebind.
            if (!mDirty) {
                return;
            }
            mDirty = false;
        }
        ContactCurrencySummary data = summary;
        // Only the exact string payables selects payable amounts; receivables, null or any other
        // type shows receivable amounts, and a null summary blanks all three texts.
        boolean payables = "payables".equals(type);
        currencyCodeText.setText(data != null ? data.getCurrency_code() : null);
        outstandingText.setText(data == null ? null
                : payables ? data.getOutstanding_payable_amount_formatted() : data.getOutstanding_receivable_amount_formatted());
        unusedCreditsText.setText(data == null ? null
                : payables ? data.getUnused_credits_payable_amount_formatted() : data.getUnused_credits_receivable_amount_formatted());
        // Only Boolean.TRUE hides the divider; false and null both keep it visible, so an unset
        // isLast still draws a divider.
        divider.setVisibility(Boolean.TRUE.equals(isLast) ? View.GONE : View.VISIBLE);
    }
}
