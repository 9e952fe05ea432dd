/*
 * Wraps an inflated organization_profile_i layout, whose root is a LinearLayout holding five
 * TextViews, so callers get typed fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind. bind looks up every child id in a fixed order and builds the binding only
 * when all five are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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
 * Binding of layout organization_profile_i: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileIBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the inflated root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView d;

  public OrganizationProfileIBinding(@NonNull LinearLayout rootView, @NonNull TextView e, @NonNull TextView c, @NonNull TextView f, @NonNull TextView b, @NonNull TextView d) {
    this.rootView = rootView;
    this.e = e;
    this.c = c;
    this.f = f;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileIBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.organization_profile_i, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileIBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new OrganizationProfileIBinding((LinearLayout) rootView, e, c, f, b, d);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
