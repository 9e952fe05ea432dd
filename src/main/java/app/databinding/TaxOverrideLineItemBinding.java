package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TaxOverrideLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText actualTaxAmount;

  @NonNull
  public final RobotoRegularTextView taxLabelText;

  public TaxOverrideLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText actualTaxAmount, @NonNull RobotoRegularTextView taxLabelText) {
    this.rootView = rootView;
    this.taxLabelText = taxLabelText;
    this.actualTaxAmount = actualTaxAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
