/*
 * Holds the exchange-rate block of the refund form: its rate and effective-date texts and rows, a
 * click area, and the nested rate-info block. bind checks the six ids in order and binds rate_info
 * through its own class as soon as it is found. It either returns a complete holder or throws a
 * NullPointerException naming the first absent id. inflate builds the block on its own, while
 * CreateRefundLayoutBinding reaches it by calling bind on a view that is already inflated.
 */
package app.databinding;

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
 * Binding of layout create_refund_layout_exchange_rate_layout: an included block of CreateRefundLayoutBinding.
 */
public final class CreateRefundLayoutExchangeRateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView effectiveDateText;

  @NonNull
  public final TextView rateRow;

  /**
   * Wraps the rate_info view; that class's bind only casts the view, so it adds no further
   * lookups.
   */
  @NonNull
  public final CreateRefundLayoutRateInfoBinding rateInfo;

  @NonNull
  public final TextView effectiveDateRow;

  @NonNull
  public final TextView rateClickArea;

  public CreateRefundLayoutExchangeRateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rateText, @NonNull TextView effectiveDateText, @NonNull TextView rateRow, @NonNull CreateRefundLayoutRateInfoBinding rateInfo, @NonNull TextView effectiveDateRow, @NonNull TextView rateClickArea) {
    this.rootView = rootView;
    this.rateText = rateText;
    this.effectiveDateText = effectiveDateText;
    this.rateRow = rateRow;
    this.rateInfo = rateInfo;
    this.effectiveDateRow = effectiveDateRow;
    this.rateClickArea = rateClickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRefundLayoutExchangeRateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRefundLayoutExchangeRateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_refund_layout_exchange_rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRefundLayoutExchangeRateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.rate_text;
      // Texts and rows are all TextViews; a view with one of these ids but another type throws
      // ClassCastException at the assignment.
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.effective_date_text;
      TextView effectiveDateText = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateText == null) {
        break missingId;
      }

      id = R.id.rate_row;
      TextView rateRow = ViewBindings.findChildViewById(rootView, id);
      if (rateRow == null) {
        break missingId;
      }

      id = R.id.rate_info;
      View rateInfoView = ViewBindings.findChildViewById(rootView, id);
      if (rateInfoView == null) {
        break missingId;
      }
      // A rate_info view that is not a LinearLayout fails in the nested bind with
      // ClassCastException, before effective_date_row is looked up.
      CreateRefundLayoutRateInfoBinding rateInfo = CreateRefundLayoutRateInfoBinding.bind(rateInfoView);

      id = R.id.effective_date_row;
      TextView effectiveDateRow = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateRow == null) {
        break missingId;
      }

      id = R.id.rate_click_area;
      TextView rateClickArea = ViewBindings.findChildViewById(rootView, id);
      if (rateClickArea == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above leaves the block on null.
      return new CreateRefundLayoutExchangeRateLayoutBinding((LinearLayout) rootView, rateText, effectiveDateText, rateRow, rateInfo, effectiveDateRow, rateClickArea);
    }
    // For a layout that lacks rate_click_area, the five earlier views are found and then dropped,
    // and the message names rate_click_area.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
