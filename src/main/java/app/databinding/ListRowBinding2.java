/*
 * Holds the views of a list row under a LinearLayout root: a divider, a header layout, an icon,
 * title and subtitle texts, and left and right images. Instances come only from a caller that
 * already has these views, since the class has no inflate or bind helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ListRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final RobotoRegularTextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * divider is typed as a plain View, so through this field callers can only change its visibility
   * or layout.
   */
  public ListRowBinding2(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout headerLayout,
      @NonNull ImageView iconImage, @NonNull RobotoRegularTextView titleText,
      @NonNull RobotoRegularTextView subtitleText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
