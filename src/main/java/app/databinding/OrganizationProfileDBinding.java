/*
 * Binds the organization_profile_d block: bind finds an AutoCompleteTextView, one included block,
 * two LinearLayouts and two TextViews under a LinearLayout root, in the order h, g, d, c, b, e,
 * and throws naming the first missing id. OrganizationProfileBinding rebuilds this binding through
 * the public constructor, replacing h with a view from another block and keeping the rest.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_d: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileDBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * In the binding OrganizationProfileBinding keeps, this is inventoryDetails.optionsAutocomplete,
   * not the h view under this block's root.
   */
  @NonNull
  public final AutoCompleteTextView h;

  /**
   * Included block bound by OrganizationProfileOptionRowBinding.bind, which reports views missing
   * inside it.
   */
  @NonNull
  public final OrganizationProfileOptionRowBinding g;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout e;

  /**
   * Parameters run h, g, d, c, b, e, the order bind searches; the assignments may come in any
   * order since none reads another field.
   */
  public OrganizationProfileDBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView h, @NonNull OrganizationProfileOptionRowBinding g, @NonNull LinearLayout d, @NonNull TextView c, @NonNull TextView b, @NonNull LinearLayout e) {
    this.e = e;
    this.b = b;
    this.rootView = rootView;
    this.h = h;
    this.g = g;
    this.d = d;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_profile_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileDBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.h;
      AutoCompleteTextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.g;
      // Found as a plain View and passed on to the included block's bind.
      View gView = ViewBindings.findChildViewById(rootView, id);
      if (gView == null) {
        break missingId;
      }
      OrganizationProfileOptionRowBinding g = OrganizationProfileOptionRowBinding.bind(gView);

      id = R.id.d;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new OrganizationProfileDBinding((LinearLayout) rootView, h, g, d, c, b, e);
    }
    // id still names the lookup that broke out; for example, it is R.id.d when that LinearLayout
    // is absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
