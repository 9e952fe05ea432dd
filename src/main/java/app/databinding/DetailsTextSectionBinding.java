/*
 * Binds the details card layout by finding its content row, arrow icon, details part and title
 * text under the root card and keeping them as fields. bind looks up all four before checking any
 * of them, then throws with one missing id if any lookup came back empty. inflate only creates the
 * view and hands it to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * A collapsible details card (the dispatch-from address): tapping its content row shows or hides
 * the details part with the text, and turns the arrow. Layout details_text_section.
 */
public final class DetailsTextSectionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView titleText;

  public DetailsTextSectionBinding(@NonNull CardView rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout detailsLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    // cardView and rootView hold the same CardView object.
    this.cardView = rootView;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsTextSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_text_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsTextSectionBinding bind(@NonNull View rootView) {
    int id = R.id.content_layout;
    // findViewById also matches the root view itself, not just its descendants.
    LinearLayout contentLayout = rootView.findViewById(id);
    ImageView arrowIcon = rootView.findViewById(R.id.arrow_icon);
    LinearLayout detailsLayout = rootView.findViewById(R.id.details_layout);
    TextView titleText = rootView.findViewById(R.id.title_text);
    // Later checks overwrite id, so when several views are missing, the last one in this order is
    // reported. If arrow_icon and title_text are both absent, the message names title_text;
    // content_layout is named only when the other three were found.
    if (arrowIcon == null) id = R.id.arrow_icon;
    if (detailsLayout == null) id = R.id.details_layout;
    if (titleText == null) id = R.id.title_text;
    if (contentLayout == null || arrowIcon == null || detailsLayout == null || titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DetailsTextSectionBinding((CardView) rootView, contentLayout, arrowIcon, detailsLayout, titleText);
  }
}
