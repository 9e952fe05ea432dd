/*
 * Holds a linear root, an inner parent layout for test data modes and two text views: an enable
 * label and a sandbox title. It is built only by its constructor, which stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class TwoRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout testDataModesParent;
    @NonNull
    public final RobotoRegularTextView enableLabel;
    @NonNull
    public final RobotoRegularTextView sandboxTitle;

    /**
     * The two text views share one type, so passing them in swapped order compiles; enableLabel
     * must come before sandboxTitle.
     */
    public TwoRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout testDataModesParent, @NonNull RobotoRegularTextView enableLabel, @NonNull RobotoRegularTextView sandboxTitle) {
        this.rootView = rootView;
        this.testDataModesParent = testDataModesParent;
        this.enableLabel = enableLabel;
        this.sandboxTitle = sandboxTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
