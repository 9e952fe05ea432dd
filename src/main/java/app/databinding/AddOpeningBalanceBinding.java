/*
 * Binds the opening-balance sheet's 18 required views to typed fields. inflate creates the layout
 * and hands the root to bind, which looks up each id beneath the root in a fixed order. Any id it
 * cannot find ends bind with a NullPointerException naming that id; only when all are found does
 * it call the private constructor. Views for both the single-balance form and the per-branch form,
 * and for exchange rate and location, are required together, so the layout must contain all of
 * them even when a screen shows only some.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout add_opening_balance: the opening balance sheet of a contact (AddOpeningBalanceBottomSheetFragment): one balance, or one per branch, with its exchange rate and location.
 */
public final class AddOpeningBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Both this view and branchBalanceLayout must exist for bind to succeed, whichever of the two
   * the screen displays.
   */
  @NonNull
  public final LinearLayout singleBalanceLayout;

  @NonNull
  public final LinearLayout branchBalanceLayout;

  /**
   * A plain LinearLayout. The binding holds only the container, so rows put into it at runtime get
   * no fields here.
   */
  @NonNull
  public final LinearLayout branchList;

  /**
   * The editable field of the group. openingTotal, outstandingBalance and outstandingTotal next to
   * it are TextViews, and the typed assignments in bind throw ClassCastException if the layout
   * makes them anything else.
   */
  @NonNull
  public final EditText openingBalance;

  @NonNull
  public final TextView openingTotal;

  @NonNull
  public final TextView outstandingBalance;

  @NonNull
  public final TextView outstandingTotal;

  @NonNull
  public final TextView openingBalanceInfo;

  /**
   * Bound like the other TextViews, with no click handling here; any action on it is set up by the
   * code that uses the binding.
   */
  @NonNull
  public final TextView writeOffAction;

  @NonNull
  public final LinearLayout exchangeRateLayout;

  /**
   * Checked separately from exchangeRateLayout; both ids must be present.
   */
  @NonNull
  public final EditText exchangeRate;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final TextView locationLabel;

  /**
   * Private, so instances come only from bind and every field is non-null.
   */
  private AddOpeningBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull MaterialButton saveButton, @NonNull ProgressBar progressBar, @NonNull LinearLayout contentLayout, @NonNull LinearLayout singleBalanceLayout, @NonNull LinearLayout branchBalanceLayout, @NonNull LinearLayout branchList, @NonNull EditText openingBalance, @NonNull TextView openingTotal, @NonNull TextView outstandingBalance, @NonNull TextView outstandingTotal, @NonNull TextView openingBalanceInfo, @NonNull TextView writeOffAction, @NonNull LinearLayout exchangeRateLayout, @NonNull EditText exchangeRate, @NonNull LinearLayout locationLayout, @NonNull Spinner locationSpinner, @NonNull TextView locationLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.singleBalanceLayout = singleBalanceLayout;
    this.branchBalanceLayout = branchBalanceLayout;
    this.branchList = branchList;
    this.openingBalance = openingBalance;
    this.openingTotal = openingTotal;
    this.outstandingBalance = outstandingBalance;
    this.outstandingTotal = outstandingTotal;
    this.openingBalanceInfo = openingBalanceInfo;
    this.writeOffAction = writeOffAction;
    this.exchangeRateLayout = exchangeRateLayout;
    this.exchangeRate = exchangeRate;
    this.locationLayout = locationLayout;
    this.locationSpinner = locationSpinner;
    this.locationLabel = locationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static AddOpeningBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOpeningBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false. Attaching is done by addView below, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.add_opening_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOpeningBalanceBinding bind(@NonNull View rootView) {
    // Declared outside the block so it is still in scope after a break; the code after the block
    // reads it to build the message.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.close_button;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root layout would not count.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      // A MaterialButton is required here; a plain Button with this id fails the typed assignment
      // with ClassCastException.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.single_balance_layout;
      LinearLayout singleBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleBalanceLayout == null) {
        break missingId;
      }

      id = R.id.branch_balance_layout;
      LinearLayout branchBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchBalanceLayout == null) {
        break missingId;
      }

      id = R.id.branch_list;
      LinearLayout branchList = ViewBindings.findChildViewById(rootView, id);
      if (branchList == null) {
        break missingId;
      }

      id = R.id.opening_balance;
      EditText openingBalance = ViewBindings.findChildViewById(rootView, id);
      if (openingBalance == null) {
        break missingId;
      }

      id = R.id.opening_total;
      TextView openingTotal = ViewBindings.findChildViewById(rootView, id);
      if (openingTotal == null) {
        break missingId;
      }

      id = R.id.outstanding_balance;
      TextView outstandingBalance = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalance == null) {
        break missingId;
      }

      id = R.id.outstanding_total;
      TextView outstandingTotal = ViewBindings.findChildViewById(rootView, id);
      if (outstandingTotal == null) {
        break missingId;
      }

      id = R.id.opening_balance_info;
      TextView openingBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (openingBalanceInfo == null) {
        break missingId;
      }

      id = R.id.write_off_action;
      TextView writeOffAction = ViewBindings.findChildViewById(rootView, id);
      if (writeOffAction == null) {
        break missingId;
      }

      id = R.id.exchange_rate_layout;
      LinearLayout exchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateLayout == null) {
        break missingId;
      }

      id = R.id.exchange_rate;
      EditText exchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_spinner;
      Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout. A wrong root view throws
      // ClassCastException rather than the missing-view error.
      return new AddOpeningBalanceBinding((LinearLayout) rootView, closeButton, saveButton, progressBar, contentLayout, singleBalanceLayout, branchBalanceLayout, branchList, openingBalance, openingTotal, outstandingBalance, outstandingTotal, openingBalanceInfo, writeOffAction, exchangeRateLayout, exchangeRate, locationLayout, locationSpinner, locationLabel);
    }
    // For example, a layout with every view except location_label passes 17 lookups, leaves id =
    // R.id.location_label, and produces a message ending in <package>:id/location_label.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
