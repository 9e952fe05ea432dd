/*
 * Holds the LinearLayout root of a web view screen together with its WebView, progress bar, empty
 * and error texts and content layout, all set once through the constructor. getRoot returns that
 * root.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoRegularTextView emptyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RobotoRegularTextView errorText;

  /**
   * Each argument is stored in the final field of the same name, so these references never change
   * after construction.
   */
  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar progressBar, @NonNull RobotoRegularTextView emptyText,
      @NonNull LinearLayout contentLayout, @NonNull RobotoRegularTextView errorText) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
