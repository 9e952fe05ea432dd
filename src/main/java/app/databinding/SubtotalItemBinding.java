/*
 * Data-binding subclass that puts a line item's formatted item total into the inherited titleText
 * view. setVariable and invalidateAll set bits in dirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and pushes the text if either low bit was set. No model field
 * is observed, so changes inside a LineItem show only after the variable is set again or all
 * bindings are invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.zsm.R;

public final class SubtotalItemBinding extends LineItemBinding {

    @Nullable
    public static final SparseIntArray subtotalIds;

    static {
        subtotalIds = new SparseIntArray();
        subtotalIds.put(R.id.subtotal_title, 2);
    }

    /**
     * Bit value 1 marks a new lineItem from setVariable, and 2 marks a full invalidation. Every
     * read and write in this class happens under synchronized(this).
     */
    public long dirtyFlags;

    public SubtotalItemBinding(DataBindingComponent bindingComponent, View root, RobotoRegularTextView titleText) {
        super(bindingComponent, root, titleText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setVariable that arrives during
        // binding sets fresh bits for its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LineItem lineItem = this.lineItem;
        String coreString = null;
        // Mask 3 covers both bits. Flags 1 after setVariable gives 1, and flags 2 after
        // invalidateAll gives 2; either way the text is set, while 0 skips it. A null lineItem
        // sets the text to null.
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            if (lineItem != null) {
                coreString = lineItem.getItem_total_formatted();
            }
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, coreString);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 2 instead of OR-ing, which replaces a pending bit 1. The value is still
            // nonzero under mask 3, so the next pass rebinds the text.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable ID 14 is accepted; any other ID returns false and changes nothing. A value
        // that is not a LineItem makes the cast throw ClassCastException.
        if (14 != variableId) {
            return false;
        }
        this.lineItem = (LineItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.notifyPropertyChanged(14);
        super.requestRebind();
        return true;
    }
}
