/*
 * Binds the organization_profile_c block: bind finds nine required views under a LinearLayout root
 * in a fixed order, hands the one included block to OrganizationProfileOptionRowBinding.bind, and
 * throws a NullPointerException naming the first id it cannot find. inflate creates the layout and
 * passes its root to bind; the constructor only stores what it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_c: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileCBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView l;

  /**
   * The only Spinner here; OrganizationProfileBinding also passes it into its rebuilt
   * localeDetails and orgPreferences, so all three refer to one view.
   */
  @NonNull
  public final Spinner b;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView h;

  /**
   * Included block bound by OrganizationProfileOptionRowBinding.bind; a view missing inside it is
   * reported by that bind, not by the check here.
   */
  @NonNull
  public final OrganizationProfileOptionRowBinding e;

  @NonNull
  public final TextView j;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final TextView q;

  /**
   * Stores each argument as given; bind passes them in the same order it searches.
   */
  public OrganizationProfileCBinding(@NonNull LinearLayout rootView, @NonNull TextView l, @NonNull Spinner b, @NonNull LinearLayout m, @NonNull TextView n, @NonNull TextView h, @NonNull OrganizationProfileOptionRowBinding e, @NonNull TextView j, @NonNull LinearLayout r, @NonNull TextView q) {
    this.rootView = rootView;
    this.l = l;
    this.b = b;
    this.m = m;
    this.n = n;
    this.h = h;
    this.e = e;
    this.j = j;
    this.r = r;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that parent, when given, only supplies layout params;
    // attaching happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.organization_profile_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileCBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the error after the block names the missing view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.b;
      Spinner b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.m;
      LinearLayout m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.e;
      // Looked up as a plain View because it is handed on to the included block's bind.
      View eView = ViewBindings.findChildViewById(rootView, id);
      if (eView == null) {
        break missingId;
      }
      OrganizationProfileOptionRowBinding e = OrganizationProfileOptionRowBinding.bind(eView);

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new OrganizationProfileCBinding((LinearLayout) rootView, l, b, m, n, h, e, j, r, q);
    }
    // Turns the failed id into its resource name; for example, a missing m gives a name ending in
    // :id/m.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
