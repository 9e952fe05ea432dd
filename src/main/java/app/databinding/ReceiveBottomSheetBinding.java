/*
 * Holds the views of receive_bottom_sheet, including three included blocks that get their own
 * binding objects, so the sheet code reaches the footers and the select-all row through nested
 * fields. inflate always delegates to bind. bind looks up seven children of the root in a fixed
 * order and, for each included block, hands the found view to that block's own bind immediately,
 * before continuing. A failure therefore comes either from this bind, naming a missing child of
 * the sheet, or from a nested bind, naming a view missing inside an included block.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout receive_bottom_sheet: the views that ReceiveToBillBottomSheet reads.
 */
public final class ReceiveBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ReceiveBottomSheetItemFooterBinding itemFooter;

  @NonNull
  public final ReceiveBottomSheetEmptyFooterBinding emptyFooter;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ReceiveBottomSheetSelectAllRowBinding selectAllRow;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView titleText;

  public ReceiveBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ReceiveBottomSheetItemFooterBinding itemFooter, @NonNull ReceiveBottomSheetEmptyFooterBinding emptyFooter, @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton, @NonNull ReceiveBottomSheetSelectAllRowBinding selectAllRow, @NonNull LinearLayout hintLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemFooter = itemFooter;
    this.emptyFooter = emptyFooter;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.selectAllRow = selectAllRow;
    this.hintLayout = hintLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent, while the
    // view handed to bind is still the sheet's own root rather than the parent.
    View root = inflater.inflate(R.layout.receive_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.item_footer;
      View itemFooterView = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If item_footer is present but lacks its
      // footer_view, the exception names footer_view, and empty_footer and the later views are
      // never checked.
      ReceiveBottomSheetItemFooterBinding itemFooter = ReceiveBottomSheetItemFooterBinding.bind(itemFooterView);

      id = R.id.empty_footer;
      View emptyFooterView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFooterView == null) {
        break missingId;
      }
      ReceiveBottomSheetEmptyFooterBinding emptyFooter = ReceiveBottomSheetEmptyFooterBinding.bind(emptyFooterView);

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.select_all_row;
      View selectAllRowView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllRowView == null) {
        break missingId;
      }
      // The same ordering applies here: a view missing inside the select-all row is reported ahead
      // of a missing hint_layout or title_text.
      ReceiveBottomSheetSelectAllRowBinding selectAllRow = ReceiveBottomSheetSelectAllRowBinding.bind(selectAllRowView);

      id = R.id.hint_layout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ReceiveBottomSheetBinding((LinearLayout) rootView, itemFooter, emptyFooter, confirmButton, cancelButton, selectAllRow, hintLayout, titleText);
    }
    // Reached only through a break, with id holding the first absent view. For example, id is
    // R.id.confirm_button when both footers were found but the button was not.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
