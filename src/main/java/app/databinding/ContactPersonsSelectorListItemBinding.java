/*
 * Binds one selectable contact person row. setContactPerson stores the person and raises a dirty
 * bit. executeBindings then copies the display name and secondary text into the included
 * description binding, and it sets the tick and the root's selected state from isSelected. The
 * included binding is invalidated, polled and executed together with this one, so its pending work
 * runs in the same pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector;
import com.zoho.zsm.R;

/**
 * Data binding of contact_persons_selector_list_item: one contact person of the sender picker, its
 * name and second line (the included description) and the tick shown while it is selected.
 */
public final class ContactPersonsSelectorListItemBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        // Registers one include on the root (slot 0): the description layout, whose binding
        // occupies slot 2 of the three-slot binding array.
        sIncludes.setIncludes(0, new String[]{"common_contact_details_description"}, new int[]{2},
                new int[]{R.layout.common_contact_details_description});
    }

    public final AppCompatImageView selectionIcon;
    public final ContactDescriptionBinding contactInfo;
    public final LinearLayout contactLayout;

    @Nullable
    private ContactPersonSelector contactPerson;

    /** 0x1 the contact person changed, 0x2 everything is to be bound again. */
    public long mDirtyFlags;

    /**
     * Stores the three views without requesting a bind, and mDirtyFlags starts at zero, so nothing
     * is drawn until setContactPerson or invalidateAll raises a bit.
     */
    public ContactPersonsSelectorListItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView selectionIcon,
            ContactDescriptionBinding contactInfo, LinearLayout contactLayout) {
        super(bindingComponent, root, 0);
        this.selectionIcon = selectionIcon;
        this.contactInfo = contactInfo;
        this.contactLayout = contactLayout;
    }

    public void setContactPerson(@Nullable ContactPersonSelector contactPerson) {
        this.contactPerson = contactPerson;
        synchronized (this) {
            // ORing keeps a pending full-rebind bit, so a setter call never narrows an earlier
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ContactPersonSelector getContactPerson() {
        return contactPerson;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so a full rebind redraws the description views
        // too.
        contactInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; pending work in the included binding also counts as
        // pending here.
        return contactInfo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactPersonSelector person = contactPerson;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null person counts as not selected: the tick is hidden and the root is left
            // unselected.
            boolean selected = person != null && person.isSelected();
            contactInfo.setDisplayName(person != null ? person.getDisplayName() : null);
            contactInfo.setSecondaryText(person != null ? person.getSecondaryText() : null);
            selectionIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
            // The selected state set on the root also reaches its child views, because a ViewGroup
            // passes setSelected down to its children.
            getRoot().setSelected(selected);
        }
        // Runs outside the flag check, so on every pass the included binding executes its own
        // pending work, including the values pushed just above.
        executeBindingsOn(contactInfo);
    }
}
