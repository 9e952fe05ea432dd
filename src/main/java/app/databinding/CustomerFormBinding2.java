/*
 * Holds typed references to a form layout: code, name and value inputs with their wrapper layouts,
 * a switch, a spinner, and two nested bindings for a date field part and a loading part. Nothing
 * here finds views; the constructor takes every reference ready-made and stores it, and getRoot
 * returns the root LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;

public final class CustomerFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText codeInput;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final DateFieldBinding extraFieldsBinding;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LoadingLayoutBinding includeBinding;

  @NonNull
  public final RobotoRegularEditText nameInput;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final RobotoRegularEditText valueInput;

  @NonNull
  public final LinearLayout enabledLayout;

  /**
   * Typed as a switch widget; the constructor fills it from its fourth argument.
   */
  @NonNull
  public final RobotoRegularSwitchCompat nameLabel;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Arguments come in a different order from the field declarations, and several share a type
   * (four LinearLayouts, three edit texts). A caller that swaps two arguments of the same type
   * still compiles but binds the wrong views.
   */
  public CustomerFormBinding2(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText codeInput, @NonNull LinearLayout codeLayout,
      @NonNull RobotoRegularSwitchCompat nameLabel, @NonNull LinearLayout extraLayout,
      @NonNull RobotoRegularEditText nameInput, @NonNull LinearLayout valueLayout,
      @NonNull DateFieldBinding extraFieldsBinding, @NonNull Spinner typeSpinner,
      @NonNull LinearLayout enabledLayout, @NonNull RobotoRegularEditText valueInput,
      @NonNull LoadingLayoutBinding includeBinding) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.extraFieldsBinding = extraFieldsBinding;
    this.extraLayout = extraLayout;
    this.includeBinding = includeBinding;
    this.nameInput = nameInput;
    this.valueLayout = valueLayout;
    this.valueInput = valueInput;
    this.enabledLayout = enabledLayout;
    this.nameLabel = nameLabel;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
