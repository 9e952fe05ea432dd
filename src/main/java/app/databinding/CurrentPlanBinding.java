/*
 * Holds typed references to the views of the current-plan block: a scroll view, five text views
 * and two buttons, under a FrameLayout root. Only bind is offered, so the caller inflates the
 * layout and hands over its root. bind then checks the eight views in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

/**
 * Binding of the current-plan block of the in-app subscription screen (current_plan_layout in
 * inapp_subscription_layout): the organization, its plan, the next billing date and cycle, and the
 * manage and contact buttons, inside a scroll view that shows for paid users.
 */
public final class CurrentPlanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView organizationId;

  @NonNull
  public final TextView currentPlanName;

  @NonNull
  public final TextView nextBillingDate;

  @NonNull
  public final TextView billingCycle;

  @NonNull
  public final Button manageSubscription;

  @NonNull
  public final Button contactSupport;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CurrentPlanBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextView organizationName, @NonNull TextView organizationId,
      @NonNull TextView currentPlanName, @NonNull TextView nextBillingDate,
      @NonNull TextView billingCycle, @NonNull Button manageSubscription,
      @NonNull Button contactSupport) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.organizationName = organizationName;
    this.organizationId = organizationId;
    this.currentPlanName = currentPlanName;
    this.nextBillingDate = nextBillingDate;
    this.billingCycle = billingCycle;
    this.manageSubscription = manageSubscription;
    this.contactSupport = contactSupport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches below rootView rather than
   * the root itself; the order below decides which id is reported when several are absent.
   */
  @NonNull
  public static CurrentPlanBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break carries the id just tried; with
    // billing_cycle missing, the organization and plan views are already found, but the binding is
    // never built.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }
      id = R.id.organization_id;
      TextView organizationId = ViewBindings.findChildViewById(rootView, id);
      if (organizationId == null) {
        break missingId;
      }
      id = R.id.current_plan_name;
      TextView currentPlanName = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanName == null) {
        break missingId;
      }
      id = R.id.next_billing_date;
      TextView nextBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingDate == null) {
        break missingId;
      }
      id = R.id.billing_cycle;
      TextView billingCycle = ViewBindings.findChildViewById(rootView, id);
      if (billingCycle == null) {
        break missingId;
      }
      id = R.id.manage_subscription;
      // Both buttons are required like the text views, so a layout without either one fails bind.
      Button manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }
      id = R.id.contact_support;
      Button contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }
      // The root must be a FrameLayout for this cast to succeed.
      return new CurrentPlanBinding((FrameLayout) rootView, scrollView, organizationName,
          organizationId, currentPlanName, nextBillingDate, billingCycle, manageSubscription,
          contactSupport);
    }
    // Converts the numeric id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
