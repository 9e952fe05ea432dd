/*
 * Holds a LinearLayout root with an inset-aware scroll view and two included layouts, a progress
 * layout as header and a toolbar label as footer, each reached through its binding; getRoot
 * returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class ScrollContentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final InsetAwareScrollView scrollView;

  @NonNull
  public final ProgressLayoutBinding headerInclude;

  @NonNull
  public final ToolbarLabelBinding footerInclude;

  public ScrollContentBinding(@NonNull LinearLayout rootView, @NonNull InsetAwareScrollView scrollView,
      @NonNull ProgressLayoutBinding headerInclude, @NonNull ToolbarLabelBinding footerInclude) {
    // All four arguments are stored as given; nothing is inflated or looked up here.
    this.rootLayout = rootView;
    this.scrollView = scrollView;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
