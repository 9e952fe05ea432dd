/*
 * Holds final references to a scrollable layout's root LinearLayout, its content container, its
 * scroll view and the binding of an included footer, with getRoot returning the root. There is no
 * inflate or bind here, so instances come only from the public constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class ScrollableLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressLayoutBinding includedFooter;

  @NonNull
  public final InsetAwareScrollView scrollView;

  public ScrollableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressLayoutBinding includedFooter,
      @NonNull InsetAwareScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedFooter = includedFooter;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
