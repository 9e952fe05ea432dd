/*
 * Wraps the auto_complete_bottom_sheet_filter_header layout, whose seven children are a card, a
 * title row with its own layout, a close icon and a subtitle pair of text views. inflate builds
 * the layout and passes its root to bind. bind looks up each child in declaration order and builds
 * the binding only when all seven are found; the first missing id ends the lookup with a
 * NullPointerException.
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
import com.google.android.material.card.MaterialCardView;
import com.zoho.zsm.R;

/**
 * Binding of layout auto_complete_bottom_sheet_filter_header: an included block of AutoCompleteBottomSheetBinding.
 */
public final class AutoCompleteBottomSheetFilterHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView filterCard;

  /**
   * titleValue and titleView are two separate text views; bind requires both, under title_value
   * and title_view.
   */
  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView titleView;

  /**
   * Found under title_layout; unlike the other children, it is a container rather than a leaf
   * view.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * subTitleValue and subTitleView mirror the title pair and are likewise both required.
   */
  @NonNull
  public final TextView subTitleValue;

  @NonNull
  public final TextView subTitleView;

  public AutoCompleteBottomSheetFilterHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView filterCard, @NonNull TextView titleValue, @NonNull TextView titleView, @NonNull LinearLayout titleLayout, @NonNull ImageView closeIcon, @NonNull TextView subTitleValue, @NonNull TextView subTitleView) {
    this.rootView = rootView;
    this.filterCard = filterCard;
    this.titleValue = titleValue;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
    this.closeIcon = closeIcon;
    this.subTitleValue = subTitleValue;
    this.subTitleView = subTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteBottomSheetFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteBottomSheetFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does it on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.auto_complete_bottom_sheet_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteBottomSheetFilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_card;
      // The cast to MaterialCardView is applied at this assignment, so a plain view under
      // filter_card throws ClassCastException.
      MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.title_value;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sub_title_value;
      TextView subTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (subTitleValue == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      // The top view is cast to LinearLayout, so a root of another class fails here after all the
      // lookups have passed.
      return new AutoCompleteBottomSheetFilterHeaderBinding((LinearLayout) rootView, filterCard, titleValue, titleView, titleLayout, closeIcon, subTitleValue, subTitleView);
    }
    // If close_icon and sub_title_view are both missing, the break at close_icon comes first, so
    // only close_icon appears in the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
