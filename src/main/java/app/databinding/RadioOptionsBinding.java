package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding for an options screen. Two included layouts are exposed as their own bindings,
 * toolbarEditContactPerson and errorToolbar.
 */
public final class RadioOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed RadioGroup, unlike its sibling btnInactiveTrue, which is a LinearLayout. Callers must
     * treat the two differently despite the paired names.
     */
    @NonNull
    public final RadioGroup btnInactiveFalse;
    @NonNull
    public final LinearLayout btnInactiveLayout;
    @NonNull
    public final LinearLayout btnInactiveTrue;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RobotoRegularTextView textOptOne;
    @NonNull
    public final RobotoMediumTextView textOptOneDesc;
    @NonNull
    public final RobotoRegularTextView textOptThree;
    /**
     * A nested binding, not a view. Reach its views through its own fields or its getRoot().
     */
    @NonNull
    public final ProgressBarBinding toolbarEditContactPerson;
    @NonNull
    public final RobotoRegularButton updateBtn;
    @NonNull
    public final ToolbarLabelBinding errorToolbar;

    /**
     * Eleven arguments, mostly of repeated types. Order must match the layout's views, because
     * nothing checks that each view lands in the right field.
     */
    public RadioOptionsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup btnInactiveFalse, @NonNull LinearLayout btnInactiveLayout, @NonNull LinearLayout btnInactiveTrue, @NonNull LinearLayout container, @NonNull RobotoRegularTextView textOptOne, @NonNull RobotoMediumTextView textOptOneDesc, @NonNull RobotoRegularTextView textOptThree, @NonNull ProgressBarBinding toolbarEditContactPerson, @NonNull RobotoRegularButton updateBtn, @NonNull ToolbarLabelBinding errorToolbar) {
        this.rootView = rootView;
        this.btnInactiveFalse = btnInactiveFalse;
        this.btnInactiveLayout = btnInactiveLayout;
        this.btnInactiveTrue = btnInactiveTrue;
        this.container = container;
        this.textOptOne = textOptOne;
        this.textOptOneDesc = textOptOneDesc;
        this.textOptThree = textOptThree;
        this.toolbarEditContactPerson = toolbarEditContactPerson;
        this.updateBtn = updateBtn;
        this.errorToolbar = errorToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
