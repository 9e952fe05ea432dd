/*
 * Inflates the icon_row layout and wraps its LinearLayout root together with an icon, a container,
 * a text view and a close image in one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoRegularTextView textView;

  /** The sign-up sheet's close icon (layout icon_row). */
  @NonNull
  public final ImageView close;

  /**
   * Plain assignment with no lookups. The argument order is rootView, iconView, container,
   * textView, close, which is the order inflate passes them in.
   */
  public IconRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout container, @NonNull RobotoRegularTextView textView, @NonNull ImageView close) {
    this.close = close;
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent only on request, which needs a
    // non-null parent in that case. The four children are then fetched with findViewById on the
    // new root and passed in constructor order.
    View root = inflater.inflate(R.layout.icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new IconRowBinding((LinearLayout) root, root.findViewById(R.id.icon_view), root.findViewById(R.id.container),
        root.findViewById(R.id.text_view), root.findViewById(R.id.close));
  }
}
