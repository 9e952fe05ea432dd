/*
 * Holds five CheckBox views named one to five and the labels belonging to four and five, found
 * under the LinearLayout root of number_of_copies. inflate inflates the layout and then binds it.
 * bind looks up four, four_label, five, five_label, one, two and three in that order, and throws
 * naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout number_of_copies: the views that PrintHelper reads.
 */
public final class NumberOfCopiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only four and five have separate label TextViews in this binding; one, two and three have
   * none.
   */
  @NonNull
  public final CheckBox four;

  @NonNull
  public final TextView fourLabel;

  @NonNull
  public final CheckBox five;

  @NonNull
  public final TextView fiveLabel;

  @NonNull
  public final CheckBox one;

  @NonNull
  public final CheckBox two;

  @NonNull
  public final CheckBox three;

  /**
   * The parameter order follows bind's lookup order (four, fourLabel, five, fiveLabel, one, two,
   * three), not the order one to five, so positional callers must follow it.
   */
  public NumberOfCopiesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox four, @NonNull TextView fourLabel, @NonNull CheckBox five, @NonNull TextView fiveLabel, @NonNull CheckBox one, @NonNull CheckBox two, @NonNull CheckBox three) {
    this.rootView = rootView;
    this.four = four;
    this.fourLabel = fourLabel;
    this.five = five;
    this.fiveLabel = fiveLabel;
    this.one = one;
    this.two = two;
    this.three = three;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static NumberOfCopiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberOfCopiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.number_of_copies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberOfCopiesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.four;
      CheckBox four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.four_label;
      TextView fourLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourLabel == null) {
        break missingId;
      }

      id = R.id.five;
      CheckBox five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.five_label;
      TextView fiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiveLabel == null) {
        break missingId;
      }

      // If the four and five views exist but one is missing, the first four lookups succeed and
      // the message names one.
      id = R.id.one;
      CheckBox one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.two;
      CheckBox two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.three;
      CheckBox three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      // The root of number_of_copies must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new NumberOfCopiesBinding((LinearLayout) rootView, four, fourLabel, five, fiveLabel, one, two, three);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
