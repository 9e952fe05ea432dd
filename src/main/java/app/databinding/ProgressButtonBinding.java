/*
 * Holds six views of one layout: the LinearLayout root that getRoot returns, a RelativeLayout, an
 * AppCompatButton, an ImageView, a ProgressBar and a text view. The constructor only assigns, so
 * the caller must find the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final AppCompatButton buttonView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoRegularTextView textView;

  /**
   * Parameters come in a different order from the fields, with image and text ahead of the
   * progress bar and the two button views. All six types differ, so a misordered call fails to
   * compile rather than swapping views.
   */
  public ProgressButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RobotoRegularTextView textView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout button, @NonNull AppCompatButton buttonView) {
    this.rootView = rootView;
    this.button = button;
    this.buttonView = buttonView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
