/*
 * Keeps a contact's name and second line and pushes them into the label and value texts when the
 * binding runs. Each setter stores its value, marks its dirty bit under the object's lock, and
 * asks for a rebind. executeBindings later takes and clears the bits and writes only the texts
 * whose bits are set. setVariable sets no variable, and no observed field change is handled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding of common_contact_details_description: a contact's name (the label) over its second
 * line (the value).
 */
public final class CommonContactDetailsDescriptionBinding extends ContactDescriptionBinding {
    /**
     * The row holding both texts; no binding code here touches it.
     */
    public final LinearLayout descriptionLayout;
    public final RobotoRegularTextView descriptionValue;
    public final RobotoMediumTextView descriptionLabel;

    @Nullable
    private String displayName;
    @Nullable
    private String secondaryText;

    /** 0x1 the name changed, 0x2 the second line changed, 0x4 everything is to be bound again. */
    public long mDirtyFlags;

    public CommonContactDetailsDescriptionBinding(DataBindingComponent bindingComponent, View root, LinearLayout descriptionLayout,
            RobotoRegularTextView descriptionValue, RobotoMediumTextView descriptionLabel) {
        super(bindingComponent, root);
        this.descriptionLayout = descriptionLayout;
        this.descriptionValue = descriptionValue;
        this.descriptionLabel = descriptionLabel;
    }

    @Override
    public void setDisplayName(@Nullable String displayName) {
        this.displayName = displayName;
        synchronized (this) {
            // The lock guards only the flags; the value itself is stored just before taking it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone already selects both texts, so any bits that were
            // pending are covered anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, after a setter or invalidateAll and before
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable is set this way; values arrive only through
        // the two setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during the
            // text updates leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means "name or everything". After only setDisplayName, the flags are 0x1: 0x1 & 0x5
        // is 1, so the label is set. 0x1 & 0x6 is 0, so the value text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(descriptionLabel, displayName);
        }
        // 0x6 means "second line or everything". After invalidateAll, the flags are 0x4, which
        // matches both masks, so both texts are written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(descriptionValue, secondaryText);
        }
    }
}
