/*
 * Binds a communication-details screen whose root includes a contact-description layout and a
 * flexbox of channel icons. The display name and secondary text of the bound
 * ConfigureCommunicationClass are pushed into that included child binding. A long bit mask records
 * why a rebind is needed. Bit 0x1 means the child changed, 0x2 means a new class was set, and 0x4
 * means a full invalidation. executeBindings reads and clears that mask under the object lock,
 * copies the text only when 0x2 or 0x4 is set, and then always runs the child's own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass;
import com.zoho.zsm.R;

public final class CommunicationDetailsBinding extends ConfigureCommunicationBinding {
    /**
     * Declares one include for the root (slot 0): the common_contact_details_description layout
     * goes into binding index 1. The size of 3 matches the slot count passed to mapBindings below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Maps the channel-icons flexbox id to binding index 2, so mapBindings can place that plain
     * view next to the included layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Dirty bits: 0x1 is set by a change in sectionLayout, 0x2 by setConfigureClass, and 0x4 by
     * invalidateAll. Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"common_contact_details_description"}, new int[]{1},
                new int[]{R.layout.common_contact_details_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.communication_channel_icons_layout, 2);
    }

    public CommunicationDetailsBinding(DataBindingComponent bindingComponent, View root, ContactDescriptionBinding sectionLayout, FlexboxLayout channelIconsLayout) {
        super(bindingComponent, root, sectionLayout, channelIconsLayout);
    }

    public CommunicationDetailsBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 3-slot array from the view tree: index 1 holds the included
        // ContactDescriptionBinding and index 2 holds the flexbox. The private constructor casts
        // them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommunicationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ContactDescriptionBinding) bindings[1], (com.google.android.flexbox.FlexboxLayout) bindings[2]);
        // Registers the included binding as a child before the first invalidateAll. Its changes
        // then come back through onFieldChange as local field 0, and the first bind is scheduled
        // with every text marked dirty.
        setContainedBinding(this.sectionLayout);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. Bit 0x4 alone is
                // enough, because executeBindings tests the mask 0x6.
                mDirtyFlags = 4;
        }
        // The child is invalidated as well, so a full rebind also refreshes everything inside the
        // included layout.
        sectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first. The child is asked only when nothing here
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one this binding accepts. Any other id leaves state untouched
        // and returns false, so the caller can try elsewhere.
        if (7 == variableId) {
            setConfigureClass((ConfigureCommunicationClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConfigureClass(@Nullable ConfigureCommunicationClass ConfigureClass) {
        this.mConfigureClass = ConfigureClass;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread displayName and secondaryText from the
            // new object, including when it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // this screen's lifecycle.
        sectionLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included sectionLayout registered by setContainedBinding. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionLayout((ContactDescriptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionLayout(ContactDescriptionBinding SectionLayout, int fieldId) {
        // Only fieldId 0 marks the child as changed. Other field ids from the child are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A setter that runs while binding is
            // under way then sets bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionLayoutSecondaryText = null;
        java.lang.String configureClassDisplayName = null;
        ConfigureCommunicationClass configureClass = mConfigureClass;

        // Example: after invalidateAll the mask is 4, and 4 & 6 = 4, so the texts are copied.
        // After only a child change the mask is 1, and 1 & 6 = 0, so they are skipped. A null
        // configureClass leaves both strings null, and those nulls are pushed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (configureClass != null) {
                    // read configureClass.secondaryText
                    sectionLayoutSecondaryText = configureClass.getSecondaryText();
                    // read configureClass.displayName
                    configureClassDisplayName = configureClass.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.sectionLayout.setDisplayName(configureClassDisplayName);
            this.sectionLayout.setSecondaryText(sectionLayoutSecondaryText);
        }
        // Runs the child's pending bindings on every pass, including when only bit 0x1 was set and
        // no text was copied.
        executeBindingsOn(sectionLayout);
    }
}
