/*
 * Holds every view of the refund form. inflate builds the tree from create_refund_layout, and bind
 * looks the views up one at a time. bind wraps the four included blocks (date field, exchange
 * rate, toolbar, progress bar) in their own bindings as it finds them. Each lookup must succeed
 * before the next one runs, and the first absent id ends bind with a NullPointerException that
 * carries that id's resource name. Once built, the holder keeps nothing but final references to
 * these views and sub-bindings.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_refund_layout: the views that CreateRefundFragment reads.
 */
public final class CreateRefundLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Sub-binding created by DateFieldBinding.bind on the view that carries id refund_date_layout.
   */
  @NonNull
  public final DateFieldBinding refundDateLayout;

  @NonNull
  public final Spinner refundModeSpinner;

  @NonNull
  public final Spinner fromAccount;

  @NonNull
  public final TextView amountCurrencyCode;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView fromAccountText;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final TextView description;

  /**
   * Its own bind runs inside this bind, so the exchange-rate block's required views are checked as
   * part of building this holder.
   */
  @NonNull
  public final CreateRefundLayoutExchangeRateLayoutBinding exchangeRateLayout;

  @NonNull
  public final CreateRefundLayoutToolbarBinding toolbar;

  @NonNull
  public final TextView createRefund;

  @NonNull
  public final CreateRefundLayoutRefundProgressBarBinding refundProgressBar;

  @NonNull
  public final LinearLayout fromAccountLayout;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that guarantees none of
   * them is null.
   */
  public CreateRefundLayoutBinding(@NonNull LinearLayout rootView, @NonNull DateFieldBinding refundDateLayout, @NonNull Spinner refundModeSpinner, @NonNull Spinner fromAccount, @NonNull TextView amountCurrencyCode, @NonNull TextView amount, @NonNull TextView fromAccountText, @NonNull TextView referenceNumber, @NonNull TextView description, @NonNull CreateRefundLayoutExchangeRateLayoutBinding exchangeRateLayout, @NonNull CreateRefundLayoutToolbarBinding toolbar, @NonNull TextView createRefund, @NonNull CreateRefundLayoutRefundProgressBarBinding refundProgressBar, @NonNull LinearLayout fromAccountLayout) {
    this.rootView = rootView;
    this.refundDateLayout = refundDateLayout;
    this.refundModeSpinner = refundModeSpinner;
    this.fromAccount = fromAccount;
    this.amountCurrencyCode = amountCurrencyCode;
    this.amount = amount;
    this.fromAccountText = fromAccountText;
    this.referenceNumber = referenceNumber;
    this.description = description;
    this.exchangeRateLayout = exchangeRateLayout;
    this.toolbar = toolbar;
    this.createRefund = createRefund;
    this.refundProgressBar = refundProgressBar;
    this.fromAccountLayout = fromAccountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRefundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the view is attached once by addView when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.create_refund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRefundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.refund_date_layout;
      // findChildViewById searches the subtrees of rootView's children in order and returns the
      // first match, so with a duplicated id the earliest subtree wins. A root that is not a
      // ViewGroup yields null for every id.
      View refundDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (refundDateLayoutView == null) {
        break missingId;
      }
      // Each sub-binding is built right after its include is found. A failure inside
      // DateFieldBinding.bind is not caught here and stops this bind before the later ids are
      // checked.
      DateFieldBinding refundDateLayout = DateFieldBinding.bind(refundDateLayoutView);

      id = R.id.refund_mode_spinner;
      // The view type comes from the assignment. A view with this id that is not a Spinner throws
      // ClassCastException instead of taking the missing-id path.
      Spinner refundModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (refundModeSpinner == null) {
        break missingId;
      }

      id = R.id.from_account;
      Spinner fromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromAccount == null) {
        break missingId;
      }

      id = R.id.amount_currency_code;
      TextView amountCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrencyCode == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.from_account_text;
      TextView fromAccountText = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountText == null) {
        break missingId;
      }

      id = R.id.reference_number;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.exchange_rate_layout;
      View exchangeRateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateLayoutView == null) {
        break missingId;
      }
      CreateRefundLayoutExchangeRateLayoutBinding exchangeRateLayout = CreateRefundLayoutExchangeRateLayoutBinding.bind(exchangeRateLayoutView);

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include is wrapped in CreateRefundLayoutToolbarBinding, whose bind in turn
      // requires ids root and label inside it.
      CreateRefundLayoutToolbarBinding toolbar = CreateRefundLayoutToolbarBinding.bind(toolbarView);

      id = R.id.create_refund;
      TextView createRefund = ViewBindings.findChildViewById(rootView, id);
      if (createRefund == null) {
        break missingId;
      }

      id = R.id.refund_progress_bar;
      View refundProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (refundProgressBarView == null) {
        break missingId;
      }
      // The progress include's own bind requires a child with id root, so this step can throw with
      // that id even though refund_progress_bar was found.
      CreateRefundLayoutRefundProgressBarBinding refundProgressBar = CreateRefundLayoutRefundProgressBarBinding.bind(refundProgressBarView);

      id = R.id.from_account_layout;
      LinearLayout fromAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root other than a LinearLayout fails
      // here with ClassCastException.
      return new CreateRefundLayoutBinding((LinearLayout) rootView, refundDateLayout, refundModeSpinner, fromAccount, amountCurrencyCode, amount, fromAccountText, referenceNumber, description, exchangeRateLayout, toolbar, createRefund, refundProgressBar, fromAccountLayout);
    }
    // Example: if amount is absent, id still holds R.id.amount when the block is left, so the
    // message ends with that view's package:id/amount name. The views found before it are
    // discarded.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
