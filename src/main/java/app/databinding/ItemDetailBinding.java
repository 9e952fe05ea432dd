/*
 * Holds direct references to the views of an item detail screen, so callers can reach each one
 * without repeated lookups. The only way to fill it is the constructor, given views that were
 * already found elsewhere. getRoot hands back the outer LinearLayout as the screen's top view. Two
 * fields hold other binding objects rather than views, so anything inside those is reached one
 * level down, through that object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView descriptionText;

  @NonNull
  public final RobotoLightTextView footerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final RobotoRegularTextView nameText;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Holds another binding object rather than a view, so whatever it covers is reached through that
   * object's own fields.
   */
  @NonNull
  public final MaterialToolbarBinding toolbar;

  @NonNull
  public final RobotoMediumTextView dateText;

  @NonNull
  public final RobotoRegularTextView statusText;

  /**
   * Also a nested binding object, reached the same way as toolbar.
   */
  @NonNull
  public final DetailsCardBinding summaryBinding;

  /**
   * The parameters come in a different order from the fields, and several share a type, such as
   * the three ImageView parameters. Swapped same-typed arguments still compile and wire the wrong
   * view, so match each argument to its parameter name.
   */
  public ItemDetailBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularTextView descriptionText,
                           @NonNull ImageView icon, @NonNull LinearLayout detailsLayout,
                           @NonNull MaterialToolbarBinding toolbar, @NonNull RobotoMediumTextView amountText,
                           @NonNull ImageView arrowIcon, @NonNull RobotoMediumTextView dateText,
                           @NonNull RobotoRegularTextView nameText, @NonNull LinearLayout itemsLayout,
                           @NonNull DetailsCardBinding summaryBinding, @NonNull ImageView secondIcon,
                           @NonNull RobotoRegularTextView statusText, @NonNull RobotoLightTextView footerText) {
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.detailsLayout = detailsLayout;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.icon = icon;
    this.arrowIcon = arrowIcon;
    this.itemsLayout = itemsLayout;
    this.nameText = nameText;
    this.secondIcon = secondIcon;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.statusText = statusText;
    this.summaryBinding = summaryBinding;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Under the ViewBinding contract this is the top view of the bound layout. Here it is whatever
    // was passed as rootLayout, with no check that the other views sit inside it.
    return rootLayout;
  }

}
