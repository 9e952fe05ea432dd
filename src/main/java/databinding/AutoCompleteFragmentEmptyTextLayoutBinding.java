/*
 * Gives typed access to the auto_complete_fragment_empty_text_layout block: an ImageView and a
 * TextView under a LinearLayout. AutoCompleteFragmentBinding.bind calls bind on the included
 * block's root, and the inflate overloads let the block be used alone. bind checks the image first
 * and the text second and reports the first missing id in a NullPointerException.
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
 * Binding of layout auto_complete_fragment_empty_text_layout: the views that AutoCompleteFragment reads.
 */
public final class AutoCompleteFragmentEmptyTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.iv_empty_img, and it must be an ImageView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final TextView tvEmpty;

  public AutoCompleteFragmentEmptyTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyImg, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteFragmentEmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteFragmentEmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.auto_complete_fragment_empty_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteFragmentEmptyTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new AutoCompleteFragmentEmptyTextLayoutBinding((LinearLayout) rootView, ivEmptyImg, tvEmpty);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // If both views are absent, id still holds R.id.iv_empty_img because bind breaks at the first
    // check, so only that name appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
