/*
 * View binding that holds a ConstraintLayout root and one RobotoMediumTextView title, with getRoot
 * returning that root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class SimpleTextBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RobotoMediumTextView titleText;
    /**
     * Stores both views as given, with no lookup and no null check.
     */
    public SimpleTextBinding3(@NonNull ConstraintLayout rootView, @NonNull RobotoMediumTextView titleText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
