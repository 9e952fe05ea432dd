/*
 * Binds a chip: a label text and a remove image inside a LinearLayout root. bind checks the label,
 * then the remove image, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The two inflate overloads differ only in
 * whether a parent is given.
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
import com.zoho.zsm.R;

/**
 * Binding of layout chip_layout: the views that PlaceholderLabelRunnable, ProjectPreferenceFragment read.
 */
public final class ChipLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Typed as ImageView; a view of another class under this id throws ClassCastException at the
   * lookup.
   */
  @NonNull
  public final ImageView remove;

  public ChipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.label = label;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the chip is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The label is checked first, so if both views are missing the message names the label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The cast requires the chip's root to be a LinearLayout.
      return new ChipLayoutBinding((LinearLayout) rootView, label, remove);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
