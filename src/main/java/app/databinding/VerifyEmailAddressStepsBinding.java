/*
 * Binds the verify_email_address_steps layout to typed fields for its three text views. inflate
 * builds the tree, optionally attaches it to a parent, and passes the root to bind. bind looks up
 * the email, link and support text views by id and returns a holder only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout verify_email_address_steps: the views that VerifyEmailAddressStepsActivity reads.
 */
public final class VerifyEmailAddressStepsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailAddressTv;

  @NonNull
  public final TextView clickLinkTv;

  @NonNull
  public final TextView contactSupportTv;

  /**
   * Stores references only; no view is looked up or checked here.
   */
  public VerifyEmailAddressStepsBinding(@NonNull LinearLayout rootView, @NonNull TextView emailAddressTv, @NonNull TextView clickLinkTv, @NonNull TextView contactSupportTv) {
    this.rootView = rootView;
    this.emailAddressTv = emailAddressTv;
    this.clickLinkTv = clickLinkTv;
    this.contactSupportTv = contactSupportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailAddressStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailAddressStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_email_address_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailAddressStepsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.email_address_tv;
      // All three lookups search the whole subtree of rootView, not only its direct children.
      TextView emailAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTv == null) {
        break missingId;
      }

      id = R.id.click_link_tv;
      TextView clickLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (clickLinkTv == null) {
        break missingId;
      }

      id = R.id.contact_support_tv;
      TextView contactSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new VerifyEmailAddressStepsBinding((LinearLayout) rootView, emailAddressTv, clickLinkTv, contactSupportTv);
    }
    // Runs only after a break; for example, a tree lacking contact_support_tv gets past the first
    // two lookups and reports that id's name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
