/*
 * Holds the views of the payment details screen: a LinearLayout root with toolbar, progress,
 * header and attachment blocks, each wrapped in its own binding, plus a loading view, a tab strip,
 * a pager and a bottom row. inflate builds the tree from payments_details_layout and hands it to
 * bind. bind looks each view up in a fixed order, binds each included block through that block's
 * own bind, and throws if any view is absent. setPaymentDetails stores the payment on show and
 * copies its formatted amount and date into the header binding's two text views, which bind has
 * already checked are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zoho.invoice.model.payments.PaymentDetails;
import com.zoho.zsm.R;

/**
 * Binding of layout payments_details_layout: the views that PaymentsDetailsFragment reads.
 */
public final class PaymentsDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PaymentsDetailsToolbarBinding toolbarBinding;

  @NonNull
  public final PaymentsDetailsProgressBinding progressBinding;

  @NonNull
  public final View loadingView;

  @NonNull
  public final PaymentsDetailsHeaderBinding paymentDetailsBinding;

  @NonNull
  public final AttachmentsCountBinding attachmentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Only stores views it is given; bind is the path that checks each one is present before calling
   * this.
   */
  public PaymentsDetailsBinding(@NonNull LinearLayout rootView, @NonNull PaymentsDetailsToolbarBinding toolbarBinding, @NonNull PaymentsDetailsProgressBinding progressBinding, @NonNull View loadingView, @NonNull PaymentsDetailsHeaderBinding paymentDetailsBinding, @NonNull AttachmentsCountBinding attachmentLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.progressBinding = progressBinding;
    this.loadingView = loadingView;
    this.paymentDetailsBinding = paymentDetailsBinding;
    this.attachmentLayout = attachmentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
  }

  /** The payment on show; its amount and date fill the header. */
  @Nullable
  public PaymentDetails paymentDetails;

  /**
   * A null payment clears both header texts instead of leaving the previous payment's values on
   * screen; the field is set first, so paymentDetails always matches what the header shows.
   */
  public void setPaymentDetails(@Nullable PaymentDetails paymentDetails) {
    this.paymentDetails = paymentDetails;
    paymentDetailsBinding.amountText.setText(paymentDetails != null ? paymentDetails.getAmount_formatted() : null);
    paymentDetailsBinding.dateText.setText(paymentDetails != null ? paymentDetails.getDate_formatted() : null);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root and the parent only
    // supplies layout params; addView attaches the root below when asked, and bind gets the same
    // root either way.
    View root = inflater.inflate(R.layout.payments_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_binding;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // an included block is found by its include id and then bound as a binding of its own.
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The include's own bind runs before the next lookup, so a view missing inside the toolbar
      // block throws from PaymentsDetailsToolbarBinding.bind before any later outer view is
      // checked.
      PaymentsDetailsToolbarBinding toolbarBinding = PaymentsDetailsToolbarBinding.bind(toolbarBindingView);

      id = R.id.progress_binding;
      View progressBindingView = ViewBindings.findChildViewById(rootView, id);
      if (progressBindingView == null) {
        break missingId;
      }
      PaymentsDetailsProgressBinding progressBinding = PaymentsDetailsProgressBinding.bind(progressBindingView);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.payment_details_binding;
      View paymentDetailsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsBindingView == null) {
        break missingId;
      }
      PaymentsDetailsHeaderBinding paymentDetailsBinding = PaymentsDetailsHeaderBinding.bind(paymentDetailsBindingView);

      id = R.id.attachment_layout;
      View attachmentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayoutView == null) {
        break missingId;
      }
      AttachmentsCountBinding attachmentLayout = AttachmentsCountBinding.bind(attachmentLayoutView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; getRoot hands it back with that
      // type.
      return new PaymentsDetailsBinding((LinearLayout) rootView, toolbarBinding, progressBinding, loadingView, paymentDetailsBinding, attachmentLayout, tabLayout, viewPager, bottomLayout);
    }
    // Reached only through a break. Example: if tab_layout is absent, id still holds
    // R.id.tab_layout, and the message ends with that id's full package:type/entry resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
