package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.ui.ZISwipeRefreshLayout;

/**
 * Binding of a list with its empty state: the list in a pull-to-refresh layout, the empty layout
 * (image and text) shown in its place when there is nothing to list, and the included progress row.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RobotoRegularTextView emptyText;

  @NonNull
  public final ProgressLayoutBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZISwipeRefreshLayout swipeRefreshLayout;

  public EmptyStateBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyLayout, @NonNull RobotoRegularTextView emptyText,
      @NonNull ProgressLayoutBinding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ZISwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
