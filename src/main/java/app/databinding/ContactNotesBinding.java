/*
 * Binds a ContactDetails object to a notes card: it puts the notes text into a text view and hides
 * the card when the notes are empty. setContactDetails and setVariable store the object and set
 * dirty bit 0x1, invalidateAll sets bit 0x2, and each of them requests a rebind. executeBindings
 * later takes and clears the flags under the object lock and pushes values to the views whenever
 * either bit is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.zsm.R;

public final class ContactNotesBinding extends ContactNotesBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that carry no binding expression to their slot in the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_layout, 2);
        sViewsWithIds.put(R.id.notes_drop_down_arrow, 3);
    }
    /**
     * Bit set of pending work: 0x1 means the contact details changed, and 0x2 means every binding
     * must be refreshed.
     */
    public long mDirtyFlags;

    public ContactNotesBinding(DataBindingComponent bindingComponent, View root, RobotoRegularTextView notesText,
            CardView notesLayout, ImageView notesDropDownArrow, LinearLayout notesTextSection) {
        super(bindingComponent, root, notesText, notesLayout, notesDropDownArrow, notesTextSection);
    }

    public ContactNotesBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns a four-slot array, which the private
        // constructor below splits into the typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContactNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RobotoRegularTextView) bindings[1], (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[2]);
        // Tags the root with this binding, then invalidateAll sets the flags to 0x2 and schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because bit 0x2 already covers every
                // binding in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one handled here; any other id returns false so the caller
        // knows it was not consumed.
        if (9 == variableId) {
            setContactDetails((ContactDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContactDetails(@Nullable ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same flags;
            // notifyPropertyChanged then tells observers that property 9 changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter call made during binding sets fresh flags
            // and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        String contactDetailsNotes = null;
        boolean androidTextTextUtilsIsEmptyContactDetailsNotesViewGONEViewVISIBLE = false;
        ContactDetails contactDetails = this.contactDetails;

        // Mask 0x3 covers both a new ContactDetails (0x1) and a full invalidation (0x2). With null
        // details, or null or empty notes, isEmpty is true and the card becomes GONE. With notes
        // "Call back", the text is set and the card is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (contactDetails != null) {
                    // read contactDetails.getNotes()
                    contactDetailsNotes = contactDetails.getNotes();
                }

                // read android.text.TextUtils.isEmpty(contactDetails.getNotes())
                androidTextTextUtilsIsEmptyContactDetailsNotesViewGONEViewVISIBLE = TextUtils.isEmpty(contactDetailsNotes);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyContactDetailsNotesViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.notesText, contactDetailsNotes);
            this.notesLayout.setVisibility(androidTextTextUtilsIsEmptyContactDetailsNotesViewGONEViewVISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
