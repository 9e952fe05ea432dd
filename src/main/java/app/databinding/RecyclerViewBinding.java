package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;

/**
 * View binding for a list screen with a filter header, title, footer and empty text.
 */
public final class RecyclerViewBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RobotoRegularTextView emptyText;

  @NonNull
  public final FilterHeaderBinding filterHeader;

  @NonNull
  public final RobotoMediumTextView footerText;

  @NonNull
  public final InsetAwareRecyclerView itemList;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * The parameter order differs from the field order, so callers must pass the views by position.
   */
  public RecyclerViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InsetAwareRecyclerView itemList, @NonNull RobotoRegularTextView emptyText,
      @NonNull RobotoMediumTextView footerText, @NonNull FilterHeaderBinding filterHeader,
      @NonNull RobotoMediumTextView titleText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.filterHeader = filterHeader;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
