/*
 * Holds resolved references to a screen rooted at a RelativeLayout: a message text, top and bottom
 * linear layouts, an InsetAwareLinearLayout and three nested bindings (footerInclude, listInclude,
 * toolbarInclude). It has no inflate or bind of its own, so callers must build it with every view
 * already resolved; getRoot returns the relative layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InsetAwareLinearLayout contentLayout;

  @NonNull
  public final FooterBinding footerInclude;

  @NonNull
  public final RobotoRegularTextView messageText;

  @NonNull
  public final ProgressLayoutBinding listInclude;

  @NonNull
  public final EmptyTextLayoutBinding toolbarInclude;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Arguments arrive in a different order from the field declarations, so callers must follow this
   * parameter order: for example messageText and contentLayout come near the end here.
   */
  public ContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterBinding footerInclude, @NonNull ProgressLayoutBinding listInclude,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RobotoRegularTextView messageText, @NonNull InsetAwareLinearLayout contentLayout,
      @NonNull EmptyTextLayoutBinding toolbarInclude) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerInclude = footerInclude;
    this.messageText = messageText;
    this.listInclude = listInclude;
    this.toolbarInclude = toolbarInclude;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
