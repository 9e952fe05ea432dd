/*
 * Data binding for a "what's next" card. It maps the horizontal and vertical layouts, icon,
 * description and two action views from the inflated root into a 7-slot array and passes five of
 * them to WhatsNextBindingBase. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, which updates no views. No bound variable changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class WhatsNextBinding extends WhatsNextBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * This stays 0 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.whats_next_horizontal_layout, 1);
        // Together with the put just above, these ids fill slots 1 to 6. Slot 0 holds the root,
        // which is why mapBindings is asked for 7 entries.
        WhatsNextBinding.sViewsWithIds.put(R.id.icon, 2);
        WhatsNextBinding.sViewsWithIds.put(R.id.whats_next_vertical_layout, 3);
        WhatsNextBinding.sViewsWithIds.put(R.id.whats_next_description, 4);
        WhatsNextBinding.sViewsWithIds.put(R.id.whats_next_action, 5);
        WhatsNextBinding.sViewsWithIds.put(R.id.whats_next_secondary_action, 6);
    }

    public WhatsNextBinding(final DataBindingComponent dataBindingComponent, final View view, final RobotoMediumTextView whatsNextAction, final RobotoRegularTextView whatsNextDescription, final LinearLayout whatsNextHorizontalLayout, final RobotoMediumTextView whatsNextSecondaryAction, final LinearLayout whatsNextVerticalLayout) {
        super(dataBindingComponent, view, whatsNextAction, whatsNextDescription, whatsNextHorizontalLayout, whatsNextSecondaryAction, whatsNextVerticalLayout);
    }


    public WhatsNextBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // The array is built from the root view using sViewsWithIds, then handed to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WhatsNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the static table. For example, R.id.whats_next_action is in slot 5,
        // so bindings[5] becomes the whatsNextAction argument.
        this(bindingComponent, root, (RobotoMediumTextView) bindings[5], (RobotoRegularTextView) bindings[4], (LinearLayout) bindings[1], (RobotoMediumTextView) bindings[6], (LinearLayout) bindings[3]);
        setRootTag(root);
        // This marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only the flag is cleared and no view is touched, so a rebind leaves the views as
        // inflated.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from invalidateAll until the next executeBindings clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
