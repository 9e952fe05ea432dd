/*
 * Shows or hides the tax summary card from a Details object. setDetails, also reached through
 * setVariable with id 17, stores the value, marks bit 0 dirty and asks for a rebind;
 * executeBindings then makes the card visible only when a partial exemption is applied and the tax
 * summary list is non-empty. The dirty flags start at zero and the constructor does not
 * invalidate, so nothing is bound until setDetails or invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.model.transaction.TaxSummaryDetails;
import com.zoho.zsm.R;

import java.util.ArrayList;

public final class TaxSummaryBinding extends TransactionTaxSummaryCardBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tax_summary_label_layout, 1);
        sViewsWithIds.put(R.id.more_information_drop_down_arrow, 2);
    }

    public long dirtyFlags;

    public TaxSummaryBinding(DataBindingComponent bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, cardView);}

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 stands for a full rebind; the 0x3 mask in executeBindings treats it the same
            // as a new Details.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setDetails((Details) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDetails(@Nullable Details Details) {
        this.details = Details;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setDetails made during the pass marks the
            // binding dirty again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidTaxSummarySize0PartialExemptionAppliedTaxSummarySize0 = false;
        ArrayList<TaxSummaryDetails> partialExemptionAppliedTaxSummarySize0 = null;
        Details details = this.details;
        int cardViewVISIBLEViewGONE = 0;
        boolean partialExemptionApplied = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no Details both inputs keep their defaults, false and null, so the card is
            // hidden.
            if (details != null) {
                partialExemptionApplied = details.isPartialExemptionApplied();
                partialExemptionAppliedTaxSummarySize0 = details.getTaxSummary();
            }

            // shown only when a partial exemption applies and there is a non-empty tax summary
            androidTaxSummarySize0PartialExemptionAppliedTaxSummarySize0 = (partialExemptionApplied) && ((partialExemptionAppliedTaxSummarySize0 != null) && (((partialExemptionAppliedTaxSummarySize0 != null) ? partialExemptionAppliedTaxSummarySize0.size() : 0) > 0));
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTaxSummarySize0PartialExemptionAppliedTaxSummarySize0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For example, an applied exemption with a two-entry summary gives VISIBLE, while an
            // applied exemption with an empty or null summary gives GONE.
            cardViewVISIBLEViewGONE = androidTaxSummarySize0PartialExemptionAppliedTaxSummarySize0 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setVisibility(cardViewVISIBLEViewGONE);
        }
    }
}
