/*
 * Binds one PaymentListDetails object to a payment list row. setVariable stores the object and
 * marks it dirty. executeBindings later copies its strings into text views, shows or hides two
 * layouts depending on whether the reference and balance strings are empty, and tags the outer
 * layout with the payment id. The long mDirtyFlags is guarded by synchronized(this) and shared by
 * setVariable, invalidateAll, hasPendingBindings and executeBindings: bit 0x1 means the variable
 * changed and 0x2 means a full rebind. Two label texts depend on no variable and are set only on a
 * full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class PaymentListItemBindingImpl extends PaymentListItemBinding {

    /**
     * Maps the payment_mode_and_date id to slot 11 of the 12-slot array that mapBindings fills, so
     * that view is found by its id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zoho.zsm.R.id.payment_mode_and_date, 11);
    }
    // views
    @NonNull
    public final LinearLayout paymentLayout;
    @NonNull
    public final RobotoRegularTextView unusedAmountText;
    @NonNull
    public final LinearLayout referenceLayout;

    public PaymentListItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree once and returns the 12 views indexed by slot;
        // the private constructor then hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private PaymentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 2, 5, 3, 4, 1, 10 and 9 are passed in the superclass constructor's parameter
        // order, while slots 0, 6 and 8 become the three fields declared here.
        super(bindingComponent, root
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[7]
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[3]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[4]
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[1]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[10]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[9]
            );
        // Each bound view's tag is cleared after mapping so no layout marker stays in it;
        // paymentLayout's tag is later reused to hold the payment id.
        this.paymentNumberText.setTag(null);
        this.paymentLayout = (LinearLayout) bindings[0];
        this.paymentLayout.setTag(null);
        this.unusedAmountText = (RobotoRegularTextView) bindings[6];
        this.unusedAmountText.setTag(null);
        this.referenceLayout = (LinearLayout) bindings[8];
        this.referenceLayout.setTag(null);
        this.paymentAmountText.setTag(null);
        this.container.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.referenceText.setTag(null);
        this.amountText.setTag(null);
        this.modeText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones field value with 0x2 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Writing 0x2 instead of OR-ing it drops a pending 0x1, which changes nothing because the
        // 0x3 mask in executeBindings treats both bits alike.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that setVariable and executeBindings use, so a flag set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14 is accepted, and any other id returns false. The value is cast
        // without a type check, so an object of another type throws ClassCastException.
        if (14 == variableId) {
            this.paymentListDetails = (com.zoho.invoice.model.payments.PaymentListDetails) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners are notified before the rebind is requested; the views are updated later,
            // not inside this call.
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reaching this method triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVariable that arrives while the
        // views are being updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentListDetailsReferenceNumber = null;
        java.lang.String paymentListDetailsPaymentNumber = null;
        java.lang.String paymentListDetailsBalanceFormatted = null;
        java.lang.String paymentListDetailsAmountFormatted = null;
        java.lang.String paymentListDetailsDateFormatted = null;
        java.lang.String paymentListDetailsPaymentMode = null;
        java.lang.String paymentListDetailsPaymentId = null;
        java.lang.String paymentTitle = null;
        int modeReferenceLayoutVisibleGone = 0;
        int modeContainerVisibleGone = 0;
        com.zoho.invoice.model.payments.PaymentListDetails paymentListDetails = this.paymentListDetails;

        // Either bit 0x1 or 0x2 recomputes every value. A null paymentListDetails leaves all
        // strings null, and since TextUtils.isEmpty(null) is true, referenceLayout and container
        // both become GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (paymentListDetails != null) {
                    // read paymentListDetails.reference_number
                    paymentListDetailsReferenceNumber = paymentListDetails.getReference_number();
                    // read paymentListDetails.balance_formatted
                    paymentListDetailsBalanceFormatted = paymentListDetails.getBalance_formatted();
                    // read paymentListDetails.payment_number
                    paymentListDetailsPaymentNumber = paymentListDetails.getPayment_number();
                    // read paymentListDetails.amount_formatted
                    paymentListDetailsAmountFormatted = paymentListDetails.getAmount_formatted();
                    // read paymentListDetails.date_formatted
                    paymentListDetailsDateFormatted = paymentListDetails.getDate_formatted();
                    // read paymentListDetails.payment_mode
                    paymentListDetailsPaymentMode = paymentListDetails.getPayment_mode();
                    // read paymentListDetails.payment_id
                    paymentListDetailsPaymentId = paymentListDetails.getPayment_id();
                }


                // read !TextUtils.isEmpty(paymentListDetails.reference_number)
                boolean paymentListDetailsReferenceNumberIsEmptyModeReferenceLayo = !android.text.TextUtils.isEmpty(paymentListDetailsReferenceNumber);
                // read !TextUtils.isEmpty(paymentListDetails.balance_formatted)
                boolean paymentListDetailsBalanceFormattedIsEmptyModeContainerVisi = !android.text.TextUtils.isEmpty(paymentListDetailsBalanceFormatted);
                // The title is the payment_amount resource text, then "# ", then the payment
                // number; for number "PY-7" the row shows the resource text followed by "# PY-7".
                // Java string concatenation turns a null number into the text "null".
                paymentTitle = this.referenceText.getResources().getString(R.string.zohoinvoice_android_invoice_menu_payment_amount) + "# "
                        + paymentListDetailsPaymentNumber;
                if ((dirtyFlags & 0x3L) != 0) {
                        // These branch bits are set only in the local copy; mDirtyFlags never
                        // receives them.
                        dirtyFlags |= paymentListDetailsReferenceNumberIsEmptyModeReferenceLayo ? 0x4L : 0x8L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= paymentListDetailsBalanceFormattedIsEmptyModeContainerVisi ? 0x10L : 0x20L;
                }
                modeReferenceLayoutVisibleGone = ((paymentListDetailsReferenceNumberIsEmptyModeReferenceLayo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modeContainerVisibleGone = ((paymentListDetailsBalanceFormattedIsEmptyModeContainerVisi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The values go out as computed: the balance fills paymentNumberText, the reference number
        // fills amountText, the payment mode fills statusText and the built title fills
        // referenceText. Container visibility follows the balance, and referenceLayout visibility
        // follows the reference number.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentNumberText, paymentListDetailsBalanceFormatted);
            this.paymentLayout.setTag(paymentListDetailsPaymentId);
            this.referenceLayout.setVisibility(modeReferenceLayoutVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentAmountText, paymentListDetailsAmountFormatted);
            this.container.setVisibility(modeContainerVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, paymentListDetailsDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, paymentListDetailsPaymentMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, paymentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, paymentListDetailsReferenceNumber);
        }
        // Among the writes to the flags, bit 0x2 comes only from invalidateAll, so these labels
        // are rebuilt on a full rebind and skipped when only the payment changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // label texts built from string resources followed by ": "
            LabelTextHelper.setLabeledText(this.unusedAmountText, R.string.zb_unused_amount, new StringBuilder(), ": ", this.unusedAmountText);
            LabelTextHelper.setLabeledText(this.modeText, R.string.zb_invoice_Ref, new StringBuilder(), ": ", this.modeText);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before the
     * first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
