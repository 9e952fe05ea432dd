/*
 * Binds one ManualJournalList entry to a list row: an entry number with a label prefix, the
 * journal date, the reference number, a formatted status with a color chosen by status, and the
 * total. setVariable stores the entry and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings rewrites all six views whenever either bit is set. There are no observed fields,
 * so onFieldChange ignores every change.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ManualJournalList;
import com.zoho.zsm.R;

import entity.EntityUtils;

public final class ManualJournalItemBinding extends BaseManualJournalBinding {

    /**
     * Slots 6 and 7 hold views that are only found by id; mapBindings returns 8 slots, of which 0
     * to 5 are the root and the five text views passed on.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        viewIdIndexes.put(R.id.vendor_credit_list_item_layout, 6);
        viewIdIndexes.put(R.id.notes_icon, 7);
    }

    public ManualJournalItemBinding(@NonNull View view, @Nullable DataBindingComponent view2) {
        this(view2, view, ViewDataBinding.mapBindings(view2, view, 8, null, viewIdIndexes));
    }

    private ManualJournalItemBinding(@Nullable DataBindingComponent view2, @NonNull View view, Object[] obj) {
        super(view2, view, (RobotoRegularTextView) obj[2], (RobotoMediumTextView) obj[1], (RobotoRegularTextView) obj[4], (RobotoMediumTextView) obj[5], (RobotoMediumTextView) obj[3]);
        // Every bit stays set until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1;
        this.entryNumberText.setTag(null);
        this.journalDateText.setTag(null);
        this.mboundView0 = (ConstraintLayout) obj[0];
        this.mboundView0.setTag(null);
        this.referenceNumberText.setTag(null);
        this.statusText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 14 is accepted, as the journal entry, and other ids return false. A
        // value that is not a ManualJournalList fails with ClassCastException at the cast.
        if (14 != i) {
            return false;
        }
        this.manualJournal = (ManualJournalList) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the mask-3 test in executeBindings pass even when no new entry was set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so there is nothing here to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int referenceVisibility = 0;
        String referenceNumber;
        String journalDate;
        String statusFormatted;
        String totalFormatted;
        int statusColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManualJournalList manualJournalList = this.manualJournal;
        // Mask 3 covers both a new entry and a full rebind; every view is recomputed from the same
        // entry.
        long journalDirty = dirtyFlags & 3;
        String entryNumber = null;
        if (journalDirty != 0) {
            String status;
            if (manualJournalList != null) {
                entryNumber = manualJournalList.getEntry_number();
                referenceNumber = manualJournalList.getReference_number();
                journalDate = manualJournalList.getJournal_date_formatted();
                statusFormatted = manualJournalList.getStatus_formatted();
                totalFormatted = manualJournalList.getTotal_formatted();
                status = manualJournalList.getStatus();
            } else {
                referenceNumber = null;
                journalDate = null;
                statusFormatted = null;
                totalFormatted = null;
                status = null;
            }
            // The entry number is prefixed with a label resource and a space; for example, label
            // "L" and entry "12" give "L 12". With a null list entry, the label is still added.
            String string = this.entryNumberText.getResources().getString(R.string.zohoinvoice_manual_journals_number);
            entryNumber = string + " " + entryNumber;
            boolean referenceEmpty = TextUtils.isEmpty(referenceNumber);
            // The color is looked up by the status together with the fixed key "manual_journals",
            // so a null entry passes a null status.
            Integer statusColorFor = EntityUtils.INSTANCE.getStatusColorFor(status, "manual_journals");
            if (journalDirty != 0) {
                if (referenceEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // referenceVisibility starts at 0 (VISIBLE) and switches to GONE only for a null or
            // empty reference.
            if (referenceEmpty) {
                referenceVisibility = View.GONE;
            }
            // safeUnbox turns a null Integer into 0 before it is used as the color resource id.
            int colorRes = ViewDataBinding.safeUnbox(statusColorFor);
            statusColor = getRoot().getContext().getResources().getColor(colorRes);
        } else {
            statusColor = 0;
            referenceNumber = null;
            journalDate = null;
            statusFormatted = null;
            totalFormatted = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.entryNumberText, entryNumber);
            TextViewBindingAdapter.setText(this.journalDateText, journalDate);
            // The root's tag holds the bound entry, so code holding the row view can read the item
            // back with getTag.
            this.mboundView0.setTag(manualJournalList);
            this.referenceNumberText.setVisibility(referenceVisibility);
            TextViewBindingAdapter.setText(this.referenceNumberText, referenceNumber);
            TextViewBindingAdapter.setText(this.statusText, statusFormatted);
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.totalText, totalFormatted);
        }
    }
}
