/*
 * Holds a LinearLayout root and a RadioGroup as typed fields, and getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Stores both views as given and does not validate them.
   */
  public RadioGroupBinding2(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
