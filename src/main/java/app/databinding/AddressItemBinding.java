/*
 * Ties one inflated address_item row to its eight child views. bind looks up the container, the
 * five address lines, the check icon and the menu button, then either returns the binding or
 * throws naming the first id it could not find. The root is kept private and is read only through
 * getRoot, typed as FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * A row of the address picker: the address lines, a tick on the selected address and its edit/delete menu button.
 */
public final class AddressItemBinding implements ViewBinding {
  /**
   * Private, unlike the child views, so the root can only be read through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RobotoRegularTextView attentionView;

  @NonNull
  public final RobotoRegularTextView addressView;

  @NonNull
  public final RobotoRegularTextView street2View;

  @NonNull
  public final RobotoRegularTextView cityStateView;

  @NonNull
  public final RobotoRegularTextView countryZipView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView menuButton;

  /**
   * Private; only bind builds instances, after each of the eight lookups has returned a view.
   */
  private AddressItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemContainer, @NonNull RobotoRegularTextView attentionView, @NonNull RobotoRegularTextView addressView, @NonNull RobotoRegularTextView street2View, @NonNull RobotoRegularTextView cityStateView, @NonNull RobotoRegularTextView countryZipView, @NonNull ImageView checkIcon, @NonNull ImageView menuButton) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.attentionView = attentionView;
    this.addressView = addressView;
    this.street2View = street2View;
    this.cityStateView = cityStateView;
    this.countryZipView = countryZipView;
    this.checkIcon = checkIcon;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row gets the parent's layout params; addView below
    // attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in this order. If only the check icon is missing, six succeed, the seventh
    // fails, and the menu button is never searched.
    missingId: {
      id = R.id.address_item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.address_attention;
      RobotoRegularTextView attentionView = ViewBindings.findChildViewById(rootView, id);
      if (attentionView == null) {
        break missingId;
      }

      id = R.id.address_street1;
      RobotoRegularTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.address_street2;
      RobotoRegularTextView street2View = ViewBindings.findChildViewById(rootView, id);
      if (street2View == null) {
        break missingId;
      }

      id = R.id.address_city_state;
      RobotoRegularTextView cityStateView = ViewBindings.findChildViewById(rootView, id);
      if (cityStateView == null) {
        break missingId;
      }

      id = R.id.address_country_zip;
      RobotoRegularTextView countryZipView = ViewBindings.findChildViewById(rootView, id);
      if (countryZipView == null) {
        break missingId;
      }

      id = R.id.address_check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.address_menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of another type fails here with ClassCastException
      // after every lookup has succeeded.
      return new AddressItemBinding((FrameLayout) rootView, itemContainer, attentionView, addressView, street2View, cityStateView, countryZipView, checkIcon, menuButton);
    }
    // Turns the id of the failed lookup into its resource name, so the message reads in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
