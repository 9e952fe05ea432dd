/*
 * Holds the two text views of a company row, a company name and a count, under a FlexboxLayout
 * root so callers use typed fields instead of repeated lookups. The static bind finds both
 * children under an already inflated root and only then builds the holder. getRoot returns the
 * root it was given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class CompanyCountBinding implements ViewBinding {
  @NonNull
  public final FlexboxLayout rootView;

  @NonNull
  public final RobotoRegularTextView companyname;

  @NonNull
  public final RobotoRegularTextView count;

  public CompanyCountBinding(@NonNull FlexboxLayout rootView,
      @NonNull RobotoRegularTextView companyname, @NonNull RobotoRegularTextView count) {
    this.rootView = rootView;
    this.companyname = companyname;
    this.count = count;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id still holding
    // the view that was missing. The checks run in order, so if companyname is absent the message
    // names companyname even when count is missing too.
    missingId: {
      id = R.id.companyname;
      RobotoRegularTextView companyname = ViewBindings.findChildViewById(rootView, id);
      if (companyname == null) {
        break missingId;
      }

      id = R.id.count;
      RobotoRegularTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The cast assumes the root is a FlexboxLayout; any other root type throws
      // ClassCastException here.
      return new CompanyCountBinding((FlexboxLayout) rootView, companyname, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
