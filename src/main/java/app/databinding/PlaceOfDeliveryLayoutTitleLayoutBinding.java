/*
 * Wraps the title block of the place-of-delivery sheet: a card, a title text and a close icon
 * under a LinearLayout root. PlaceOfDeliveryLayoutBinding binds it for its title_layout include,
 * and inflate lets it be built on its own from place_of_delivery_layout_title_layout. bind finds
 * the three views in a fixed order and throws, naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.zsm.R;

/**
 * Binding of layout place_of_delivery_layout_title_layout: an included block of PlaceOfDeliveryLayoutBinding.
 */
public final class PlaceOfDeliveryLayoutTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView closeIcon;

  public PlaceOfDeliveryLayoutTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView filterCard, @NonNull TextView titleView, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.filterCard = filterCard;
    this.titleView = titleView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOfDeliveryLayoutTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_of_delivery_layout_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_card;
      // The search covers only the views below the root, so a filter_card id on the root itself
      // would not be found.
      MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Views are passed in lookup order, which matches the constructor's parameter order.
      return new PlaceOfDeliveryLayoutTitleLayoutBinding((LinearLayout) rootView, filterCard, titleView, closeIcon);
    }
    // Example: with filter_card and title_view present but close_icon absent, id ends as
    // R.id.close_icon, and that name is reported.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
