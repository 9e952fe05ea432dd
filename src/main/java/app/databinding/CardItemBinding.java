/*
 * Holds the views of a card item as fields: a CardView root, an icon, a content layout and a
 * footer layout, plus two nested bindings for the header and the footer. The constructor only
 * stores what it is given, and getRoot returns the card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AddressDataBinding headerBinding;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TaxSummaryItemBinding footerBinding;

  public CardItemBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull AddressDataBinding headerBinding,
      @NonNull LinearLayout footerLayout, @NonNull TaxSummaryItemBinding footerBinding) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.footerLayout = footerLayout;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
