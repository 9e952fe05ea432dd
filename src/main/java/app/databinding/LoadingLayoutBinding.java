package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

/**
 * Binding of the small loading row shown beside a country or state field while its list loads: a
 * LinearLayout holding the progress view.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  public LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
    if (progressView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_view)));
    }
    return new LoadingLayoutBinding((LinearLayout) rootView, progressView);
  }
}
