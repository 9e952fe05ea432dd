/*
 * Holds the NestedScrollView root of a profile view with its image, title text and a FlexboxLayout
 * of tags. The constructor receives six views, stores four of them in fields, and getRoot returns
 * the scroll view root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * FlexboxLayout wraps its children onto further lines when a row runs out of width.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Only the root, image, title and tags arguments are kept in fields; the subtitle and header
   * layout arguments are not stored.
   */
  public ProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull RobotoRegularTextView subtitleText,
      @NonNull LinearLayout headerLayout, @NonNull RobotoMediumTextView titleText,
      @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
