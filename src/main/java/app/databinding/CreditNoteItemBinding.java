/*
 * Binds one credit-note row in a list from a CreditNoteList item. Setting the item marks bit 1,
 * and invalidateAll marks bit 2. executeBindings copies and clears those bits under the lock, then
 * acts on them. When either bit is set, it reads the item's formatted strings into the row's text
 * views, colours the status text from the status, hides detailsLayout when the balance is empty,
 * and tags the root with the credit-note id. Only on a full invalidation does it also write the
 * two static labelled texts.
 */
package app.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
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
import com.zoho.invoice.model.list.transaction.CreditNoteList;
import com.zoho.zsm.R;

import entity.EntityUtils;

public final class CreditNoteItemBinding extends CreditNoteListItemBinding {
    /**
     * Maps the date-and-status layout id to binding index 9. Indices 0 to 8 come from the tagged
     * views in the layout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final LinearLayout root;
    /**
     * Starts with every bit set, but the constructor immediately replaces it with 2 through
     * invalidateAll. Bit 1 means a new list item, and bit 2 means a full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.date_and_status_layout, 9);
    }

    /**
     * No included layouts are passed (null), and 10 slots cover indices 0 through 9 of the row's
     * views.
     */
    public CreditNoteItemBinding(@NonNull final View root, @Nullable final DataBindingComponent dataBindingComponent) {
        this(
                dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 10, null, viewIdMap)
        );
    }

    private CreditNoteItemBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        super(
                dataBindingComponent,
                root,
                (RobotoMediumTextView) bindings[2],
                (RobotoRegularTextView) bindings[8],
                (LinearLayout) bindings[6],
                (RobotoRegularTextView) bindings[7],
                (RobotoRegularTextView) bindings[4],
                (RobotoRegularTextView) bindings[3],
                (RobotoMediumTextView) bindings[1],
                (RobotoSlabRegularTextView) bindings[5]
        );
        // Index 0 is the row's LinearLayout root. Indices 1 to 8 were passed to the super
        // constructor above.
        this.root = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on, so each view's tag is free. The
        // root's tag is reused later to hold the credit-note id.
        this.root.setTag(null);
        titleText.setTag(null);
        dateText.setTag(null);
        detailsLayout.setTag(null);
        statusText.setTag(null);
        amountText.setTag(null);
        balanceText.setTag(null);
        totalText.setTag(null);
        numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable final Object value) {
        // Variable 14 is the credit-note list item. It sets bit 1 only, so the static labels are
        // not rewritten when rows are recycled with new items.
        if (14 == variableId) {
            this.mCreditNoteList = (CreditNoteList) value;
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // This row observes no fields, so no change notification ever marks it dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long bindingDirtyFlags;
        synchronized(this) {
            bindingDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CreditNoteList creditNoteListValue = mCreditNoteList;
        // Bits 1 and 2 both need the item's values. For example, a fresh row has 2 & 3 = 2 and a
        // new item gives 1 & 3 = 1; either way the values are read.
        long listDirtyFlags = bindingDirtyFlags & 3L;
        int balanceVisibility = 0;
        String creditNoteListTotalFormatted = null;
        String creditNoteListDateFormatted;
        String creditNoteListBalance;
        String creditNoteListStatusFormatted;
        String creditNoteListCreateNumber;
        int statusColor;
        String creditNoteListCreateId;

        if (listDirtyFlags != 0L) {
            Resources resources = getRoot().getContext().getResources();
            String creditNoteStatus;
            // A null item leaves every string null. The status colour is then whatever
            // getStatusColorFor returns for a null status.
            if (creditNoteListValue != null) {
                creditNoteListDateFormatted = creditNoteListValue.getDate_formatted();
                creditNoteListBalance = creditNoteListValue.getBalance_formatted();
                creditNoteListStatusFormatted = creditNoteListValue.getStatus_formatted();
                creditNoteListCreateNumber = creditNoteListValue.getCreditnote_number();
                creditNoteListCreateId = creditNoteListValue.getCreditnote_id();
                creditNoteListTotalFormatted = creditNoteListValue.getTotal_formatted();
                creditNoteStatus = creditNoteListValue.getStatus();
            } else {
                creditNoteStatus = null;
                creditNoteListDateFormatted = null;
                creditNoteListBalance = null;
                creditNoteListStatusFormatted = null;
                creditNoteListCreateNumber = null;
                creditNoteListCreateId = null;
                creditNoteListTotalFormatted = null;
            }
            // Both null and "" count as empty. For example, a balance of "" hides detailsLayout,
            // while "10.00" leaves balanceVisibility at 0 (VISIBLE).
            boolean textIsEmpty = TextUtils.isEmpty(creditNoteListBalance);
            int statusColorRes = EntityUtils.INSTANCE.getStatusColorFor(creditNoteStatus, null);
            if (listDirtyFlags != 0L) {
                bindingDirtyFlags |= !textIsEmpty ? 8L : 4L;
            }
            // The colour resource is resolved through the root view's context. If no Resources are
            // available, the colour falls back to 0.
            statusColor = resources != null ? resources.getColor(statusColorRes) : 0;
            // hide the balance row when there is no balance to show
            if (textIsEmpty) {
                balanceVisibility = View.GONE;
            }
        } else {
            statusColor = 0;
            creditNoteListCreateId = null;
            creditNoteListDateFormatted = null;
            creditNoteListBalance = null;
            creditNoteListStatusFormatted = null;
            creditNoteListCreateNumber = null;
        }

        // Fields are filled by data, not by name. titleText gets the total, dateText the balance,
        // amountText the date, totalText the credit-note number, and statusText the formatted
        // status and its colour.
        if ((bindingDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, creditNoteListTotalFormatted);
            TextViewBindingAdapter.setText(this.dateText, creditNoteListBalance);
            this.detailsLayout.setVisibility(balanceVisibility);
            TextViewBindingAdapter.setText(this.amountText, creditNoteListDateFormatted);
            TextViewBindingAdapter.setText(this.totalText, creditNoteListCreateNumber);
            TextViewBindingAdapter.setText(this.statusText, creditNoteListStatusFormatted);
            this.statusText.setTextColor(statusColor);
            // Puts the credit-note id on the root view. With a null item, the tag is cleared back
            // to null.
            this.root.setTag(creditNoteListCreateId);
        }
        // Bit 2 is set only by invalidateAll, so these labels are written once per full
        // invalidation. Setting a new item alone does not rewrite them.
        if ((bindingDirtyFlags & 2L) != 0) {
            RobotoRegularTextView statusTextView = this.numberText;
            StringBuilder balanceLabel = new StringBuilder();
            // numberText gets the R.string.balance label with a ": " separator through
            // LabelTextHelper. The builder is new on each call.
            LabelTextHelper.setLabeledText(this.numberText, R.string.balance, balanceLabel, ": ", statusTextView);
            RobotoRegularTextView balanceTextView = this.balanceText;
            StringBuilder dateLabel = new StringBuilder();
            // balanceText gets the expense-date string label with the same ": " separator.
            LabelTextHelper.setLabeledText(this.balanceText, R.string.zohoinvoice_android_expense_date, dateLabel, ": ", balanceTextView);
        }
    }
}
