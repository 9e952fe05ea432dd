/*
 * Binds an already-inflated header view: bind checks that ten child ids exist beneath the root, in
 * a fixed order, and wraps seven of them plus the root LinearLayout in a final object. The
 * divider, the title label and the toolbar must be present for bind to succeed but are not exposed
 * as fields. RadioSheetBinding and SubmitFormBinding call bind on their header view, so a missing
 * header child also surfaces from their bind calls.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class FilterHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final RobotoRegularTextView subTitleView;

  @NonNull
  public final RobotoMediumTextView subTitleValue;

  @NonNull
  public final RobotoRegularTextView titleView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RobotoMediumTextView titleValue;

  /**
   * Arguments are matched by position only: subTitleView and titleView share a type, as do
   * subTitleValue and titleValue, so a swapped pair compiles and binds the wrong view.
   */
  public FilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull MaterialCardView filterCard,
      @NonNull RobotoRegularTextView subTitleView, @NonNull RobotoMediumTextView subTitleValue,
      @NonNull RobotoRegularTextView titleView, @NonNull LinearLayout titleLayout,
      @NonNull RobotoMediumTextView titleValue) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.filterCard = filterCard;
    this.subTitleView = subTitleView;
    this.subTitleValue = subTitleValue;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHeaderBinding bind(@NonNull View rootView) {
    // id records the id under check, and the first null lookup breaks out of the labeled block
    // with that id still set. For example, with close and filter_divider present but
    // filter_list_toolbar_card_view missing, the exception names filter_list_toolbar_card_view,
    // and no later ids are checked.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filter_list_toolbar_card_view;
      MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.sub_title;
      RobotoRegularTextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.sub_title_value;
      RobotoMediumTextView subTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (subTitleValue == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoRegularTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_label;
      RobotoRegularTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_value;
      RobotoMediumTextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.zi_sort_field_layout_toolbar;
      Toolbar ziSortFieldLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ziSortFieldLayoutToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast means the root passed in must itself
      // be a LinearLayout.
      return new FilterHeaderBinding((LinearLayout) rootView, closeIcon, filterCard, subTitleView,
          subTitleValue, titleView, titleLayout, titleValue);
    }
    // Converts id to its resource name so the exception identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
