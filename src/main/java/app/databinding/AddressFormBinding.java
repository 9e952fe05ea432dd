/*
 * Holds direct references to the views of an address entry layout rooted in a RelativeLayout: a
 * search field with its icon and hint, header and footer text, two inset-aware panels, a submit
 * button and two nested bindings for included layouts. The constructor only stores what the caller
 * passes, so finding and casting each view happens wherever the binding is built, and getRoot
 * hands the RelativeLayout back to ViewBinding users.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class AddressFormBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull
    public final RobotoRegularEditText searchInput;
    @NonNull
    public final RobotoMediumTextView headerText;
    @NonNull
    public final InsetLayoutBinding2 resultsList;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final RobotoRegularTextView hintText;
    @NonNull
    public final InsetAwareLinearLayout topPanel;
    @NonNull
    public final InsetAwareLinearLayout bottomPanel;
    @NonNull
    public final RobotoRegularButton submitButton;
    @NonNull
    public final ProgressLayoutBinding toolbar;
    @NonNull
    public final RobotoRegularTextView footerText;

    public AddressFormBinding(@NonNull RelativeLayout root, @NonNull RobotoRegularEditText searchInput, @NonNull RobotoMediumTextView headerText, @NonNull InsetLayoutBinding2 resultsList, @NonNull AppCompatImageView searchIcon, @NonNull RobotoRegularTextView hintText, @NonNull InsetAwareLinearLayout topPanel, @NonNull InsetAwareLinearLayout bottomPanel, @NonNull RobotoRegularButton submitButton, @NonNull ProgressLayoutBinding toolbar, @NonNull RobotoRegularTextView footerText) {
        this.root = root;
        this.searchInput = searchInput;
        this.headerText = headerText;
        this.resultsList = resultsList;
        this.searchIcon = searchIcon;
        this.hintText = hintText;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
