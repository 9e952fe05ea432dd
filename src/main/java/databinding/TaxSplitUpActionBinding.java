/*
 * Binds an already inflated row made of a LinearLayout root and the TextView with id
 * transaction_number_view. There is no inflate method, so a caller such as
 * TaxSplitUpBottomSheetBinding passes in a view from its own tree.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The transaction number row of the tax split-up sheet. */
public final class TaxSplitUpActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView transactionNumberView;

  public TaxSplitUpActionBinding(@NonNull LinearLayout rootView, @NonNull TextView transactionNumberView) {
    this.rootView = rootView;
    this.transactionNumberView = transactionNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSplitUpActionBinding bind(@NonNull View rootView) {
    // find throws before the cast when the id is missing, so the cast fails only if the view found
    // is not a TextView.
    TextView transactionNumberView = (TextView) find(rootView, R.id.transaction_number_view);
    return new TaxSplitUpActionBinding((LinearLayout) rootView, transactionNumberView);
  }

  private static View find(View rootView, int id) {
    // Unlike findChildViewById, findViewById also matches the root itself before searching its
    // descendants.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
