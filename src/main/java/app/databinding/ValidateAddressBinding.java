/*
 * Finds a loader and a text view inside an inflated RelativeLayout and keeps them with the root.
 * bind looks up the loader and then the text by id, and if either is missing it throws an
 * exception naming that view. getRoot returns the RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.views.ThreeDotsLoader;
import com.zoho.zsm.R;

public final class ValidateAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ThreeDotsLoader loader;

  @NonNull
  public final RobotoMediumTextView validateAgainText;

  public ValidateAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotsLoader loader, @NonNull RobotoMediumTextView validateAgainText) {
    this.rootView = rootView;
    this.loader = loader;
    this.validateAgainText = validateAgainText;
  }

  @NonNull
  public static ValidateAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was
    // absent. For example, it holds validate_again_tv when only the loader was found.
    missingId: {
      id = R.id.validate_address_loader;
      ThreeDotsLoader loader = (ThreeDotsLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.validate_again_tv;
      RobotoMediumTextView validateAgainText = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (validateAgainText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both children are found, so a root of
      // another type fails here rather than earlier.
      return new ValidateAddressBinding((RelativeLayout) rootView, loader, validateAgainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
