package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout place_of_delivery_layout: the views that StateListBottomSheet reads.
 */
public final class PlaceOfDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlaceOfDeliveryLayoutTitleLayoutBinding titleLayout;

  @NonNull
  public final PlaceOfDeliveryLayoutSearchLayoutBinding searchLayout;

  public PlaceOfDeliveryLayoutBinding(@NonNull LinearLayout rootView, @NonNull PlaceOfDeliveryLayoutTitleLayoutBinding titleLayout, @NonNull PlaceOfDeliveryLayoutSearchLayoutBinding searchLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOfDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_of_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      PlaceOfDeliveryLayoutTitleLayoutBinding titleLayout = PlaceOfDeliveryLayoutTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.search_layout;
      View searchLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutView == null) {
        break missingId;
      }
      PlaceOfDeliveryLayoutSearchLayoutBinding searchLayout = PlaceOfDeliveryLayoutSearchLayoutBinding.bind(searchLayoutView);

      return new PlaceOfDeliveryLayoutBinding((LinearLayout) rootView, titleLayout, searchLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
