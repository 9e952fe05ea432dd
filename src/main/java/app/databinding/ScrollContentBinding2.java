/*
 * Wraps a scrollable content screen whose ScrollView root holds a LinearLayout with a header text
 * and a body text. Only those three views and the root are kept as fields, and getRoot returns the
 * ScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ScrollContentBinding2 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout scrollRoot;

  @NonNull
  public final RobotoRegularTextView header;

  @NonNull
  public final RobotoRegularTextView bodyText;

  // headerTitle, headerContainer, divider_container and spacer are accepted but not kept.
  public ScrollContentBinding2(@NonNull ScrollView rootView,
      @NonNull LinearLayout scrollRoot, @NonNull RobotoMediumTextView headerTitle,
      @NonNull LinearLayout headerContainer, @NonNull RobotoRegularTextView header,
      @NonNull View divider_container, @NonNull View spacer,
      @NonNull RobotoRegularTextView bodyText) {
    // Only these four assignments happen, so callers that need the title, the header container or
    // the spacer must keep their own references to them.
    this.rootView = rootView;
    this.scrollRoot = scrollRoot;
    this.header = header;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
