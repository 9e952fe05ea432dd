package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

/**
 * A label and value row (total_row): the tax split-up sheet lists the applied tax rates with it,
 * the rate's name as the label and its percentage as the value.
 */
public final class TotalRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoMediumTextView taxRateName;

  @NonNull
  public final RobotoMediumTextView taxRatePercentage;

  public TotalRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoMediumTextView amountText, @NonNull RobotoMediumTextView totalText) {
    this.rootView = rootView;
    this.taxRateName = totalText;
    this.taxRatePercentage = amountText;
  }

  @NonNull
  public static TotalRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TotalRowBinding((RelativeLayout) root, root.findViewById(R.id.amount_text),
        root.findViewById(R.id.total_text));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
