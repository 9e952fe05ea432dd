/*
 * Data binding for a product row: it holds two TextViews and one ProductSummary variable, and it
 * writes the name and status into them on the next rebind. setVariable stores the product and
 * calls invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later
 * clears the flag and copies the values. All reads and writes of mDirtyFlags happen under the
 * binding's own lock.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zsm.R;

import products.ProductSummary;

/**
 * Binds a ProductSummary (variable 14) to a product row of the list: its name and status.
 */
public final class ListItemProductBinding extends ViewDataBinding {

    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productStatus;

    @Nullable
    public ProductSummary mProduct;

    /**
     * Non-zero means a bind is pending; it starts at 1 so the first frame binds even before any
     * setVariable call.
     */
    public long mDirtyFlags = 0x1L;

    public ListItemProductBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The final 0 tells ViewDataBinding there are no observable local fields, which matches
        // onFieldChange below always returning false.
        super(bindingComponent, root, 0);
        productName = root.findViewById(R.id.product_name);
        productStatus = root.findViewById(R.id.product_status);
        setRootTag(root);
        // Schedules the first bind once the root tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 14 is accepted; any other id returns false so the caller knows it was
        // not taken, and nothing is invalidated.
        if (14 == variableId) {
            mProduct = (ProductSummary) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setVariable that arrives during this bind
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into a local so both text views come from the same product even if mProduct
        // changes meanwhile.
        ProductSummary product = mProduct;
        // A null product blanks both views by passing null text.
        TextViewBindingAdapter.setText(productName, product == null ? null : product.getName());
        TextViewBindingAdapter.setText(productStatus, product == null ? null : product.getStatus());
    }
}
