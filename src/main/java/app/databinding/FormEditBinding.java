package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Holds the views of an edit form: two text inputs in their rows, a hint text and two included
 * layouts.
 */
public final class FormEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoRegularEditText nameInput;
    @NonNull
    public final LinearLayout firstRow;
    /**
     * This is a binding of an included date-time layout even though the name says toolbar; reach
     * its views through that binding.
     */
    @NonNull
    public final DateTimeBinding toolbarInclude;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final RobotoRegularEditText emailInput;
    @NonNull
    public final ProgressBarBinding2 headerInclude;
    @NonNull
    public final RobotoRegularTextView hintText;

    /**
     * Arguments are stored as given with no null checks; the non-null annotations are the only
     * guard, so a missing view shows up only when the field is used.
     */
    public FormEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull RobotoRegularEditText nameInput,
            @NonNull LinearLayout firstRow,
            @NonNull DateTimeBinding toolbarInclude,
            @NonNull LinearLayout secondRow,
            @NonNull RobotoRegularEditText emailInput,
            @NonNull ProgressBarBinding2 headerInclude,
            @NonNull RobotoRegularTextView hintText) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.firstRow = firstRow;
        this.toolbarInclude = toolbarInclude;
        this.secondRow = secondRow;
        this.emailInput = emailInput;
        this.headerInclude = headerInclude;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot returns the outer LinearLayout passed to the constructor.
        return rootView;
    }
}
