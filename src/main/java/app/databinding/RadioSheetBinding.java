/*
 * Inflates the radio_sheet layout and binds its header and two radio buttons, leaving the header's
 * own children to FilterHeaderBinding.bind. inflate feeds the new view to bind, which checks three
 * ids in order and builds the binding only when all three exist.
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

import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.zsm.R;

/**
 * Binding of layout radio_sheet: the sheet header above the two tax basis options (accrual and cash).
 */
public final class RadioSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FilterHeaderBinding headerBinding;

  @NonNull
  public final RobotoRegularRadioButton vatBasisAccrual;

  @NonNull
  public final RobotoRegularRadioButton vatBasisCash;

  public RadioSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FilterHeaderBinding headerBinding, @NonNull RobotoRegularRadioButton vatBasisAccrual,
      @NonNull RobotoRegularRadioButton vatBasisCash) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.vatBasisAccrual = vatBasisAccrual;
    this.vatBasisCash = vatBasisCash;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and added afterwards only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.radio_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSheetBinding bind(@NonNull View rootView) {
    // id keeps the id under check so the error after the block names the first missing view. For
    // example, it names vat_basis_cash when the header and the accrual button exist.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.vat_basis_accrual;
      RobotoRegularRadioButton vatBasisAccrual = ViewBindings.findChildViewById(rootView, id);
      if (vatBasisAccrual == null) {
        break missingId;
      }
      id = R.id.vat_basis_cash;
      RobotoRegularRadioButton vatBasisCash = ViewBindings.findChildViewById(rootView, id);
      if (vatBasisCash == null) {
        break missingId;
      }
      // The header is wrapped only after all three lookups pass, and FilterHeaderBinding.bind can
      // still throw for a missing child inside it. The root must be a LinearLayout.
      return new RadioSheetBinding((LinearLayout) rootView, FilterHeaderBinding.bind(header), vatBasisAccrual, vatBasisCash);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
