/*
 * Binds address_bottom_sheet_search_layout: a LinearLayout root with two TextViews and two
 * RecyclerViews. They are held under the names setCreateNewItemVisible, hideBarcodeScanner,
 * setAddClickListener and setSearchListener, which are fields holding views, not methods. inflate
 * inflates the layout detached and passes the root to bind. bind looks up the four children in a
 * fixed order and throws, naming the first one that is absent.
 */
package databinding;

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
 * Binding of layout address_bottom_sheet_search_layout: an included block of AddressBottomSheetBinding.
 */
public final class AddressBottomSheetSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView setCreateNewItemVisible;

  @NonNull
  public final TextView hideBarcodeScanner;

  /**
   * Both RecyclerView fields share a type, so swapping their constructor arguments would still
   * compile; bind passes set_add_click_listener before set_search_listener.
   */
  @NonNull
  public final RecyclerView setAddClickListener;

  @NonNull
  public final RecyclerView setSearchListener;

  public AddressBottomSheetSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView setCreateNewItemVisible, @NonNull TextView hideBarcodeScanner, @NonNull RecyclerView setAddClickListener, @NonNull RecyclerView setSearchListener) {
    this.rootView = rootView;
    this.setCreateNewItemVisible = setCreateNewItemVisible;
    this.hideBarcodeScanner = hideBarcodeScanner;
    this.setAddClickListener = setAddClickListener;
    this.setSearchListener = setSearchListener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBottomSheetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBottomSheetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_bottom_sheet_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBottomSheetSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The two TextViews are sought before the two RecyclerViews; if set_create_new_item_visible
      // is missing, none of the other three lookups run and the message names it.
      id = R.id.set_create_new_item_visible;
      TextView setCreateNewItemVisible = ViewBindings.findChildViewById(rootView, id);
      if (setCreateNewItemVisible == null) {
        break missingId;
      }

      id = R.id.hide_barcode_scanner;
      TextView hideBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (hideBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.set_add_click_listener;
      RecyclerView setAddClickListener = ViewBindings.findChildViewById(rootView, id);
      if (setAddClickListener == null) {
        break missingId;
      }

      id = R.id.set_search_listener;
      RecyclerView setSearchListener = ViewBindings.findChildViewById(rootView, id);
      if (setSearchListener == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here matches the field
      // declaration order.
      return new AddressBottomSheetSearchLayoutBinding((LinearLayout) rootView, setCreateNewItemVisible, hideBarcodeScanner, setAddClickListener, setSearchListener);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
