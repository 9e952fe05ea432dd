/*
 * Binds an email recipient area. bind looks up a FlexboxLayout, a text view and an image view by
 * resource id under a RelativeLayout root and wraps them in a new binding. getRoot hands that root
 * back. Building the binding through bind fails at once when any required child is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class EmailToBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout emailToLayout;

  @NonNull
  public final RobotoRegularTextView noContactPersonsText;

  @NonNull
  public final AppCompatImageView shareInvoiceDropdown;

  public EmailToBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout emailToLayout,
      @NonNull RobotoRegularTextView noContactPersonsText,
      @NonNull AppCompatImageView shareInvoiceDropdown) {
    this.rootView = rootView;
    this.emailToLayout = emailToLayout;
    this.noContactPersonsText = noContactPersonsText;
    this.shareInvoiceDropdown = shareInvoiceDropdown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in a fixed order and sets id before each lookup, so a missing view
   * leaves id naming that view when the labeled block is exited. The root must itself be a
   * RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static EmailToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_to;
      FlexboxLayout emailToLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailToLayout == null) {
        break missingId;
      }

      id = R.id.no_contact_persons_found;
      RobotoRegularTextView noContactPersonsText = ViewBindings.findChildViewById(rootView, id);
      if (noContactPersonsText == null) {
        break missingId;
      }

      id = R.id.share_invoice_dropdown;
      AppCompatImageView shareInvoiceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (shareInvoiceDropdown == null) {
        break missingId;
      }

      return new EmailToBinding((RelativeLayout) rootView, emailToLayout, noContactPersonsText,
          shareInvoiceDropdown);
    }
    // Turns the id of the failed lookup into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
