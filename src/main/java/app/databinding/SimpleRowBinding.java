/*
 * Binds one simple_row layout. inflate expands it, and bind looks up a label and a selection image
 * below the root, throwing with the missing view's resource name if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout simple_row: the views that ListCustomizationFragment reads.
 */
public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView label;

  @NonNull
  public final AppCompatImageView selectionImage;

  public SimpleRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView label, @NonNull AppCompatImageView selectionImage) {
    this.rootView = rootView;
    this.label = label;
    this.selectionImage = selectionImage;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the row is not attached and the layout parameters on its
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_row, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.label;
      RobotoRegularTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selection_image;
      AppCompatImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
      if (selectionImage == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so any other root type throws ClassCastException
      // here.
      return new SimpleRowBinding((LinearLayout) rootView, label, selectionImage);
    }
    // id still holds the value of the failed lookup. For example, if label is absent, the message
    // names R.id.label and selection_image is never searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
