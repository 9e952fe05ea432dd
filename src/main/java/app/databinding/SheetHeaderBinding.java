/*
 * Binds a sheet header made of a close image and a title over a relative layout root; bind finds
 * both by id and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

public final class SheetHeaderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RobotoMediumTextView titleText;

    public SheetHeaderBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeButton, @NonNull RobotoMediumTextView titleText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SheetHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that the message after the block names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title;
            RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new SheetHeaderBinding((RelativeLayout) rootView, closeButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
