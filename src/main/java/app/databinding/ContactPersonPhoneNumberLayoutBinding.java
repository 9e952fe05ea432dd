/*
 * Binds layout contact_person_phone_number_layout. inflate creates it, and bind looks up six
 * descendant views by id in a fixed order, throwing a NullPointerException with the resource name
 * of the first one absent. The six ids are the same as in ContactPersonMobileNumberLayoutBinding,
 * which adds only phone_value_view, so renaming a shared id affects both bindings. The constructor
 * stores the found views in public final fields, and getRoot returns the root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_person_phone_number_layout: an included block of ContactPersonBinding.
 */
public final class ContactPersonPhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Of the six children, all but set_country_code_listener are held as TextViews.
   */
  @NonNull
  public final TextView setPhoneWithCountryCode;

  @NonNull
  public final TextView setCountryCode;

  @NonNull
  public final TextView saveState;

  @NonNull
  public final TextView setPhoneHint;

  /**
   * Found under id set_country_code_listener and typed as RecyclerView.
   */
  @NonNull
  public final RecyclerView setCountryCodeListener;

  @NonNull
  public final TextView restoreState;

  /**
   * Stores references without checks. With five TextView parameters, arguments given out of order
   * swap fields silently.
   */
  public ContactPersonPhoneNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView setPhoneWithCountryCode, @NonNull TextView setCountryCode, @NonNull TextView saveState, @NonNull TextView setPhoneHint, @NonNull RecyclerView setCountryCodeListener, @NonNull TextView restoreState) {
    this.rootView = rootView;
    this.setPhoneWithCountryCode = setPhoneWithCountryCode;
    this.setCountryCode = setCountryCode;
    this.saveState = saveState;
    this.setPhoneHint = setPhoneHint;
    this.setCountryCodeListener = setCountryCodeListener;
    this.restoreState = restoreState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPersonPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPersonPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with false returns the inflated root itself, which bind needs to cast. The root
    // still takes layout params from parent when one is given.
    View root = inflater.inflate(R.layout.contact_person_phone_number_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPersonPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // Outside the labeled block so its last value survives the break.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.set_phone_with_country_code;
      TextView setPhoneWithCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneWithCountryCode == null) {
        break missingId;
      }

      id = R.id.set_country_code;
      TextView setCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (setCountryCode == null) {
        break missingId;
      }

      id = R.id.save_state;
      TextView saveState = ViewBindings.findChildViewById(rootView, id);
      if (saveState == null) {
        break missingId;
      }

      id = R.id.set_phone_hint;
      TextView setPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneHint == null) {
        break missingId;
      }

      id = R.id.set_country_code_listener;
      RecyclerView setCountryCodeListener = ViewBindings.findChildViewById(rootView, id);
      if (setCountryCodeListener == null) {
        break missingId;
      }

      id = R.id.restore_state;
      TextView restoreState = ViewBindings.findChildViewById(rootView, id);
      if (restoreState == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ContactPersonPhoneNumberLayoutBinding((LinearLayout) rootView, setPhoneWithCountryCode, setCountryCode, saveState, setPhoneHint, setCountryCodeListener, restoreState);
    }
    // If restore_state is the only view absent, the first five lookups pass, id holds
    // R.id.restore_state and the message ends with its full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
