package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for a single text row: a root LinearLayout and one text view.
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView textView;

    public SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
