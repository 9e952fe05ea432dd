/*
 * Fills a transaction summary card from a Details model: the formatted date and its label, the
 * payment terms label and the formatted due date. setDetails, reached directly or through
 * setVariable with id 17, stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the model, decides
 * which of the two rows are visible and writes the four texts. With a null model every text is
 * cleared and both rows are hidden.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.zsm.R;

public final class TransactionDetailsBindingImpl extends DetailsSummaryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // The ids put in this map receive slots 7 and 8 in the array that mapBindings returns, so
        // these views are located by id rather than by binding tag; no field here keeps them.
        sViewsWithIds.put(R.id.payment_terms_text, 7);
sViewsWithIds.put(R.id.payment_terms_label_text, 8);
    }

    /**
     * Starts at -1 so every bit reads as pending, but the constructor's invalidateAll replaces it
     * with 0x2 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout lateFeeLayout;
    @NonNull
    public final LinearLayout dueDateLayout;

    public TransactionDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array is sized for nine views, which covers the tagged views plus the two ids
        // registered above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TransactionDetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RobotoRegularTextView) bindings[2], (RobotoRegularTextView) bindings[1],
                (RobotoRegularTextView) bindings[4], (RobotoRegularTextView) bindings[6]);

        ((CardView) bindings[0]).setTag(null);
// Slot 0 is the card root, slots 3 and 5 are the two rows kept here, and slots 1, 2, 4 and 6 go to
// the superclass text fields. Tags are cleared because mapBindings needed them only to locate the
// views.
this.lateFeeLayout = (LinearLayout) bindings[3];
this.lateFeeLayout.setTag(null);
this.dueDateLayout = (LinearLayout) bindings[5];
this.dueDateLayout.setTag(null);
this.titleText.setTag(null);
this.secondaryLabel.setTag(null);
this.amountText.setTag(null);
this.balanceText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // A value that is not a Details instance makes this cast throw ClassCastException.
            setDetails((Details) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable Details Details) {
        this.details = Details;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending invalidateAll bit is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one lock means a setDetails arriving during the
            // view writes schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Details details = this.details;
        String paymentTermsLabel = null;
        String dueDateFormatted = null;
        String dateLabel = null;
        String dateFormatted = null;
        boolean hasPaymentTerms = false;
        int dueDateVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (details != null) {
                paymentTermsLabel = details.getPayment_terms_label();
                dueDateFormatted = details.getDue_date_formatted();
                // getDateLabel receives the context of the root view, while the other three values
                // are plain getters.
                dateLabel = details.getDateLabel(getRoot().getContext());
                dateFormatted = details.getDate_formatted();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            boolean paymentTermsLabelIsEmpty = TextUtils.isEmpty(paymentTermsLabel);
            boolean dueDateIsEmpty = TextUtils.isEmpty(dueDateFormatted);
            if((dirtyFlags & 0x3L) != 0) {
                if(dueDateIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            hasPaymentTerms = !paymentTermsLabelIsEmpty;
            dueDateVisibility = (dueDateIsEmpty) ? View.GONE : View.VISIBLE;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPaymentTerms) {
                        // Bit 0x20 is set only on the local copy. It gates the type lookup below,
                        // so the type is read only when a payment terms label exists.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        String type = null;

        boolean notLateFee = false;

        int lateFeeLayoutVisibility = 0;
        if ((dirtyFlags & 0x20L) != 0) {
            if (details != null) {
                type = details.getType();
            }
            // A null type counts as not a late fee. For example, a present label with type
            // "late_fee" gives notLateFee false, and any other type gives true.
            notLateFee = !((type != null) ? type.equals("late_fee") : false);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Payment terms are shown only when present and the transaction is not a late fee
            boolean showPaymentTerms = hasPaymentTerms ? notLateFee : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(showPaymentTerms) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // lateFeeLayout is the row whose visibility follows the payment terms test; with no
            // label, or with a late fee, it is GONE.
            lateFeeLayoutVisibility = (showPaymentTerms) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // amountText shows the payment terms label and balanceText the due date, so each row's
            // text and its visibility derive from the same string.
            this.lateFeeLayout.setVisibility(lateFeeLayoutVisibility); this.dueDateLayout.setVisibility(dueDateVisibility); TextViewBindingAdapter.setText(this.titleText, dateFormatted);
            TextViewBindingAdapter.setText(this.secondaryLabel, dateLabel);
            TextViewBindingAdapter.setText(this.amountText, paymentTermsLabel);
            TextViewBindingAdapter.setText(this.balanceText, dueDateFormatted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit with 0x2, which the 0x3 checks in executeBindings still
                // catch.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
