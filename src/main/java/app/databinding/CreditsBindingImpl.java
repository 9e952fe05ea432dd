/*
 * Binds one credit entry to a row: setVariable stores a Credits object and marks it dirty, and
 * executeBindings later copies its formatted date, credit note number and formatted amount into
 * three text views and its credit note id into the root's tag. A dirty-flag long, read and written
 * under the instance lock, records what changed: bit 0 for a new Credits and bit 1 for a full
 * rebind. The constructor maps the inflated views, clears their layout tags and calls
 * invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.settings.misc.Credits;
import com.zoho.zsm.R;

public final class CreditsBindingImpl extends CreditsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Besides the tagged views, the included base line layout is found by this id and lands at
        // index 5 of the bindings array.
        sViewsWithIds.put(R.id.base_line_item, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public CreditsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root and returns six views: indexes 0 to 4 found through layout
        // tags and index 5 through sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CreditsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent,
                (RobotoMediumTextView) bindings[1],
                (RobotoMediumTextView) bindings[2],
                (RobotoRegularTextView) bindings[4],
                (RobotoRegularTextView) bindings[3]);
        // the included base line layout is bound, its binding is not kept
        if (bindings[5] != null) {
            MoreOptionBinding.bind((View) bindings[5]);
        }

        // Clearing the tags the layout used for lookup leaves them free; the root's tag later
        // carries the credit note id.
        this.creditsLabel.setTag(null);
        this.creditsValue.setTag(null);
        this.totalText.setTag(null);
        this.balanceText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and leaves the flags alone.
        if (14 == variableId) {
            this.credits = (Credits) variable;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setVariable arriving during the pass sets
            // its bit again and schedules another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Credits credits = this.credits;
        String creditsLabelCreditsCredited_date_formatted = null;
        String totalTextCreditsCreditnotes_number = null;
        String balanceTextCreditsCredited_amount_formatted = null;
        String tagCreditsCreditnoteId = null;

        // Mask 0x3 matches a new Credits or a full rebind; with no Credits every string stays
        // null, so the three texts and the root tag are cleared.
        if ((dirtyFlags & 0x3L) != 0 && credits != null) {
                    balanceTextCreditsCredited_amount_formatted = credits.getCredited_amount_formatted();
                    totalTextCreditsCreditnotes_number = credits.getCreditnotes_number();
                    creditsLabelCreditsCredited_date_formatted = credits.getCredited_date_formatted();
                    tagCreditsCreditnoteId = credits.getCreditnote_id();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.creditsLabel, creditsLabelCreditsCredited_date_formatted);
            TextViewBindingAdapter.setText(this.totalText, totalTextCreditsCreditnotes_number);
            TextViewBindingAdapter.setText(this.balanceText, balanceTextCreditsCredited_amount_formatted);
            this.rootLayout.setTag(tagCreditsCreditnoteId);
        }
        // Runs only on a full rebind, such as the first pass after construction, and not on a
        // plain Credits change.
        if ((dirtyFlags & 0x2L) != 0) {
            RobotoRegularTextView creditsValue = this.creditsValue;
            StringBuilder builder = new StringBuilder();
            LabelTextHelper.setLabeledText(this.creditsValue, R.string.zohoinvoice_android_expense_date, builder, ": ", creditsValue);
        }
    }
}
