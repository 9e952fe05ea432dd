/*
 * Binds the payment modes bottom sheet: an included loading block, a container, three
 * layout-and-checkbox pairs (bank, credit card, ideal) and a save button. inflate builds the
 * sheet's layout and hands its root to bind, which resolves nine lookups beneath it, delegating
 * the loading block to the nested loading binding's own bind. The first absent id ends binding
 * with a NullPointerException, so a returned instance has every field filled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.StripePaymentModesLoadingBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout stripe_payments_mode_bottom_sheet_layout: the views that PaymentModeBottomSheet reads.
 */
public final class StripePaymentsModeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding produced by the nested bind from the view found under loading_layout_bottomsheet,
   * rather than the raw view.
   */
  @NonNull
  public final StripePaymentModesLoadingBinding loadingLayoutBottomsheet;

  @NonNull
  public final LinearLayout container;

  /**
   * Each mode's layout and checkbox are separate lookups; a layout present without its checkbox
   * still fails binding at the checkbox id.
   */
  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final CheckBox bankCheckBox;

  @NonNull
  public final LinearLayout creditCardLayout;

  @NonNull
  public final CheckBox creditCardCheckBox;

  @NonNull
  public final LinearLayout idealLayout;

  @NonNull
  public final CheckBox idealCheckBox;

  @NonNull
  public final Button saveBtn;

  public StripePaymentsModeBottomSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull StripePaymentModesLoadingBinding loadingLayoutBottomsheet, @NonNull LinearLayout container, @NonNull LinearLayout bankLayout, @NonNull CheckBox bankCheckBox, @NonNull LinearLayout creditCardLayout, @NonNull CheckBox creditCardCheckBox, @NonNull LinearLayout idealLayout, @NonNull CheckBox idealCheckBox, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.loadingLayoutBottomsheet = loadingLayoutBottomsheet;
    this.container = container;
    this.bankLayout = bankLayout;
    this.bankCheckBox = bankCheckBox;
    this.creditCardLayout = creditCardLayout;
    this.creditCardCheckBox = creditCardCheckBox;
    this.idealLayout = idealLayout;
    this.idealCheckBox = idealCheckBox;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripePaymentsModeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripePaymentsModeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, which requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stripe_payments_mode_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripePaymentsModeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.loading_layout_bottomsheet;
      // Fetched as a plain View and passed to the nested bind; any failure inside that bind
      // propagates from it before container and the later ids are looked up.
      View loadingLayoutBottomsheetView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutBottomsheetView == null) {
        break missingId;
      }
      StripePaymentModesLoadingBinding loadingLayoutBottomsheet = StripePaymentModesLoadingBinding.bind(loadingLayoutBottomsheetView);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bank_check_box;
      CheckBox bankCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bankCheckBox == null) {
        break missingId;
      }

      id = R.id.credit_card_layout;
      LinearLayout creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_check_box;
      CheckBox creditCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCheckBox == null) {
        break missingId;
      }

      id = R.id.ideal_layout;
      LinearLayout idealLayout = ViewBindings.findChildViewById(rootView, id);
      if (idealLayout == null) {
        break missingId;
      }

      id = R.id.ideal_check_box;
      CheckBox idealCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idealCheckBox == null) {
        break missingId;
      }

      id = R.id.save_btn;
      // The save button is the last lookup; it is typed as Button, so the found view must be a
      // Button or a subclass, otherwise the assignment throws ClassCastException.
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new StripePaymentsModeBottomSheetLayoutBinding((LinearLayout) rootView, loadingLayoutBottomsheet, container, bankLayout, bankCheckBox, creditCardLayout, creditCardCheckBox, idealLayout, idealCheckBox, saveBtn);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
