/*
 * Turns the rooted device layout into a binding with close and contact-support Material buttons,
 * an accept-risk-and-continue text view and a description text. Inflating and binding are split:
 * inflate creates the tree, optionally attaches it, and then calls bind on the new root. bind
 * looks up the four views in declared order and throws NullPointerException for the first absent
 * one, so a returned binding has no null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout rooted_device: the views that RootedDeviceDialog reads.
 */
public final class RootedDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView acceptRiskAndContinue;

  @NonNull
  public final MaterialButton contactSupportButton;

  @NonNull
  public final TextView description;

  public RootedDeviceBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeButton, @NonNull TextView acceptRiskAndContinue, @NonNull MaterialButton contactSupportButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.acceptRiskAndContinue = acceptRiskAndContinue;
    this.contactSupportButton = contactSupportButton;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootedDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // is what bind and its LinearLayout cast need.
    View root = inflater.inflate(R.layout.rooted_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // acceptRiskAndContinue is typed TextView, so the element under this id must be a TextView
      // or a subclass of it, or the assignment throws ClassCastException.
      id = R.id.accept_risk_and_continue;
      TextView acceptRiskAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (acceptRiskAndContinue == null) {
        break missingId;
      }

      id = R.id.contact_support_button;
      MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new RootedDeviceBinding((LinearLayout) rootView, closeButton, acceptRiskAndContinue, contactSupportButton, description);
    }
    // Example: with close_button present but contact_support_button missing, the lookups pass
    // accept_risk_and_continue and then stop, so the message names contact_support_button.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
