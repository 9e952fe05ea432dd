/*
 * Bundles a FrameLayout root with a message text view, a progress bar and an inner FrameLayout
 * container, assigned once in the constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RobotoRegularTextView messageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout container;

  /**
   * rootView and container share the FrameLayout type, so their argument positions must not be
   * swapped.
   */
  public LoadingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoRegularTextView messageView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
