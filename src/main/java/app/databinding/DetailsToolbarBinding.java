/*
 * Declares the base data binding for the subscription details header. It keeps every view of the
 * header as a public final field and holds the SubscriptionDetails variable that a subclass sets
 * and binds. The protected constructor receives the views already resolved by the subclass and
 * only stores them. setSubscription is left abstract, and getSubscription reads back whatever the
 * subclass last stored in mSubscription.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

import modules.subscription.model.SubscriptionDetails;

/**
 * Data binding of the subscription details header (subscription_details_header_layout): name,
 * customer, status, interval and remaining cycles bound from the subscription variable, and the
 * rows for the transaction date, mobile store subscription and scheduled pause or resume.
 * SubscriptionDetailBinding is its implementation. (The details screens' toolbar,
 * details_toolbar, is ToolbarBinding.)
 */
public abstract class DetailsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView changePauseResumeScheduleBtn;

  @NonNull
  public final RobotoRegularTextView customerName;

  @NonNull
  public final RobotoMediumTextView mobileSubscriptionInfoText;

  @NonNull
  public final LinearLayout mobileSubscriptionLayout;

  @NonNull
  public final RobotoRegularTextView pauseResumeInfoText;

  @NonNull
  public final LinearLayout pauseResumeLayout;

  @NonNull
  public final LinearLayout renewalInfoLayout;

  @NonNull
  public final RobotoMediumTextView intervalText;

  @NonNull
  public final ImageView renewalsRemainingEditOption;

  @NonNull
  public final RobotoMediumTextView remainingCyclesLabel;

  @NonNull
  public final LinearLayout statusInfoLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoSlabRegularTextView statusText;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final RobotoMediumTextView nameText;

  @NonNull
  public final RobotoRegularTextView transDate;

  @NonNull
  public final ImageView transDateEditOption;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final RobotoMediumTextView transDateValue;

  @NonNull
  public final LinearLayout transInfo;

  @Bindable
  @Nullable
  protected SubscriptionDetails mSubscription;

  /**
   * The views are passed by position, and many neighbours share a type (several LinearLayouts and
   * RobotoMediumTextViews). Swapping two arguments therefore still compiles but binds the wrong
   * view, and none of them is checked for null here.
   */
  protected DetailsToolbarBinding(DataBindingComponent bindingComponent, View root,
      RobotoMediumTextView changePauseResumeScheduleBtn, RobotoRegularTextView customerName,
      RobotoMediumTextView mobileSubscriptionInfoText, LinearLayout mobileSubscriptionLayout,
      RobotoRegularTextView pauseResumeInfoText, LinearLayout pauseResumeLayout,
      LinearLayout renewalInfoLayout, RobotoMediumTextView intervalText,
      ImageView renewalsRemainingEditOption, RobotoMediumTextView remainingCyclesLabel,
      LinearLayout statusInfoLayout, LinearLayout detailsLayout,
      RobotoSlabRegularTextView statusText, ImageView storeIcon, RobotoMediumTextView nameText,
      RobotoRegularTextView transDate, ImageView transDateEditOption,
      LinearLayout transDateLayout, RobotoMediumTextView transDateValue, LinearLayout transInfo) {
    // A local field count of 0 means this binding observes no observable fields, so a change made
    // inside a SubscriptionDetails object shows only when the views are bound again.
    super(bindingComponent, root, 0);
    this.changePauseResumeScheduleBtn = changePauseResumeScheduleBtn;
    this.customerName = customerName;
    this.mobileSubscriptionInfoText = mobileSubscriptionInfoText;
    this.mobileSubscriptionLayout = mobileSubscriptionLayout;
    this.pauseResumeInfoText = pauseResumeInfoText;
    this.pauseResumeLayout = pauseResumeLayout;
    this.renewalInfoLayout = renewalInfoLayout;
    this.intervalText = intervalText;
    this.renewalsRemainingEditOption = renewalsRemainingEditOption;
    this.remainingCyclesLabel = remainingCyclesLabel;
    this.statusInfoLayout = statusInfoLayout;
    this.detailsLayout = detailsLayout;
    this.statusText = statusText;
    this.storeIcon = storeIcon;
    this.nameText = nameText;
    this.transDate = transDate;
    this.transDateEditOption = transDateEditOption;
    this.transDateLayout = transDateLayout;
    this.transDateValue = transDateValue;
    this.transInfo = transInfo;
  }

  /**
   * The subclass defines how a new value is stored and when the views are refreshed;
   * getSubscription returns only what that implementation keeps in mSubscription.
   */
  public abstract void setSubscription(@Nullable SubscriptionDetails subscription);

  @Nullable
  public SubscriptionDetails getSubscription() {
    // Returns the last stored value, or null before any was set.
    return mSubscription;
  }
}
