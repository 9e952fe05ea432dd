/*
 * Binds a layout with a single LinearLayout for configuring a QR code. The layout declares a
 * Details variable, but no view is written from it. The dirty flag only records whether
 * invalidateAll has asked for a pass; executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.zsm.R;

public final class ConfigureBhimQrLayoutBindingImpl extends DetailsMoreBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // holds the calculated flags for detecting changes
    public long mDirtyFlags;

    static {
        // Maps the configure_qr_code view to slot 1 of the bindings array.
        sViewsWithIds.put(R.id.configure_qr_code, 1);
    }

    /**
     * Does not call invalidateAll, so hasPendingBindings is false until invalidateAll runs.
     */
    public ConfigureBhimQrLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull LinearLayout configureQrCode) {
        super(bindingComponent, root, configureQrCode);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 is accepted, and the value is checked by the cast: null passes, and any other type
        // throws ClassCastException. No dirty bit is set and no rebind is requested.
        if (17 == variableId) {
            Details details = (Details) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 and asks for a rebind; the next executeBindings sets the flag back to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
