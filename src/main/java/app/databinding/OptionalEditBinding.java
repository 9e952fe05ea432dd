/*
 * Holds the views of a form row with a plain edit text, an auto-complete text field and an
 * included loading layout's binding, under a linear layout root that getRoot returns. Every field
 * is set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;

public final class OptionalEditBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A nested binding, so the included layout's own views are reached through it rather than
     * directly.
     */
    @NonNull
    public final LoadingLayoutBinding includedLayout;

    @NonNull
    public final RobotoRegularAutocompleteTextView autoCompleteText;

    @NonNull
    public final RobotoRegularEditText editText;

    public OptionalEditBinding(@NonNull LinearLayout rootLayout, @NonNull LoadingLayoutBinding includedLayout, @NonNull RobotoRegularAutocompleteTextView autoCompleteText, @NonNull RobotoRegularEditText editText) {
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
        this.autoCompleteText = autoCompleteText;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
