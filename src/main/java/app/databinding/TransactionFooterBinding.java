/*
 * Inflates or binds the salesperson row and checks that both of its text views exist before
 * building the binding. Each inflate path ends in bind. bind looks the views up by id in a fixed
 * order and throws, naming the first id it cannot find.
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
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The salesperson row of the create-transaction screen: its label and the chosen salesperson (tap to pick).
 */
public final class TransactionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView salespersonLabel;

  @NonNull
  public final RobotoRegularTextView initSelection;

  private TransactionFooterBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView salespersonLabel, @NonNull RobotoRegularTextView initSelection) {
    this.rootView = rootView;
    this.salespersonLabel = salespersonLabel;
    this.initSelection = initSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so bind gets the row's own root rather than the parent.
    // Attaching, when asked for, is done separately.
    View root = inflater.inflate(R.layout.transaction_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup fails. At that point id still holds
    // the failed lookup's id, so the error below names the missing view.
    missingId: {
      id = R.id.salesperson_label;
      RobotoRegularTextView salespersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (salespersonLabel == null) {
        break missingId;
      }
      id = R.id.init_selection;
      RobotoRegularTextView initSelection = ViewBindings.findChildViewById(rootView, id);
      if (initSelection == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout.
      return new TransactionFooterBinding((LinearLayout) rootView, salespersonLabel, initSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
