/*
 * Binds bill_reconciled_details_bottom_sheet, a LinearLayout holding a banner text, a close icon,
 * an empty-state message, an included header and a RecyclerView of line items. bind finds the five
 * children in order. Only when all five are present does it wrap the header view with
 * AmountSummaryBinding.bind, inside the constructor call. Callers therefore get the header as a
 * nested binding, while the other fields are plain views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout bill_reconciled_details_bottom_sheet: the views that ReconciledDetailsSheet reads.
 */
public final class ReconciledDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView bannerDesc;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final RobotoRegularTextView emptyMessage;

  /**
   * Holds a nested binding rather than a View, so the header's inner views are reached through
   * this object.
   */
  @NonNull
  public final AmountSummaryBinding lineItemHeader;

  @NonNull
  public final RecyclerView lineItemsRecyclerView;

  public ReconciledDetailsBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView bannerDesc,
      @NonNull AppCompatImageView closeBtn, @NonNull RobotoRegularTextView emptyMessage,
      @NonNull AmountSummaryBinding lineItemHeader, @NonNull RecyclerView lineItemsRecyclerView) {
    this.rootView = rootView;
    this.bannerDesc = bannerDesc;
    this.closeBtn = closeBtn;
    this.emptyMessage = emptyMessage;
    this.lineItemHeader = lineItemHeader;
    this.lineItemsRecyclerView = lineItemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReconciledDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconciledDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is bill_reconciled_details_bottom_sheet, a name not derived from this
    // class, so a search for the layout file must use that name.
    View root = inflater.inflate(R.layout.bill_reconciled_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconciledDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.banner_desc;
      RobotoRegularTextView bannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (bannerDesc == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      RobotoRegularTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.line_item_header;
      // Kept as a plain View here. Unlike ReceiveBottomSheetBinding, this binding defers the
      // nested bind to the constructor call, so a missing lineItemsRecyclerView is reported before
      // anything inside the header block is checked.
      View lineItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineItemHeader == null) {
        break missingId;
      }

      id = R.id.lineItemsRecyclerView;
      RecyclerView lineItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsRecyclerView == null) {
        break missingId;
      }

      // Java evaluates arguments left to right, so the LinearLayout cast of rootView runs first. A
      // wrong root type throws ClassCastException before AmountSummaryBinding.bind is ever called
      // on the header.
      return new ReconciledDetailsBinding((LinearLayout) rootView, bannerDesc, closeBtn, emptyMessage,
          AmountSummaryBinding.bind(lineItemHeader), lineItemsRecyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
