/*
 * Binds the add_pricing_bracket_dialog layout: a LinearLayout root holding cancel and save
 * actions, a starting-quantity row, a price label, start and end quantity and price EditTexts, and
 * two error TextViews for quantity and price. Inflation goes through bind, which looks up the nine
 * required children in a fixed order and throws on the first that is absent. A returned binding
 * therefore has every field non-null, and callers read and write the EditTexts and error views
 * directly through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout add_pricing_bracket_dialog: the views that CreateAddonActivity reads.
 */
public final class AddPricingBracketDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceError;

  @NonNull
  public final TextView quantityError;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout startingQtyLayout;

  @NonNull
  public final TextView priceLabelTv;

  @NonNull
  public final EditText startQtyEt;

  @NonNull
  public final EditText endQtyEt;

  @NonNull
  public final EditText priceValueEt;

  /**
   * The parameters run in lookup order with quantityError and priceError last, which differs from
   * the field declaration order. bind passes arguments in this parameter order, so reordering
   * either side would still compile but swap same-typed views such as the two error TextViews or
   * the three EditTexts.
   */
  public AddPricingBracketDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView save, @NonNull LinearLayout startingQtyLayout, @NonNull TextView priceLabelTv, @NonNull EditText startQtyEt, @NonNull EditText endQtyEt, @NonNull EditText priceValueEt, @NonNull TextView quantityError, @NonNull TextView priceError) {
    this.rootView = rootView;
    this.priceError = priceError;
    this.quantityError = quantityError;
    this.cancel = cancel;
    this.save = save;
    this.startingQtyLayout = startingQtyLayout;
    this.priceLabelTv = priceLabelTv;
    this.startQtyEt = startQtyEt;
    this.endQtyEt = endQtyEt;
    this.priceValueEt = priceValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPricingBracketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPricingBracketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; the view is attached afterward by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.add_pricing_bracket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPricingBracketDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // For example, if cancel and save are found but starting_qty_layout is absent, the exception
      // names starting_qty_layout and the six later lookups never run.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.starting_qty_layout;
      LinearLayout startingQtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingQtyLayout == null) {
        break missingId;
      }

      id = R.id.price_label_tv;
      TextView priceLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelTv == null) {
        break missingId;
      }

      id = R.id.start_qty_et;
      EditText startQtyEt = ViewBindings.findChildViewById(rootView, id);
      if (startQtyEt == null) {
        break missingId;
      }

      id = R.id.end_qty_et;
      EditText endQtyEt = ViewBindings.findChildViewById(rootView, id);
      if (endQtyEt == null) {
        break missingId;
      }

      id = R.id.price_value_et;
      EditText priceValueEt = ViewBindings.findChildViewById(rootView, id);
      if (priceValueEt == null) {
        break missingId;
      }

      id = R.id.quantity_error;
      TextView quantityError = ViewBindings.findChildViewById(rootView, id);
      if (quantityError == null) {
        break missingId;
      }
      id = R.id.price_error;
      TextView priceError = ViewBindings.findChildViewById(rootView, id);
      if (priceError == null) {
        break missingId;
      }
      return new AddPricingBracketDialogBinding((LinearLayout) rootView, cancel, save, startingQtyLayout, priceLabelTv, startQtyEt, endQtyEt, priceValueEt, quantityError, priceError);
    }
    // id still holds the value set just before the failing lookup; getResourceName resolves it for
    // the NullPointerException message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
