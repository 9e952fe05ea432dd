/*
 * Binds organization_profile_logo_details: a LinearLayout root with an ImageView and two
 * MaterialButtons from the Material Components library. inflate builds the view tree and passes it
 * to bind. bind looks up the three ids in order and either returns a binding that holds all of
 * them or throws a NullPointerException naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_logo_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileLogoDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Must be a MaterialButton or a subclass in the layout; a plain Button under change_logo_button
   * fails the cast in bind.
   */
  @NonNull
  public final MaterialButton changeLogoButton;

  @NonNull
  public final MaterialButton removeLogoButton;

  /**
   * The assignment order differs from the parameters. That does not matter, since each final field
   * is set once before the constructor returns.
   */
  public OrganizationProfileLogoDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage, @NonNull MaterialButton changeLogoButton, @NonNull MaterialButton removeLogoButton) {
    this.removeLogoButton = removeLogoButton;
    this.changeLogoButton = changeLogoButton;
    this.rootView = rootView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileLogoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileLogoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach set to false makes inflate return the new root; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.organization_profile_logo_details, parent, false);
    // A null parent together with attachToParent set to true throws a NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileLogoDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which the code after the block reports if a view is
    // missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Checked before the buttons, so a layout missing all three views reports logo_image.
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.change_logo_button;
      MaterialButton changeLogoButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLogoButton == null) {
        break missingId;
      }

      id = R.id.remove_logo_button;
      MaterialButton removeLogoButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLogoButton == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new OrganizationProfileLogoDetailsBinding((LinearLayout) rootView, logoImage, changeLogoButton, removeLogoButton);
    }
    // The message uses the resource name of the first id that came back null.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
