package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.list.ItemsList;
import com.zoho.zsm.R;

/**
 * Binds an ItemsList (variable 14) to an item row of the list: its name, SKU and selling rate.
 */
public final class ItemsListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemSku;
    @NonNull
    public final TextView itemRate;

    @Nullable
    public ItemsList mItem;

    public long mDirtyFlags = 0x1L;

    public ItemsListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        itemName = root.findViewById(R.id.item_name);
        itemSku = root.findViewById(R.id.item_sku);
        itemRate = root.findViewById(R.id.item_rate);
        setRootTag(root);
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
        if (14 == variableId) {
            mItem = (ItemsList) variable;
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
            mDirtyFlags = 0;
        }
        ItemsList row = mItem;
        TextViewBindingAdapter.setText(itemName, row == null ? null : row.getName());
        TextViewBindingAdapter.setText(itemSku, row == null ? null : row.getSku());
        TextViewBindingAdapter.setText(itemRate, row == null ? null : row.getSales_rate_formatted());
    }
}
