package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;

/**
 * Binding for a search screen: a search field and icon above a recycler, with a nested binding for
 * the empty or loading state.
 */
public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final InsetAwareRecyclerView recyclerView;

  /**
   * Despite its name, emptyBinding holds a ProgressBarBinding2, so the empty slot is filled by
   * that binding's layout.
   */
  @NonNull
  public final ProgressBarBinding2 emptyBinding;

  @NonNull
  public final RobotoRegularEditText searchText;

  @NonNull
  public final LinearLayout searchLayout;

  public SearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull RobotoRegularTextView titleText,
      @NonNull InsetAwareRecyclerView recyclerView, @NonNull ProgressBarBinding2 emptyBinding,
      @NonNull RobotoRegularEditText searchText, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.emptyBinding = emptyBinding;
    this.searchText = searchText;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
