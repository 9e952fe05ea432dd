/*
 * Typed handle on one transporter row's four views, each of them required. The public constructor
 * lets a caller build the binding from views it already holds. inflate and bind build it from the
 * layout instead. bind checks the name, registration id, check mark and more-options views in that
 * order and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout transporter_spinner: the views that TransporterSpinnerAdapter reads (a
 * transporter's name and registration id, its check mark and its more-options icon).
 */
public final class TransporterSpinnerBinding implements ViewBinding {
  /**
   * Public, so the row's LinearLayout can be read directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView transporterName;

  @NonNull
  public final RobotoRegularTextView transporterRegistrationId;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView moreOptions;

  /**
   * Stores the views as given. Unlike bind, nothing here checks that they are non-null.
   */
  public TransporterSpinnerBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView transporterName,
      @NonNull RobotoRegularTextView transporterRegistrationId, @NonNull ImageView checkmark,
      @NonNull ImageView moreOptions) {
    this.rootView = rootView;
    this.transporterName = transporterName;
    this.transporterRegistrationId = transporterRegistrationId;
    this.checkmark = checkmark;
    this.moreOptions = moreOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransporterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row root's layout_ attributes are not applied until the caller
    // adds it to a container with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransporterSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.transporter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransporterSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so the throw after the block reports exactly the
      // view that was missing.
      id = R.id.transporter_name;
      RobotoRegularTextView transporterName = ViewBindings.findChildViewById(rootView, id);
      if (transporterName == null) {
        break missingId;
      }
      id = R.id.transporter_registration_id;
      RobotoRegularTextView transporterRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (transporterRegistrationId == null) {
        break missingId;
      }
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }
      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }
      return new TransporterSpinnerBinding((LinearLayout) rootView, transporterName, transporterRegistrationId,
          checkmark, moreOptions);
    }
    // getResourceName returns the full package:type/name form, which the message appends to its
    // fixed prefix.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
