/*
 * Holds the warning dialog's six child views plus its root. Only bind builds it from a layout,
 * using a view the caller has already inflated, because no inflate method is offered. bind looks
 * up the close icon, image, title, message, negative button and positive button in that order and
 * throws with the first missing id's resource name. The public constructor skips those checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of the two-button warning dialog (two_button_warning_dialog): an image on top, the title and
 * message, the two buttons and a close icon.
 */
public final class TwoButtonDialogBinding implements ViewBinding {
  /**
   * A public field, also returned by getRoot but typed there as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final RobotoMediumTextView title;

  @NonNull
  public final RobotoRegularTextView message;

  /**
   * Both buttons are required, so a one-button variant of the layout cannot be bound with this
   * class.
   */
  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  public TwoButtonDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView warningImage, @NonNull RobotoMediumTextView title,
      @NonNull RobotoRegularTextView message, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.warningImage = warningImage;
    this.title = title;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * Declared to return View, so callers that need the LinearLayout use the field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, and id then names the lookup that came back
    // null. For example, it is positive_button when only the last lookup fails.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }
      id = R.id.title;
      RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      RobotoRegularTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }
      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      // The cast assumes the dialog layout's root is a LinearLayout. Any other root fails here
      // with ClassCastException.
      return new TwoButtonDialogBinding((LinearLayout) rootView, closeIcon, warningImage, title,
          message, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
