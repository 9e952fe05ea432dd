/*
 * Wraps a block with a LinearLayout root holding an AutoCompleteTextView, an exemption container
 * and an exemption number TextView. bind looks up those three ids in order and throws, naming the
 * first one missing, so a returned binding holds all four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_tax_update_layout_avalara_use_code_layout: an included block of ContactTaxUpdateLayoutBinding.
 */
public final class ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView avalaraUseCodes;

  @NonNull
  public final LinearLayout exemptionLayout;

  /**
   * Found by its own search under the block's root, so bind does not require it to sit inside
   * exemptionLayout.
   */
  @NonNull
  public final TextView exemptionNumber;

  public ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView avalaraUseCodes, @NonNull LinearLayout exemptionLayout, @NonNull TextView exemptionNumber) {
    this.rootView = rootView;
    this.avalaraUseCodes = avalaraUseCodes;
    this.exemptionLayout = exemptionLayout;
    this.exemptionNumber = exemptionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params until a container takes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation; attaching is done only by the
    // addView below.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_avalara_use_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the missing view's id for the
    // message.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.avalara_use_codes;
      AutoCompleteTextView avalaraUseCodes = ViewBindings.findChildViewById(rootView, id);
      if (avalaraUseCodes == null) {
        break missingId;
      }

      id = R.id.exemption_layout;
      LinearLayout exemptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exemptionLayout == null) {
        break missingId;
      }

      id = R.id.exemption_number;
      TextView exemptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (exemptionNumber == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ContactTaxUpdateLayoutAvalaraUseCodeLayoutBinding((LinearLayout) rootView, avalaraUseCodes, exemptionLayout, exemptionNumber);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // The message names the missing id in package:type/entry form, for example ending in
    // id/exemption_number when the number text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
