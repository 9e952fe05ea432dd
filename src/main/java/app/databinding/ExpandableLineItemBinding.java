/*
 * View binding for an expandable line item laid out under a LinearLayout root. It exposes the
 * expand/collapse icon and the amount and body containers as final fields set once in the
 * constructor. getRoot returns that same root, which callers attach to a parent or use as content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ExpandableLineItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final LinearLayout bodyContainer;

  public ExpandableLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView amountPrefixText, @NonNull RobotoRegularTextView quantityText,
      @NonNull ImageView expandCollapseIcon, @NonNull LinearLayout actionContainer,
      @NonNull RobotoMediumTextView rateText, @NonNull LinearLayout amountContainer,
      @NonNull LinearLayout bodyContainer, @NonNull RobotoRegularTextView serialNumberText,
      @NonNull RobotoRegularTextView subtitleText, @NonNull RobotoMediumTextView amountText,
      @NonNull RobotoMediumTextView totalText, @NonNull RobotoRegularTextView titleText) {
    this.rootView = rootView;
    this.expandCollapseIcon = expandCollapseIcon;
    this.amountContainer = amountContainer;
    this.bodyContainer = bodyContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the same LinearLayout stored at construction, so each call returns one stable
    // instance rather than a new lookup.
    return rootView;
  }
}
