/*
 * Abstract data-binding base for a subscription details screen with tabs. It holds a tab layout, a
 * ViewPager2, three nested bindings, a divider, a content layout and an optional empty-state text,
 * plus a bindable SubscriptionDetails model. setSubscriptionDetails is the one abstract method,
 * and subclasses implement it to set the model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;

import modules.subscription.model.SubscriptionDetails;

public abstract class SubscriptionDetailsTabsBinding extends ViewDataBinding {
  @Nullable
  public final RobotoRegularTextView emptyText;

  @NonNull
  public final InsetAwareTabLayout tabLayout;

  @NonNull
  public final ToolbarBinding bannerPart;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressLayoutBinding headerPart;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final DetailsToolbarBinding footerPart;

  @Bindable
  public SubscriptionDetails mSubscriptionDetails;

  public SubscriptionDetailsTabsBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout contentLayout, ProgressLayoutBinding headerPart, View divider,
      RobotoRegularTextView emptyText, DetailsToolbarBinding footerPart, ToolbarBinding bannerPart,
      InsetAwareTabLayout tabLayout, ViewPager2 pager) {
    // Passes 2 as the local field count, reserving two observed-field slots in ViewDataBinding.
    // The other ViewDataBinding classes here pass 0 or forward the count.
    super((Object) _bindingComponent, _root, 2);
    this.emptyText = emptyText;
    this.tabLayout = tabLayout;
    this.bannerPart = bannerPart;
    this.pager = pager;
    this.headerPart = headerPart;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerPart = footerPart;
  }

  /**
   * Accepts null, so an implementation must handle a missing model.
   */
  public abstract void setSubscriptionDetails(@Nullable SubscriptionDetails subscriptionDetails);
}
