package app.common2;

import android.widget.Spinner;

import java.util.ArrayList;

public final class SpinnerHelper {

    /**
     * Helper method to get selected item from a spinner with offset
     * @param spinner The spinner to get selection from
     * @param selectedOffset The offset to apply to the selection
     * @param obj The list of objects
     * @return The selected object
     */
    public static Object getSelectedItem(Spinner spinner, int selectedOffset, ArrayList obj) {
        // Subtracts the offset for leading spinner rows not backed by the list; picking such a row
        // gives a negative index and throws.
        return obj.get(spinner.getSelectedItemPosition() - selectedOffset);
    }
}
