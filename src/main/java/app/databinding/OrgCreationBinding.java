/*
 * Wraps a block that shows three regional settings as text: base currency, fiscal year and time
 * zone. bind looks each one up by id under the given root and passes the results to the
 * constructor, which stores them beside the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of a regional preference block of organization creation (org_creation_fields): base currency, fiscal year, time zone. */
public final class OrgCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView baseCurrency;

  @NonNull
  public final TextView fiscalYear;

  @NonNull
  public final TextView timeZoneValue;

  public OrgCreationBinding(@NonNull LinearLayout rootView, @NonNull TextView baseCurrency,
      @NonNull TextView fiscalYear, @NonNull TextView timeZoneValue) {
    this.rootView = rootView;
    this.baseCurrency = baseCurrency;
    this.fiscalYear = fiscalYear;
    this.timeZoneValue = timeZoneValue;
  }

  /**
   * The argument order of the three lookups must match the constructor, because all three are
   * plain TextViews and a swap would still compile.
   */
  @NonNull
  public static OrgCreationBinding bind(@NonNull View rootView) {
    // The cast requires the root to be a LinearLayout; findViewById searches the root and its
    // subtree for each id.
    return new OrgCreationBinding((LinearLayout) rootView, rootView.findViewById(R.id.base_currency),
        rootView.findViewById(R.id.fiscal_year), rootView.findViewById(R.id.time_zone_value));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
