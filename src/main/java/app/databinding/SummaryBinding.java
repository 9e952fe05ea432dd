/*
 * Holds references to a summary block: a root LinearLayout, header, body, end and footer layouts,
 * six text views, an icon and two RowBinding objects. The constructor stores its fourteen
 * arguments as given, and getRoot exposes the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RobotoRegularTextView titleText;

  /**
   * startBinding and endBinding share the RowBinding type, so only their constructor positions
   * decide which is which; each gives access to its own row's views.
   */
  @NonNull
  public final RowBinding startBinding;

  @NonNull
  public final RobotoRegularTextView startText;

  @NonNull
  public final RobotoRegularTextView endText;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RobotoRegularTextView iconText;

  @NonNull
  public final RowBinding endBinding;

  @NonNull
  public final RobotoRegularTextView footerText;

  @NonNull
  public final RobotoRegularTextView footerValue;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Six arguments are RobotoRegularTextView and five are LinearLayout, so swapping two of the same
   * type compiles and routes text or visibility changes to the wrong view.
   */
  public SummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull RobotoRegularTextView titleText,
      @NonNull RowBinding startBinding, @NonNull RobotoRegularTextView startText,
      @NonNull RobotoRegularTextView endText, @NonNull LinearLayout endLayout,
      @NonNull ImageView iconView, @NonNull RobotoRegularTextView iconText,
      @NonNull RowBinding endBinding, @NonNull RobotoRegularTextView footerText,
      @NonNull RobotoRegularTextView footerValue, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.startBinding = startBinding;
    this.startText = startText;
    this.endText = endText;
    this.endLayout = endLayout;
    this.iconView = iconView;
    this.iconText = iconText;
    this.endBinding = endBinding;
    this.footerText = footerText;
    this.footerValue = footerValue;
    this.footerLayout = footerLayout;
  }

  /**
   * Returns the LinearLayout passed first to the constructor, not headerLayout or bodyLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
