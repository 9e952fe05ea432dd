/*
 * View binding for a mandatory field row; the constructor stores the root LinearLayout, which
 * getRoot returns as the view to attach.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;

import autocomplete.AutocompleteBinder;

public final class MandatoryFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MandatoryFieldBinding(@NonNull LinearLayout rootView,
      @NonNull AutocompleteBinder cardSpinner, @NonNull MandatoryRegularTextView label) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
