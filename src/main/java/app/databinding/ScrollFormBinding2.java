/*
 * Groups a scrolling form: a root LinearLayout, an InsetAwareScrollView, and three objects of
 * other binding classes for the content, footer and bottom parts. The constructor only stores
 * them, so each nested section's views are reached through that object, and getRoot returns the
 * outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InsetAwareScrollView scrollView;

  @NonNull
  public final ContentBinding2 contentBinding;

  @NonNull
  public final ProgressLayoutBinding footerBinding;

  @NonNull
  public final ToolbarLabelBinding bottomBinding;

  public ScrollFormBinding2(@NonNull LinearLayout rootView,
      @NonNull InsetAwareScrollView scrollView, @NonNull ContentBinding2 contentBinding,
      @NonNull ProgressLayoutBinding footerBinding, @NonNull ToolbarLabelBinding bottomBinding) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.contentBinding = contentBinding;
    this.footerBinding = footerBinding;
    this.bottomBinding = bottomBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
