/*
 * Holds a LinearLayout root with a check box, an inner LinearLayout and an edit text, all passed
 * in ready-made by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;

public final class CheckBoxEditTextBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final RobotoRegularCheckBox checkBox;
    @NonNull public final LinearLayout container;
    @NonNull public final RobotoRegularEditText editText;

    public CheckBoxEditTextBinding(@NonNull LinearLayout root, @NonNull RobotoRegularCheckBox checkBox, @NonNull LinearLayout container, @NonNull RobotoRegularEditText editText) {
        this.root = root;
        this.checkBox = checkBox;
        this.container = container;
        this.editText = editText;
    }

    /**
     * Returns the same root as getRoot but keeps its LinearLayout type, so callers can use layout
     * methods without casting.
     */
    @NonNull
    public final LinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
