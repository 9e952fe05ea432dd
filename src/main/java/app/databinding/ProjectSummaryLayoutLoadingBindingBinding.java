/*
 * Binds project_summary_layout_loading_binding, the loading block included in
 * project_summary_layout. bind finds a retry button, a message text and a progress bar among the
 * root's children, in that order, and returns them with the root. inflate builds a standalone copy
 * and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout project_summary_layout_loading_binding: an included block of ProjectSummaryLayoutBinding.
 */
public final class ProjectSummaryLayoutLoadingBindingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Fields are set in a different order from the parameters; since each final field is assigned
   * once and none is read here, the order has no effect.
   */
  public ProjectSummaryLayoutLoadingBindingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton retryButton, @NonNull TextView messageText, @NonNull ProgressBar loadingIndicator) {
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSummaryLayoutLoadingBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSummaryLayoutLoadingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.project_summary_layout_loading_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSummaryLayoutLoadingBindingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.retry_button;
      // Searches the root's children and their subtrees; the root itself is not matched.
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws ClassCastException.
      return new ProjectSummaryLayoutLoadingBindingBinding((LinearLayout) rootView, retryButton, messageText, loadingIndicator);
    }
    // Example: with retry_button and message_text found but loading_indicator absent, id is
    // loading_indicator when the block breaks, and the message names it.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
