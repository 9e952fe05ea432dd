/*
 * Binds one organization row. The constructor finds the name and role text views under the row
 * root, and bindRow writes an OrgDetails' name and role into them. OrgDetails.class is passed to
 * ListItemRowBinding together with the binding component and root, and bindRow is the hook this
 * class overrides.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.organization.OrgDetails;
import com.zoho.zsm.R;

/**
 * Binds an OrgDetails (variable 14) to an organization row of the list: its name and the user's role.
 */
public final class OrganizationListItemBinding extends ListItemRowBinding<OrgDetails> {

    @NonNull
    public final TextView organizationName;
    @NonNull
    public final TextView organizationRole;

    public OrganizationListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, OrgDetails.class);
        // Both views are looked up once, when the row binding is created, and are reused for every
        // later bindRow call.
        organizationName = root.findViewById(R.id.organization_name);
        organizationRole = root.findViewById(R.id.organization_role);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable OrgDetails row) {
        // A null row writes null to both texts instead of skipping them, so the previous
        // organization's name and role are not left on screen.
        TextViewBindingAdapter.setText(organizationName, row == null ? null : row.getName());
        TextViewBindingAdapter.setText(organizationRole, row == null ? null : row.getRole());
    }
}
