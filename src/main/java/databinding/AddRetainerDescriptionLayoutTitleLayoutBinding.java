/*
 * Binds the title block included in add_retainer_description_layout: a LinearLayout root with a
 * MaterialButton save_button and a title TextView. AddRetainerDescriptionLayoutBinding.bind calls
 * bind here on the included view. The inflate overloads allow standalone use and route through the
 * same bind, so both paths apply the same missing-view checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout add_retainer_description_layout_title_layout: an included block of AddRetainerDescriptionLayoutBinding.
 */
public final class AddRetainerDescriptionLayoutTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  public AddRetainerDescriptionLayoutTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton saveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRetainerDescriptionLayoutTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRetainerDescriptionLayoutTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_retainer_description_layout_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRetainerDescriptionLayoutTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // save_button is sought before title_text, so when both are missing the exception names
      // save_button and title_text is never looked up.
      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the included block's top-level view to be a LinearLayout; the two
      // children are passed in field order.
      return new AddRetainerDescriptionLayoutTitleLayoutBinding((LinearLayout) rootView, saveButton, titleText);
    }
    // This exception also propagates out of AddRetainerDescriptionLayoutBinding.bind, since that
    // caller does not catch it and its remaining lookups are skipped.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
