/*
 * A data binding for an address warning layout that forwards its views to AddressDataBinding and
 * tracks a single dirty-flag word. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. setVariable
 * reports every variable id as handled, and observable field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class AddressWarningDataBinding extends AddressDataBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.address_warning_icon, 1);
        viewIndexMap.put(R.id.warning_message, 2);
        viewIndexMap.put(R.id.show_address_layout, 3);
        viewIndexMap.put(R.id.show_address, 4);
        viewIndexMap.put(R.id.address_loading_spinner, 5);
        viewIndexMap.put(R.id.learn_more, 6);
    }

    public long dirtyFlags;

    public AddressWarningDataBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, ImageView imageView, RobotoRegularTextView robotoRegularTextView, RobotoRegularTextView robotoRegularTextView1, LinearLayout linearLayout, RobotoRegularTextView robotoRegularTextView2) {
        super(bindingComponent, root, progressBar, imageView, robotoRegularTextView, robotoRegularTextView1, linearLayout, robotoRegularTextView2);
    }

    @Override
    public void executeBindings() {
        // Reset under the same lock that invalidateAll and hasPendingBindings use, so after this
        // call hasPendingBindings returns false until invalidateAll sets the flag again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }

        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
