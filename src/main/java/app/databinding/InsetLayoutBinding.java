/*
 * Holds the views of a screen built from a ConstraintLayout root, an inset-aware scroll view and
 * linear layout, a frame container and eight included layouts, each reached through its own
 * binding object. The constructor only assigns what it is given, and getRoot returns the
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;

public final class InsetLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DashboardBinding secondaryInclude;

  @NonNull
  public final DashboardChartsBinding panelInclude;

  /**
   * Nullable, so the included layout may be absent from the inflated view tree; callers must check
   * for null before using it.
   */
  @Nullable
  public final ComposeContainerBinding optionalInclude;

  @NonNull
  public final ProjectSummaryLayoutBinding contentInclude;

  @NonNull
  public final SubsMetricsLayoutBinding headerInclude;

  @NonNull
  public final SubscriptionSummaryBinding bodyInclude;

  @NonNull
  public final DashboardTopExpensesChartBinding footerInclude;

  /**
   * Has the same binding type as secondaryInclude; the two fields are assigned from separate
   * constructor arguments.
   */
  @NonNull
  public final DashboardBinding toolbarInclude;

  /**
   * Also nullable, like optionalInclude, so any code that touches it must handle null.
   */
  @Nullable
  public final LinearLayout optionalLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final InsetAwareLinearLayout insetLinearLayout;

  /**
   * Nested-scrolling member of the inset-aware views, distinct from insetLinearLayout.
   */
  @NonNull
  public final InsetAwareNestedScrollView insetScrollView;

  public InsetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DashboardBinding secondaryInclude,
      @NonNull DashboardChartsBinding panelInclude, @Nullable ComposeContainerBinding optionalInclude,
      @NonNull ProjectSummaryLayoutBinding contentInclude, @NonNull SubsMetricsLayoutBinding headerInclude,
      @NonNull SubscriptionSummaryBinding bodyInclude, @NonNull DashboardTopExpensesChartBinding footerInclude,
      @NonNull DashboardBinding toolbarInclude, @Nullable LinearLayout optionalLayout,
      @NonNull FrameLayout frameContainer, @NonNull InsetAwareLinearLayout insetLinearLayout,
      @NonNull InsetAwareNestedScrollView insetScrollView) {
    // The constructor parameter is named rootView but is stored as rootLayout, the field that
    // getRoot returns.
    this.rootLayout = rootView;
    this.secondaryInclude = secondaryInclude;
    this.panelInclude = panelInclude;
    this.optionalInclude = optionalInclude;
    this.contentInclude = contentInclude;
    this.headerInclude = headerInclude;
    this.bodyInclude = bodyInclude;
    this.footerInclude = footerInclude;
    this.toolbarInclude = toolbarInclude;
    this.optionalLayout = optionalLayout;
    this.frameContainer = frameContainer;
    this.insetLinearLayout = insetLinearLayout;
    this.insetScrollView = insetScrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
