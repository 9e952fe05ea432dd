/*
 * Data-binding implementation that shows a single string, number, in a text view. Setting the
 * variable or invalidating sets dirty bits and requests a rebind. executeBindings later clears the
 * bits and, if either bit was set, writes number into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zsm.R;

public final class SelfInvoiceNumberBinding extends SelfInvoiceNumberBaseBinding {

    /**
     * Maps the label and info view ids to binding slots 2 and 3, so mapBindings also collects
     * those views by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.self_invoice_number_label, 2);
        sViewsWithIds.put(R.id.self_invoice_number_info, 3);
    }

    public SelfInvoiceNumberBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // Collects four views into an array; slot 0 becomes the layout and slot 1 the text view
        // handed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SelfInvoiceNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a setVariable that races with this call is
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String number = this.number;
        // Mask 0x3 covers bit 0x1 from setVariable and bit 0x2 from invalidateAll; for example,
        // the flags 0x2 left after construction give 0x2 & 0x3 = 0x2, so the text is set even
        // before number is assigned, with a null value.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(numberText, number);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // number variable
        if (52 == variableId) {
            this.number = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(52);
            super.requestRebind();
            return true;
        }
        // Any other variable id is rejected and the flags are left untouched.
        return false;
    }

    public SelfInvoiceNumberBinding(DataBindingComponent bindingComponent, View view, TextView textView,
            LinearLayout layout) {
        super(bindingComponent, view, textView, layout);
    }
}
