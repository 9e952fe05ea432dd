/*
 * Holds the views of a form row as final fields: a checkbox, two icons, a text field, a spinner
 * and two row layouts, each filled once by the constructor so callers reach them directly. getRoot
 * returns the outer layout for attaching to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;

public final class FormFieldsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularCheckBox checkBox;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RobotoRegularEditText editText;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final LinearLayout topRow;

    @NonNull
    public final LinearLayout bottomRow;

    /**
     * Stores each argument as given, with no lookup or null check, so the caller must pass views
     * that already belong to the inflated row. Because every field is final, these references stay
     * fixed for the binding's lifetime.
     */
    public FormFieldsBinding(
            @NonNull LinearLayout rootView,
            @NonNull RobotoRegularCheckBox checkBox,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull RobotoRegularEditText editText,
            @NonNull Spinner spinner,
            @NonNull LinearLayout topRow,
            @NonNull LinearLayout bottomRow) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.editText = editText;
        this.spinner = spinner;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
