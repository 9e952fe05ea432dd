package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a dialog with two number pickers, hours and minutes.
 */
public final class NumberPickerDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NumberPicker hoursPicker;

    @NonNull
    public final NumberPicker minutesPicker;

    public NumberPickerDialogBinding(@NonNull LinearLayout rootLayout,
            @NonNull NumberPicker hoursPicker, @NonNull NumberPicker minutesPicker) {
        // Range and value of each picker are set by the caller; this only holds references.
        this.rootLayout = rootLayout;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
