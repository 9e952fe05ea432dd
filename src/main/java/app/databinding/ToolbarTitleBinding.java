/*
 * Data binding for a toolbar title: setVariable accepts a String under variable id 49, marks it
 * dirty and schedules a rebind. executeBindings then copies the title into titleText. Dirty bits
 * are read and cleared under the object's lock, so a setter that runs between the snapshot and the
 * reset is not lost.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;

public final class ToolbarTitleBinding extends ToolbarTitleBindingBase {

    public ToolbarTitleBinding(DataBindingComponent bindingComponent , View view , RobotoMediumTextView titleText,
                               InsetAwareToolbar toolbar) {
        super(bindingComponent , view , titleText , toolbar);
    }

    /**
     * Starts at 0 and is never invalidated in the constructor, so nothing is pending until
     * setVariable or invalidateAll sets a bit.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // Either bit triggers the update. For example, after setVariable(49, "Sales") the flags
        // are 0x1, this pass writes "Sales" into titleText, and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText , title);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves both the title and the flags unchanged.
        if (49 == variableId) {
            this.title = (java.lang.String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(49);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
