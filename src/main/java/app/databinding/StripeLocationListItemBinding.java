/*
 * Holds the root and seven text views of one row of the stripe_location_list_item layout, so
 * callers can set its texts without searching the tree again. inflate builds the layout and hands
 * the root to bind; bind looks up each child once and passes them all to the constructor, which
 * only stores them. getRoot returns the LinearLayout that inflate built or the caller passed to
 * bind.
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
import com.zoho.zsm.R;

/**
 * Binding of layout stripe_location_list_item: the views that LocationListBottomSheet reads.
 */
public final class StripeLocationListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView addressStreet1;

  @NonNull
  public final TextView addressStreet2;

  @NonNull
  public final TextView stateCity;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView zipCode;

  /**
   * Stores the given views as they are and checks nothing, so a direct caller must pass views from
   * the same row.
   */
  public StripeLocationListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView locationName, @NonNull TextView addressStreet1, @NonNull TextView addressStreet2, @NonNull TextView stateCity, @NonNull TextView divider, @NonNull TextView country, @NonNull TextView zipCode) {
    this.rootView = rootView;
    this.locationName = locationName;
    this.addressStreet1 = addressStreet1;
    this.addressStreet2 = addressStreet2;
    this.stateCity = stateCity;
    this.divider = divider;
    this.country = country;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the layout params
    // parent would make while leaving it detached. addView below attaches it only when asked, and
    // a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.stripe_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeLocationListItemBinding bind(@NonNull View rootView) {
    // Each id is looked up with View.findViewById, which can also match rootView itself, and is
    // cast to TextView; a view of another type throws ClassCastException.
    return new StripeLocationListItemBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.location_name), (TextView) rootView.findViewById(R.id.address_street1), (TextView) rootView.findViewById(R.id.address_street2), (TextView) rootView.findViewById(R.id.state_city), (TextView) rootView.findViewById(R.id.divider), (TextView) rootView.findViewById(R.id.country), (TextView) rootView.findViewById(R.id.zip_code));
  }
}
