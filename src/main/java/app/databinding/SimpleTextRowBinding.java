package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding for a single-text row. It exposes the root and one text view named preference.
 */
public final class SimpleTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoRegularTextView preference;

    /**
     * Both references are kept unchanged for the life of the binding.
     */
    public SimpleTextRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView preference) {
        this.rootView = rootView;
        this.preference = preference;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
