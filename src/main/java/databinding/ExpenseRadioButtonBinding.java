/*
 * Binds the expense_radio_button tree: a LinearLayout root holding an image and a RadioButton
 * label. Both inflate overloads end in bind, which resolves the icon and then the label. bind
 * throws with the id of the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_radio_button: the views that ExpenseRadioButton reads.
 */
public final class ExpenseRadioButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView radioButtonIcon;

  /**
   * The lookup result is cast to RadioButton on assignment, so a view under radio_button_label of
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final RadioButton radioButtonLabel;

  public ExpenseRadioButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView radioButtonIcon, @NonNull RadioButton radioButtonLabel) {
    this.rootView = rootView;
    this.radioButtonIcon = radioButtonIcon;
    this.radioButtonLabel = radioButtonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated without attaching, and addView attaches it when asked. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.expense_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseRadioButtonBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a tree lacking radio_button_label but having
    // radio_button_icon reports radio_button_label.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.radio_button_icon;
      ImageView radioButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIcon == null) {
        break missingId;
      }

      id = R.id.radio_button_label;
      RadioButton radioButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLabel == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires a LinearLayout root.
      return new ExpenseRadioButtonBinding((LinearLayout) rootView, radioButtonIcon, radioButtonLabel);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
