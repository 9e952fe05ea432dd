/*
 * Wraps a block with a LinearLayout root that holds a RecyclerView field named setSearchListener
 * and a TextView field named hideBarcodeScanner. inflate builds
 * place_of_delivery_layout_search_layout and passes it to bind. bind finds both views in order and
 * throws, naming the first id it cannot find.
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
 * Binding of layout place_of_delivery_layout_search_layout: an included block of PlaceOfDeliveryLayoutBinding.
 */
public final class PlaceOfDeliveryLayoutSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView setSearchListener;

  @NonNull
  public final TextView hideBarcodeScanner;

  public PlaceOfDeliveryLayoutSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView setSearchListener, @NonNull TextView hideBarcodeScanner) {
    this.rootView = rootView;
    this.setSearchListener = setSearchListener;
    this.hideBarcodeScanner = hideBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOfDeliveryLayoutSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; addView attaches the block when
    // asked, and bind gets the block's own root either way.
    View root = inflater.inflate(R.layout.place_of_delivery_layout_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOfDeliveryLayoutSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.set_search_listener;
      // A view found under this id that is not a RecyclerView fails at this assignment with a
      // ClassCastException rather than the missing-view error.
      RecyclerView setSearchListener = ViewBindings.findChildViewById(rootView, id);
      if (setSearchListener == null) {
        break missingId;
      }

      id = R.id.hide_barcode_scanner;
      TextView hideBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (hideBarcodeScanner == null) {
        break missingId;
      }

      // The root cast means bind also requires a LinearLayout root.
      return new PlaceOfDeliveryLayoutSearchLayoutBinding((LinearLayout) rootView, setSearchListener, hideBarcodeScanner);
    }
    // Only the two ids above can reach here: set_search_listener when it is missing, otherwise
    // hide_barcode_scanner.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
