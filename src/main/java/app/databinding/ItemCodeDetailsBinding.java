/*
 * Data-binding implementation for an item code details row with a label, an info icon, a value and
 * a description. It declares no variables and observes no fields, so its dirty flag only records
 * that a first bind is pending, and executeBindings simply clears it. Views are found by
 * ViewDataBinding.mapBindings through the id-to-slot table and cast into the superclass's typed
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class ItemCodeDetailsBinding extends BaseItemCodeDetailsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot numbers here must match the indexes read in the private constructor; for example,
        // item_code_details_label goes to slot 1, which is cast to the RobotoLightTextView
        // argument.
        sViewsWithIds.put(R.id.item_code_details_label, 1);
        sViewsWithIds.put(R.id.item_code_details_info_icon, 2);
        sViewsWithIds.put(R.id.item_code_details_value, 3);
        sViewsWithIds.put(R.id.item_code_details_description, 4);
    }

    public ItemCodeDetailsBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // Five slots are requested and no includes are passed, so only the root and the four
        // listed ids are filled.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemCodeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (com.zoho.finance.views.RobotoRegularTextView) bindings[4], (android.widget.ImageView) bindings[2], (com.zoho.finance.views.RobotoLightTextView) bindings[1], (com.zoho.finance.views.RobotoRegularTextView) bindings[3]);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered here, so a field change never triggers a rebind.
        return false;
    }

    public ItemCodeDetailsBinding(DataBindingComponent bindingComponent, View view, RobotoRegularTextView robotoRegularTextView, ImageView imageView, RobotoLightTextView robotoLightTextView, RobotoRegularTextView robotoRegularTextView2) {
        super(bindingComponent, view, robotoRegularTextView, imageView, robotoLightTextView, robotoRegularTextView2);
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object variable) {
        // Returns true for every variable id, although no variable is stored.
        return true;
    }
}
