/*
 * Binds the subscription_metrics_layout screen: a LinearLayout holding a header block and five
 * chart blocks, each found by id and then bound by its own nested binding. inflate produces the
 * tree and passes it to bind. bind walks the six ids in order, and each nested bind runs before
 * the next lookup, so a failure in an earlier block surfaces first. The resulting object keeps the
 * root plus one binding per block, and the views inside each block are reached through those
 * nested bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ChartCardBinding;
import app.databinding.ChartLayoutBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout subscription_metrics_layout: the views that SubscriptionMetricsController reads.
 */
public final class SubscriptionMetricsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubscriptionMetricsLayoutHeaderLayoutBinding headerLayout;

  @NonNull
  public final ChartLayoutBinding mrrChartLayout;

  @NonNull
  public final ChartCardBinding arpuChartCard;

  @NonNull
  public final ChartCardBinding ltvChartCard;

  @NonNull
  public final ChartCardBinding activeSubscribersChartCard;

  @NonNull
  public final ChartCardBinding churnRateCommonChartCard;

  public SubscriptionMetricsLayoutBinding(@NonNull LinearLayout rootView, @NonNull SubscriptionMetricsLayoutHeaderLayoutBinding headerLayout, @NonNull ChartLayoutBinding mrrChartLayout, @NonNull ChartCardBinding arpuChartCard, @NonNull ChartCardBinding ltvChartCard, @NonNull ChartCardBinding activeSubscribersChartCard, @NonNull ChartCardBinding churnRateCommonChartCard) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.mrrChartLayout = mrrChartLayout;
    this.arpuChartCard = arpuChartCard;
    this.ltvChartCard = ltvChartCard;
    this.activeSubscribersChartCard = activeSubscribersChartCard;
    this.churnRateCommonChartCard = churnRateCommonChartCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionMetricsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionMetricsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_metrics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionMetricsLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last assigned value survives the break
    // and names the view that was not found.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.header_layout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      // The header's bind requires title and filter_dropdown inside the found view and casts it to
      // LinearLayout. If either is missing it throws its own exception, so mrr_chart_layout is
      // never looked up.
      SubscriptionMetricsLayoutHeaderLayoutBinding headerLayout = SubscriptionMetricsLayoutHeaderLayoutBinding.bind(headerLayoutView);

      id = R.id.mrr_chart_layout;
      View mrrChartLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mrrChartLayoutView == null) {
        break missingId;
      }
      // The MRR block is bound with ChartLayoutBinding, unlike the four cards below, which share
      // ChartCardBinding. Changing a block's binding type means changing both this call and the
      // matching field.
      ChartLayoutBinding mrrChartLayout = ChartLayoutBinding.bind(mrrChartLayoutView);

      id = R.id.arpu_chart_card;
      View arpuChartCardView = ViewBindings.findChildViewById(rootView, id);
      if (arpuChartCardView == null) {
        break missingId;
      }
      ChartCardBinding arpuChartCard = ChartCardBinding.bind(arpuChartCardView);

      id = R.id.ltv_chart_card;
      View ltvChartCardView = ViewBindings.findChildViewById(rootView, id);
      if (ltvChartCardView == null) {
        break missingId;
      }
      ChartCardBinding ltvChartCard = ChartCardBinding.bind(ltvChartCardView);

      // Worked case: if only active_subscribers_chart_card is absent, then header, MRR, ARPU and
      // LTV are already bound. id is set here, the break skips churn_rate_common_chart_card, and
      // the exception names active_subscribers_chart_card.
      id = R.id.active_subscribers_chart_card;
      View activeSubscribersChartCardView = ViewBindings.findChildViewById(rootView, id);
      if (activeSubscribersChartCardView == null) {
        break missingId;
      }
      ChartCardBinding activeSubscribersChartCard = ChartCardBinding.bind(activeSubscribersChartCardView);

      id = R.id.churn_rate_common_chart_card;
      View churnRateCommonChartCardView = ViewBindings.findChildViewById(rootView, id);
      if (churnRateCommonChartCardView == null) {
        break missingId;
      }
      ChartCardBinding churnRateCommonChartCard = ChartCardBinding.bind(churnRateCommonChartCardView);

      return new SubscriptionMetricsLayoutBinding((LinearLayout) rootView, headerLayout, mrrChartLayout, arpuChartCard, ltvChartCard, activeSubscribersChartCard, churnRateCommonChartCard);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
