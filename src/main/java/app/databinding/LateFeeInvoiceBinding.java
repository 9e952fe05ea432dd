/*
 * Shows a late fee's associated invoice number in the title text. setDetails, or setVariable with
 * id 17, stores a Details object and marks bit 0x1; invalidateAll marks 0x2; executeBindings
 * recomputes the text when either bit is set.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public final class LateFeeInvoiceBinding extends TransactionHeaderBinding {

    public long dirtyFlags;
    
    @Override
    public final void setDetails(@Nullable Details details) {
        this.details = details;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of replacing it.
            dirtyFlags |= 0x1L;
        }
        // The same id that setVariable matches, so observers of that property hear of the change.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy then clear under the lock; a setDetails call during the rebind sets a fresh bit
            // and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Details details = this.details;
        
        SpannableStringBuilder lateFeeInvoiceNumber = null;
        
        // The 0x3 mask covers both bits: after setDetails the flags are 0x1 and 0x1 & 0x3 is 1;
        // after invalidateAll, 0x2 & 0x3 is 2; either runs the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null details the text stays null, and null is what setText below receives.
            if (details != null) {
                lateFeeInvoiceNumber = details.getLateFeeAssociatedInvoiceNumber(getRoot().getContext());
            }
        }
        
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, lateFeeInvoiceNumber);
        }
    }

    public LateFeeInvoiceBinding(DataBindingComponent bindingComponent, View root, RobotoRegularTextView titleText) {
        super(bindingComponent, root, titleText
        
        );
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
