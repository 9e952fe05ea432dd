/*
 * Exposes the image and text of the empty-state layout as typed fields. The class offers only
 * bind, so the layout must already be inflated or included, and its root is passed in. bind finds
 * both required descendants and throws, naming the missing one, if either is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout empty_image_text: the picture and text shown when a sheet lists
 * nothing (the spinner sheet, the e-way bill autocomplete sheet).
 */
public final class EmptyImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Assigns the three views without checking them.
   */
  public EmptyImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving this block means id names the view that was not found;
    // image_view is checked before text_view.
    missingId: {
      id = R.id.image_view;
      // Only descendants of rootView are searched, and a view of another type with this id fails
      // the cast.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new EmptyImageTextBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
