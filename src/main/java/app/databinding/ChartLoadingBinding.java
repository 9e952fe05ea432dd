/*
 * Holds the views of a chart's loading area: a content layout, a shimmer view, a message text and
 * a retry button. Only bind is offered, so this binding is always made over a view that already
 * exists. bind checks the four ids in order and throws, naming the first one absent. The root is
 * exposed twice, as rootView and loadingRoot, both set from the same argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/** Binding of a dashboard chart's loading area: the shimmer while loading, else the message with its retry button. */
public final class ChartLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The whole loading area, the root itself. */
  @NonNull
  public final LinearLayout loadingRoot;

  @NonNull
  public final LinearLayout loadingContent;

  /**
   * Typed as plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View loadingShimmer;

  @NonNull
  public final TextView loadingText;

  /**
   * Typed as Button; a view of another class under this id throws ClassCastException at the
   * lookup.
   */
  @NonNull
  public final Button retryButton;

  public ChartLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingContent, @NonNull View loadingShimmer, @NonNull TextView loadingText, @NonNull Button retryButton) {
    this.rootView = rootView;
    // Both fields refer to one object, so a change made through either one shows through the
    // other.
    this.loadingRoot = rootView;
    this.loadingContent = loadingContent;
    this.loadingShimmer = loadingShimmer;
    this.loadingText = loadingText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLoadingBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // The order is content, shimmer, text, retry. With several views missing, the error names the
    // earliest of them.
    missingId: {
      id = R.id.loading_content;
      LinearLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }
      id = R.id.loading_shimmer;
      View loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // The cast requires the area's root to be a LinearLayout.
      return new ChartLoadingBinding((LinearLayout) rootView, loadingContent, loadingShimmer, loadingText, retryButton);
    }
    // This String shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
