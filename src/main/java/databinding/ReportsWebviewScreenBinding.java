/*
 * Wraps an already inflated web view screen, given by its FrameLayout root, with typed references
 * to the web view container and the loading progress bar; there is no inflate here, so the tree is
 * built elsewhere, for example by ReportsActivityBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of the report web view screen (reports_webview_screen): the web view's container and its loading view. */
public final class ReportsWebviewScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout reportsWebviewContainer;

  @NonNull
  public final ProgressBar reportsWebviewLoading;

  public ReportsWebviewScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout reportsWebviewContainer,
      @NonNull ProgressBar reportsWebviewLoading) {
    this.rootView = rootView;
    this.reportsWebviewContainer = reportsWebviewContainer;
    this.reportsWebviewLoading = reportsWebviewLoading;
  }

  @NonNull
  public static ReportsWebviewScreenBinding bind(@NonNull View rootView) {
    // Both lookups use View.findViewById, which also checks the root itself. Their types follow
    // the constructor parameters, so a view of the wrong class throws ClassCastException.
    return new ReportsWebviewScreenBinding((FrameLayout) rootView, rootView.findViewById(R.id.reports_webview_container),
        rootView.findViewById(R.id.reports_webview_loading));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
