package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.organization.OrgDetails;
import com.zoho.zsm.R;

/**
 * Binds an OrgDetails (variable 14) to an organization row of the list: its name and the user's role.
 */
public final class OrganizationListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView organizationName;
    @NonNull
    public final TextView organizationRole;

    @Nullable
    public OrgDetails mOrganization;

    public long mDirtyFlags = 0x1L;

    public OrganizationListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        organizationName = root.findViewById(R.id.organization_name);
        organizationRole = root.findViewById(R.id.organization_role);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (14 == variableId) {
            mOrganization = (OrgDetails) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        OrgDetails row = mOrganization;
        TextViewBindingAdapter.setText(organizationName, row == null ? null : row.getName());
        TextViewBindingAdapter.setText(organizationRole, row == null ? null : row.getRole());
    }
}
