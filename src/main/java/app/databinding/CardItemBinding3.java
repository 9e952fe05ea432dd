/*
 * Holds typed references to the views of a card item: a CardView root, an image, a LinearLayout
 * content area and a title text, so callers can reach them without repeated view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class CardItemBinding3 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RobotoRegularTextView titleText;

  /**
   * Only stores the views it is given and checks nothing, so callers must pass views from the same
   * hierarchy.
   */
  public CardItemBinding3(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull RobotoRegularTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
