/*
 * Binds the load-more snack bar: a title, a load-more TextView and a ProgressBar under a
 * LinearLayout root. Either inflate overload inflates load_more_snack_bar and passes the root to
 * bind. bind resolves the three children in order and returns a binding only when all are present.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout load_more_snack_bar: the views that SnackBarViewUtils reads.
 */
public final class LoadMoreSnackBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Kept separate from title so its text can be set apart from it.
   */
  @NonNull
  public final TextView loadMore;

  @NonNull
  public final ProgressBar linearProgressBar;

  public LoadMoreSnackBarBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView loadMore, @NonNull ProgressBar linearProgressBar) {
    this.rootView = rootView;
    this.title = title;
    this.loadMore = loadMore;
    this.linearProgressBar = linearProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreSnackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so bind receives the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.load_more_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The order is title, load_more, then linear_progress_bar. If only linear_progress_bar were
      // missing, both earlier lookups would succeed and the message would name it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.linear_progress_bar;
      // The cast to ProgressBar happens at this assignment; a child with this id of another type
      // throws ClassCastException.
      ProgressBar linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      // The snack bar root must be a LinearLayout for this cast.
      return new LoadMoreSnackBarBinding((LinearLayout) rootView, title, loadMore, linearProgressBar);
    }
    // Only a break reaches here, with id set to the lookup that returned null.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
