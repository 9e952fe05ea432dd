/*
 * Binds the recurring profile's type choice: a container, a radio group and its two radio buttons,
 * all required. Each inflate goes through bind, which finds the four views in layout order and
 * throws, naming the first missing id. The returned binding therefore never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * The invoice / bill of supply choice of a recurring profile.
 */
public final class TransactionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RadioGroup transactionTypeSelect;

  /**
   * Found under the id invoice_entity, which is named differently from this field.
   */
  @NonNull
  public final RadioButton invoiceRadio;

  @NonNull
  public final RadioButton bosRadio;

  private TransactionTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout typeLayout, @NonNull RadioGroup transactionTypeSelect, @NonNull RadioButton invoiceRadio, @NonNull RadioButton bosRadio) {
    this.rootView = rootView;
    this.typeLayout = typeLayout;
    this.transactionTypeSelect = transactionTypeSelect;
    this.invoiceRadio = invoiceRadio;
    this.bosRadio = bosRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, so bind receives
    // this layout's root in both cases.
    View root = inflater.inflate(R.layout.transaction_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionTypeBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps to the throw with id set to the failed lookup. For example, if
    // bos_radio is absent, the first three lookups succeed and the message names bos_radio.
    missingId: {
      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }
      id = R.id.transaction_type_select;
      // The radio buttons are looked up from the root rather than from this group, so they are
      // found wherever they sit under the root.
      RadioGroup transactionTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeSelect == null) {
        break missingId;
      }
      id = R.id.invoice_entity;
      RadioButton invoiceRadio = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRadio == null) {
        break missingId;
      }
      id = R.id.bos_radio;
      RadioButton bosRadio = ViewBindings.findChildViewById(rootView, id);
      if (bosRadio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new TransactionTypeBinding((LinearLayout) rootView, typeLayout, transactionTypeSelect, invoiceRadio, bosRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
