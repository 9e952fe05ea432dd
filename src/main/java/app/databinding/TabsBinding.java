package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.insets.InsetAwareTabLayout;

/**
 * Tabbed screen binding with a toolbar, a progress bar, tabs and a ViewPager2.
 */
public final class TabsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBarBinding2 progressBarLayout;

  @NonNull
  public final InsetAwareTabLayout tabs;

  @NonNull
  public final ToolbarLabelBinding toolbarLayout;

  @NonNull
  public final ViewPager2 transactionsViewpager;

  /**
   * The toolbar comes third in the arguments, after the progress bar.
   */
  public TabsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarBinding2 progressBarLayout, @NonNull ToolbarLabelBinding toolbarLayout,
      @NonNull InsetAwareTabLayout tabs, @NonNull ViewPager2 transactionsViewpager) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.tabs = tabs;
    this.transactionsViewpager = transactionsViewpager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
