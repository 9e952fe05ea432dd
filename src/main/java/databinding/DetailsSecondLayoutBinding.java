/*
 * Wraps an inflated details_second_layout tree and keeps direct references to the root and four
 * views of the expandable latest-comment section. Both inflate overloads end in bind, which casts
 * the root to LinearLayout and looks each child up by id once. Callers can therefore keep the
 * binding instead of repeating lookups.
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
import com.zoho.zsm.R;

/**
 * Binding of layout details_second_layout: the views that ContactOtherDetailsFragment reads (the
 * expandable latest-comment section: its header row, arrow, content and text).
 */
public final class DetailsSecondLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LinearLayout requestDetailsContentLayout;
  @NonNull
  public final TextView headerText;

  public DetailsSecondLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secondLayout,
      @NonNull ImageView icon, @NonNull LinearLayout requestDetailsContentLayout, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
    this.icon = icon;
    this.requestDetailsContentLayout = requestDetailsContentLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSecondLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The addView below does the
    // attaching when asked, and with attachToParent true and a null parent that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.details_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSecondLayoutBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, none of these lookups is checked. An absent id does not throw
    // here; its field simply receives whatever findViewById returns.
    return new DetailsSecondLayoutBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.second_layout),
        (ImageView) rootView.findViewById(R.id.icon),
        (LinearLayout) rootView.findViewById(R.id.request_details_content_layout),
        (TextView) rootView.findViewById(R.id.header_text));
  }
}
