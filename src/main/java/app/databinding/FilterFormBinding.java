/*
 * Verifies that a filter form layout contains nineteen required child views and wraps the root
 * linear layout in typed references. bind looks each id up in a fixed sequence, stops at the first
 * one absent and throws NullPointerException naming it. When all are present, it passes every view
 * to the constructor. The constructor stores the root and thirteen of those views as fields, so
 * the other six are only checked for presence.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FilterFormBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularCheckBox enabledCheckBox;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RobotoMediumSwitchCompat toggleSwitch;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final RobotoRegularEditText nameEdit;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RobotoRegularEditText valueEdit;

    @NonNull
    public final ImageView valueClearIcon;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameter order must match the argument order in bind. valueLayout, primaryValueSpinner,
     * conditionSpinner, layoutTwo, itemsSpinner and text are accepted but not assigned. The
     * annotations do not stop a direct caller from passing null.
     */
    public FilterFormBinding(@NonNull LinearLayout rootLayout,
            @NonNull RobotoRegularCheckBox enabledCheckBox, @NonNull ImageView leadingIcon,
            @NonNull LinearLayout valueLayout, @NonNull Spinner primaryValueSpinner,
            @NonNull LinearLayout detailsLayout, @NonNull Spinner conditionSpinner,
            @NonNull RobotoMediumSwitchCompat toggleSwitch, @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout layoutTwo, @NonNull Spinner itemsSpinner,
            @NonNull LinearLayout actionsLayout, @NonNull RobotoRegularEditText nameEdit,
            @NonNull ImageView clearIcon, @NonNull RobotoRegularEditText valueEdit,
            @NonNull ImageView valueClearIcon, @NonNull RobotoRegularTextView labelText,
            @NonNull ImageView chevronIcon, @NonNull LinearLayout footerLayout,
            @NonNull RobotoRegularEditText text) {
        // Each kept reference is assigned unchanged; nothing here validates the views.
        this.rootLayout = rootLayout;
        this.enabledCheckBox = enabledCheckBox;
        this.leadingIcon = leadingIcon;
        this.detailsLayout = detailsLayout;
        this.toggleSwitch = toggleSwitch;
        this.optionsLayout = optionsLayout;
        this.actionsLayout = actionsLayout;
        this.nameEdit = nameEdit;
        this.clearIcon = clearIcon;
        this.valueEdit = valueEdit;
        this.valueClearIcon = valueClearIcon;
        this.labelText = labelText;
        this.chevronIcon = chevronIcon;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FilterFormBinding bind(@NonNull View rootView) {
        int id;
        // The block acts as a guard. Each step sets id first, so a break leaves id holding the id
        // that failed.
        missingId: {
            // Checks run in this fixed sequence. If several views are absent, only the first in
            // the sequence is reported.
            id = R.id.enabled_check_box;
            RobotoRegularCheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (enabledCheckBox == null) {
                break missingId;
            }
            id = R.id.leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }
            // value_layout and primary_value_spinner must exist even though the binding keeps no
            // field for them.
            id = R.id.value_layout;
            LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueLayout == null) {
                break missingId;
            }
            id = R.id.primary_value_spinner;
            Spinner primaryValueSpinner = ViewBindings.findChildViewById(rootView, id);
            if (primaryValueSpinner == null) {
                break missingId;
            }
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            // condition_spinner is likewise checked and passed on without being stored.
            id = R.id.condition_spinner;
            Spinner conditionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (conditionSpinner == null) {
                break missingId;
            }
            id = R.id.toggle_switch;
            RobotoMediumSwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }
            // layout_two and items_spinner are checked and passed, but not kept as fields.
            id = R.id.layout_two;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }
            id = R.id.items_spinner;
            Spinner itemsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (itemsSpinner == null) {
                break missingId;
            }
            id = R.id.actions_layout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            // findChildViewById's result is cast to the declared variable type at assignment. A
            // view of another class under this id therefore raises ClassCastException here rather
            // than a missing-view error.
            id = R.id.name_edit;
            RobotoRegularEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = R.id.value_edit;
            RobotoRegularEditText valueEdit = ViewBindings.findChildViewById(rootView, id);
            if (valueEdit == null) {
                break missingId;
            }
            id = R.id.value_clear_icon;
            ImageView valueClearIcon = ViewBindings.findChildViewById(rootView, id);
            if (valueClearIcon == null) {
                break missingId;
            }
            id = R.id.label_text;
            RobotoRegularTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.chevron_icon;
            ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // The last required id, text, is also not stored; once it passes, every view has been
            // found.
            id = R.id.text;
            RobotoRegularEditText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException even when every child is present.
            return new FilterFormBinding((LinearLayout) rootView, enabledCheckBox, leadingIcon, valueLayout, primaryValueSpinner, detailsLayout, conditionSpinner, toggleSwitch, optionsLayout, layoutTwo, itemsSpinner, actionsLayout, nameEdit, clearIcon, valueEdit, valueClearIcon, labelText, chevronIcon, footerLayout, text);
        }
        // Builds the message from the resource name of the failing id and throws
        // NullPointerException instead of returning a partial binding.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
