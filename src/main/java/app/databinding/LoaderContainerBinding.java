/*
 * Wraps a loader_container layout: a LinearLayout root holding a ProgressBar and a loading
 * TextView. Unlike the other bindings it has no inflate methods, so it can only bind a view tree
 * that already exists. bind checks each child directly and names the missing id in its exception.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout loader_container: the progress row a form shows in place of a field while the
 * field's list loads. Hiding the container hides the row.
 */
public final class LoaderContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container is the same object as rootView and is not a separate child, so hiding it hides the
   * whole row.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingText;

  /**
   * The constructor stores rootView in both rootView and container.
   */
  public LoaderContainerBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.container = rootView;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderContainerBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so progress_bar has to be a descendant. A missing
    // progress bar throws before loading_text is looked up.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
    }
    // Reached only when the progress bar exists, so if both views are missing the error names
    // progress_bar.
    TextView loadingText = ViewBindings.findChildViewById(rootView, R.id.loading_text);
    if (loadingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_text)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LoaderContainerBinding((LinearLayout) rootView, progressBar, loadingText);
  }
}
