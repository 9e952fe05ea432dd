/*
 * Binds the empty-state block included in address_bottom_sheet: a LinearLayout root with an inner
 * LinearLayout whose id is root, an ImageView and a TextView. AddressBottomSheetBinding.bind calls
 * bind on the included view. Standalone inflate routes through the same bind.
 */
package databinding;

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
import com.zoho.zsm.R;

/**
 * Binding of layout address_bottom_sheet_empty_text_binding: an included block of AddressBottomSheetBinding.
 */
public final class AddressBottomSheetEmptyTextBindingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This root field is the child found by R.id.root and is distinct from rootView, which getRoot
   * returns; changing visibility on one does not change the other's own state.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public AddressBottomSheetEmptyTextBindingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBottomSheetEmptyTextBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBottomSheetEmptyTextBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_bottom_sheet_empty_text_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBottomSheetEmptyTextBindingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      // findChildViewById searches only below rootView, so this finds a descendant with id root
      // and never matches rootView itself, even if rootView carries that id.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // root, image and text are sought in that order; if image were absent the message would name
      // image and text would not be looked up.
      return new AddressBottomSheetEmptyTextBindingBinding((LinearLayout) rootView, root, image, text);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
