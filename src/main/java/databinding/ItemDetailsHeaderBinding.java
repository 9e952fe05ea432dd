/*
 * Gives typed references to the views of the item_details_header layout, so callers do not have to
 * look each one up. A binding comes either from inflate, which builds the layout, or from bind,
 * which wraps a view that already exists; both paths end in bind. bind finds nine child views by
 * id and only then calls the constructor. ItemDetailsLayoutBinding reaches this class through its
 * view with id header_layout, so a missing view here also stops that screen's binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item_details_header: the views that ItemDetailsFragment reads.
 */
public final class ItemDetailsHeaderBinding implements ViewBinding {
  /**
   * This is the layout's top view and the value of getRoot; bind casts the view it is given to
   * LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout imageSection;

  @NonNull
  public final LinearLayout emptyImageLayout;

  @NonNull
  public final TextView multipleImagesIndicator;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout proTipLayout;

  @NonNull
  public final TextView proTipText;

  @NonNull
  public final TextView showMoreButton;

  /**
   * Stores the views as given; within this file only bind calls it, and only after every lookup
   * has returned a non-null view.
   */
  public ItemDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar imageProgressBar, @NonNull LinearLayout imageLayout, @NonNull LinearLayout imageSection, @NonNull LinearLayout emptyImageLayout, @NonNull TextView multipleImagesIndicator, @NonNull ImageView itemImage, @NonNull LinearLayout proTipLayout, @NonNull TextView proTipText, @NonNull TextView showMoreButton) {
    this.rootView = rootView;
    this.imageProgressBar = imageProgressBar;
    this.imageLayout = imageLayout;
    this.imageSection = imageSection;
    this.emptyImageLayout = emptyImageLayout;
    this.multipleImagesIndicator = multipleImagesIndicator;
    this.itemImage = itemImage;
    this.proTipLayout = proTipLayout;
    this.proTipText = proTipText;
    this.showMoreButton = showMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params from
    // the XML without adding it; the add happens below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.image_progress_bar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_section;
      LinearLayout imageSection = ViewBindings.findChildViewById(rootView, id);
      if (imageSection == null) {
        break missingId;
      }

      id = R.id.empty_image_layout;
      LinearLayout emptyImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageLayout == null) {
        break missingId;
      }

      id = R.id.multiple_images_indicator;
      TextView multipleImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (multipleImagesIndicator == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pro_tip_layout;
      LinearLayout proTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (proTipLayout == null) {
        break missingId;
      }

      id = R.id.pro_tip_text;
      TextView proTipText = ViewBindings.findChildViewById(rootView, id);
      if (proTipText == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      TextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      return new ItemDetailsHeaderBinding((LinearLayout) rootView, imageProgressBar, imageLayout, imageSection, emptyImageLayout, multipleImagesIndicator, itemImage, proTipLayout, proTipText, showMoreButton);
    }
    // This is reached only through a break, and id then holds the first id whose view was not
    // found. For example, if item_image is absent, the five lookups before it succeeded and the
    // message carries item_image's full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
