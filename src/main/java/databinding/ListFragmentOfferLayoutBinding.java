/*
 * Binds the offer block: three MaterialButtons, a SearchView and a TextView, all found by id under
 * a LinearLayout root. Either inflate overload inflates list_fragment_offer_layout and passes the
 * root to bind. bind resolves the five children in turn and fails on the first one missing, so one
 * call either returns a binding with every field set or throws. No state is kept beyond the view
 * references set in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_offer_layout: an included block of ListFragmentBinding.
 */
public final class ListFragmentOfferLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton upgradeButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton viewOfferButton;

  @NonNull
  public final SearchView offerText;

  @NonNull
  public final TextView offerDetails;

  public ListFragmentOfferLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton upgradeButton, @NonNull MaterialButton closeButton, @NonNull MaterialButton viewOfferButton, @NonNull SearchView offerText, @NonNull TextView offerDetails) {
    this.rootView = rootView;
    this.upgradeButton = upgradeButton;
    this.closeButton = closeButton;
    this.viewOfferButton = viewOfferButton;
    this.offerText = offerText;
    this.offerDetails = offerDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no container supplies layout params, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentOfferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the value passed to bind is
    // always the inflated root and not parent.
    View root = inflater.inflate(R.layout.list_fragment_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentOfferLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the throw after it can read whichever id was
    // assigned last.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The order is upgrade, close, view offer, offer text, then details. If both close_button
      // and offer_details were absent, only close_button would be reported, because the first null
      // breaks out before offer_details is tried.
      id = R.id.upgrade_button;
      MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.view_offer_button;
      MaterialButton viewOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferButton == null) {
        break missingId;
      }

      id = R.id.offer_text;
      // findChildViewById is generic, so the cast to SearchView happens at this assignment; a view
      // with this id of another type throws ClassCastException here rather than returning null.
      SearchView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.offer_details;
      TextView offerDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails on this cast with
      // ClassCastException.
      return new ListFragmentOfferLayoutBinding((LinearLayout) rootView, upgradeButton, closeButton, viewOfferButton, offerText, offerDetails);
    }
    // Only a failed lookup reaches this point. The message combines the fixed prefix with the
    // resource name of id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
