/*
 * Binds the footer section of the split-up sheet, holding just the LinearLayout with id
 * tax_rates_container under a LinearLayout root. TaxSplitUpBottomSheetBinding passes in the view
 * with id footer_layout. When tax_rates_container is absent, find throws NullPointerException with
 * its resource name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The applied tax rates section of the tax split-up sheet. */
public final class TaxSplitUpFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout taxRatesContainer;

  public TaxSplitUpFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxRatesContainer) {
    this.rootView = rootView;
    this.taxRatesContainer = taxRatesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSplitUpFooterBinding bind(@NonNull View rootView) {
    // Both casts assume LinearLayout, both the found container here and the root on the next line;
    // any other view type throws ClassCastException.
    LinearLayout taxRatesContainer = (LinearLayout) find(rootView, R.id.tax_rates_container);
    return new TaxSplitUpFooterBinding((LinearLayout) rootView, taxRatesContainer);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
