/*
 * Shows one contact person's details by turning the person set through setContactPerson into four
 * text lines and hiding each empty one. Setters and invalidateAll raise bits in a shared dirty
 * mask under the object's lock and then request a rebind. executeBindings later takes and clears
 * that mask and redraws all four lines whenever any bit was set. The six views come from tagged
 * positions in the inflated layout and are mapped once, in the constructor.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactPerson;

/**
 * Data binding of contact_persons_layout: one contact person of the contact details, its name,
 * email, phone (primaryButton) and mobile (deleteButton) - the two numbers are tapped to call - and
 * its more-actions icon (editButton). Empty lines are hidden.
 */
public final class ContactPersonsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RobotoMediumTextView nameText;
    @NonNull
    public final RobotoRegularTextView emailText;
    @NonNull
    public final RobotoRegularTextView primaryButton;
    @NonNull
    public final RobotoRegularTextView deleteButton;
    @NonNull
    public final ImageView editButton;

    /**
     * Held as a plain reference; only setContactPerson marks it dirty, so changes made inside the
     * object reach the views only after the setter is called again.
     */
    @Nullable
    private ContactPerson contactPerson;
    @Nullable
    private Boolean isPrimary;

    /** 0x1 the contact person changed, 0x2 everything is to be bound again. */
    private long mDirtyFlags = 0x2L;

    public ContactPersonsLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the layout and fills a six-slot array with the tagged views, indexed
        // the way the private constructor reads them.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ContactPersonsLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        nameText = (RobotoMediumTextView) bindings[1];
        emailText = (RobotoRegularTextView) bindings[2];
        primaryButton = (RobotoRegularTextView) bindings[3];
        deleteButton = (RobotoRegularTextView) bindings[4];
        editButton = (ImageView) bindings[5];
        // Clearing the tags removes the binding markers that mapBindings used, which leaves the
        // views' tags free.
        rootLayout.setTag(null);
        nameText.setTag(null);
        emailText.setTag(null);
        primaryButton.setTag(null);
        deleteButton.setTag(null);
        editButton.setTag(null);
        // Ties this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Schedules the first full bind, so the lines are set, and hidden while empty, even if no
        // person is ever set.
        invalidateAll();
    }

    public void setContactPerson(@Nullable ContactPerson contactPerson) {
        // The field is written before the flag is raised, so a pass started by requestRebind reads
        // the new person.
        this.contactPerson = contactPerson;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    public void setIsPrimary(@Nullable Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    @Nullable
    public Boolean getIsPrimary() {
        return isPrimary;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit already covers the person bit, so
            // dropping that bit loses nothing.
            mDirtyFlags = 0x2L;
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
        // No variable id is accepted through this generic path; callers have to use
        // setContactPerson.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask under the lock means a setter called during this pass
        // raises a fresh bit and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A zero mask means nothing changed since the last pass, so the views are left as they
        // are.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        ContactPerson person = contactPerson;
        String name = null;
        if (person != null) {
            // Joins salutation, first and last name with single spaces and skips null or empty
            // parts. For example, "Mr.", "" and "Smith" give "Mr. Smith", while three empty parts
            // give "", which hides the line.
            StringBuilder builder = new StringBuilder();
            for (String part : new String[]{person.getSalutation(), person.getFirst_name(), person.getLast_name()}) {
                if (!TextUtils.isEmpty(part)) {
                    if (builder.length() > 0) {
                        builder.append(' ');
                    }
                    builder.append(part);
                }
            }
            name = builder.toString();
        }
        // With a null person all four values are null, so every line is hidden; editButton is not
        // touched by this pass.
        setLine(nameText, name);
        setLine(emailText, person != null ? person.getEmail() : null);
        setLine(primaryButton, person != null ? person.getPhone() : null);
        setLine(deleteButton, person != null ? person.getMobile() : null);
    }

    private static void setLine(android.widget.TextView view, @Nullable String text) {
        view.setText(text);
        // TextUtils.isEmpty treats null and "" alike, and GONE also removes the line's space from
        // the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
