/*
 * Holds a form's two text inputs, two rows, a hint text and two included layouts, a date-time
 * block and a progress layout. bind looks the seven views up in a fixed order under the given
 * root, wraps the two included roots in their own bindings, and throws NullPointerException naming
 * the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class FormEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoRegularEditText nameInput;
    @NonNull
    public final LinearLayout firstRow;
    /**
     * The binding of the included date-time layout; reach its views through that binding.
     */
    @NonNull
    public final DateTimeBinding deliveryDateLayout;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final RobotoRegularEditText emailInput;
    /**
     * Nested binding for the included progress layout; reach its views through it.
     */
    @NonNull
    public final ProgressLayoutBinding progressbar;
    @NonNull
    public final RobotoRegularTextView hintText;

    /**
     * Stores the references as given; use bind to build one from an inflated view.
     */
    public FormEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull RobotoRegularEditText nameInput,
            @NonNull LinearLayout firstRow,
            @NonNull DateTimeBinding deliveryDateLayout,
            @NonNull LinearLayout secondRow,
            @NonNull RobotoRegularEditText emailInput,
            @NonNull ProgressLayoutBinding progressbar,
            @NonNull RobotoRegularTextView hintText) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.firstRow = firstRow;
        this.deliveryDateLayout = deliveryDateLayout;
        this.secondRow = secondRow;
        this.emailInput = emailInput;
        this.progressbar = progressbar;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Binds layout form_edit (the associate-IRN form). */
    @NonNull
    public static FormEditBinding bind(@NonNull View rootView) {
        // Always holds the id being searched, so the message after the block names the view that
        // was missing.
        int id;
        // Any break leaves this labelled block and falls through to the throw below.
        missingId: {
            id = R.id.name_input;
            RobotoRegularEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.first_row;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            id = R.id.delivery_date_layout;
            // Kept as a plain View because it is only wrapped by DateTimeBinding.bind after every
            // lookup succeeds.
            View deliveryDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDateLayout == null) {
                break missingId;
            }
            id = R.id.second_row;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.email_input;
            RobotoRegularEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.progressbar;
            // Like the date layout, this is wrapped by ProgressLayoutBinding.bind only at the end.
            View progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.hint_text;
            RobotoRegularTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            // Both nested bind calls run only once all seven lookups have passed; the root cast
            // throws ClassCastException if the root is not a LinearLayout.
            return new FormEditBinding((LinearLayout) rootView, nameInput, firstRow,
                    DateTimeBinding.bind(deliveryDateLayout), secondRow, emailInput,
                    ProgressLayoutBinding.bind(progressbar), hintText);
        }
        // Turns the failing int id into its resource name for the message, so a missing
        // email_input is reported by that name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
