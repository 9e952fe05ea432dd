/*
 * Wraps a scroll container whose root is an inset-aware nested scroll view. The constructor also
 * takes an image view, a text view and a linear layout, but only the root is stored and returned
 * by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;

public final class ScrollContainerBinding implements ViewBinding {
    @NonNull
    public final InsetAwareNestedScrollView rootView;

    public ScrollContainerBinding(@NonNull InsetAwareNestedScrollView rootView, @NonNull AppCompatImageView reminderImgContact, @NonNull RobotoRegularTextView reminderSubheading, @NonNull LinearLayout relLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
