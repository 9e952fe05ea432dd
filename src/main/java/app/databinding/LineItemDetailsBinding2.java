/*
 * Binds a LineItem into a layout whose main content is an included associated-item binding. Every
 * pass hands the record down to that child and runs the child's own bindings. Dirty bits in
 * mDirtyFlags record what changed: 0x1 for a change reported by the child, 0x2 for a new line
 * item, 0x4 for invalidateAll. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * through to the child too, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.invoice.model.items.LineItem;
import com.zoho.zsm.R;

public final class LineItemDetailsBinding2 extends LineItemDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // holds the calculated flags for detecting changes
    public long mDirtyFlags;

    static {
        // The tables describe four slots: 0 for the root, 1 for the included
        // associated_item_details_layout, and 2 and 3 for the two divider views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{"associated_item_details_layout"},
                new int[]{1}, new int[]{R.layout.associated_item_details_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.horizontal_divider, 3);
    }

    /**
     * Does not call invalidateAll, so nothing is pending until a line item is set or invalidateAll
     * runs.
     */
    public LineItemDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ChildLvlAssociatedItemBinding associatedItemDetails, @NonNull LinearLayout dividerView, @NonNull LinearLayout horizontalDivider, @NonNull View separatorView) {
        super(bindingComponent, root, associatedItemDetails, dividerView, horizontalDivider, separatorView);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is not used here: id 32 is the only one handled. A null value is
        // accepted, and any type other than LineItem throws ClassCastException.
        if (32 == variableId) {
            this.lineItem = (LineItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LineItem lineItem = this.lineItem;
        // Mask 0x6 covers a new line item (0x2) and invalidateAll (0x4). A change from the child
        // alone gives 0x1, and 0x1 & 0x6 = 0, so the record is not handed down again.
        if ((dirtyFlags & 0x6L) != 0) {

            associatedItemDetails.setLineItem(lineItem);
        }
        // Runs on every pass, whatever the flags, so pending changes inside the child are applied
        // even when this binding has nothing new.
        ViewDataBinding.executeBindingsOn(associatedItemDetails);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so the next pass rewrites the child's views along with
        // this one's.
        associatedItemDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the child has changes waiting.
        if (associatedItemDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding; changes from any other field are reported
                // as unhandled.
                return onChangeAssociatedItemDetails((ChildLvlAssociatedItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAssociatedItemDetails(ChildLvlAssociatedItemBinding AssociatedItemDetails, int fieldId) {
        // Only fieldId 0 from the child counts: it sets 0x1 and returns true, which tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes lifecycle-aware data under the same
        // owner.
        associatedItemDetails.setLifecycleOwner(lifecycleOwner);
    }
}
