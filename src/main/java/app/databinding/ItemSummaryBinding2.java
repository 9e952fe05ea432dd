/*
 * Holds references to a row rooted at a LinearLayout: an icon, a FlexboxLayout of tags, a details
 * layout and text views for title, subtitle, date, status and amount. Instances come only from the
 * constructor, so every view must be resolved beforehand; getRoot returns the row's root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemSummaryBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RobotoRegularTextView statusText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final RobotoRegularTextView title;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoRegularTextView subtitle;

  /**
   * Callers must pass views in this parameter order, which differs from the field order;
   * detailsLayout, for instance, comes last here though it is declared second among the views.
   */
  public ItemSummaryBinding2(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView amountText, @NonNull RobotoRegularTextView statusText,
      @NonNull FlexboxLayout tagsLayout, @NonNull AppCompatImageView icon,
      @NonNull RobotoRegularTextView title, @NonNull RobotoRegularTextView dateText,
      @NonNull RobotoRegularTextView subtitle, @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.detailsLayout = detailsLayout;
    this.icon = icon;
    this.statusText = statusText;
    this.tagsLayout = tagsLayout;
    this.title = title;
    this.dateText = dateText;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
