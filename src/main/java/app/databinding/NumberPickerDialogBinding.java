/*
 * Binds a dialog layout that holds two NumberPickers. inflate expands number_picker_dialog, and
 * bind finds both pickers under the root, throwing if either is absent. The constructor stores
 * each picker twice, once as hours and minutes and once as month and year, so no further lookups
 * are needed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

public final class NumberPickerDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NumberPicker hoursPicker;

    @NonNull
    public final NumberPicker minutesPicker;

    /** The same two pickers, as the month and year dialog names them. */
    @NonNull
    public final NumberPicker monthPicker;

    /**
     * This is the same object as minutesPicker, so a change made through either field affects one
     * view.
     */
    @NonNull
    public final NumberPicker yearPicker;

    public NumberPickerDialogBinding(@NonNull LinearLayout rootLayout,
            @NonNull NumberPicker hoursPicker, @NonNull NumberPicker minutesPicker) {
        this.rootLayout = rootLayout;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.monthPicker = hoursPicker;
        this.yearPicker = minutesPicker;
    }

    @NonNull
    public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, reaches bind. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.number_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumberPickerDialogBinding bind(@NonNull View rootView) {
        NumberPicker first = ViewBindings.findChildViewById(rootView, R.id.first_picker);
        NumberPicker second = ViewBindings.findChildViewById(rootView, R.id.second_picker);
        // Both lookups run before this check. When both fail, the message names first_picker
        // because that one is tested first.
        if (first == null || second == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(first == null ? R.id.first_picker : R.id.second_picker)));
        }
        return new NumberPickerDialogBinding((LinearLayout) rootView, first, second);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
