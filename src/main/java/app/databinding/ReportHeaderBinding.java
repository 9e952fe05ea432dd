/*
 * Holds the four views of a report header and provides bind, which finds them under a given root
 * by resource id. bind checks the views in a fixed order and stops at the first one that is
 * absent, then turns that view's id into its resource name for the exception message. When all
 * four are found, it wraps the root, which must be a LinearLayout, together with them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class ReportHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView asOnDateText;

  @NonNull
  public final RobotoMediumTextView orgNameText;

  @NonNull
  public final RobotoRegularTextView reportNameText;

  @NonNull
  public final ImageView reportInfoIcon;

  public ReportHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView asOnDateText, @NonNull RobotoMediumTextView orgNameText,
      @NonNull RobotoRegularTextView reportNameText, @NonNull ImageView reportInfoIcon) {
    this.rootView = rootView;
    this.asOnDateText = asOnDateText;
    this.orgNameText = orgNameText;
    this.reportNameText = reportNameText;
    this.reportInfoIcon = reportInfoIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the id that was
    // not found. Leaving the block that way skips the return and lands on the throw.
    missingId: {
      id = R.id.as_on_date_tv;
      RobotoRegularTextView asOnDateText = ViewBindings.findChildViewById(rootView, id);
      if (asOnDateText == null) {
        break missingId;
      }

      id = R.id.org_name;
      RobotoMediumTextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.report_name;
      RobotoRegularTextView reportNameText = ViewBindings.findChildViewById(rootView, id);
      if (reportNameText == null) {
        break missingId;
      }

      id = R.id.report_name_info;
      ImageView reportInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoIcon == null) {
        break missingId;
      }

      // The cast expects the root passed in to be the LinearLayout itself; any other root type
      // throws ClassCastException here.
      return new ReportHeaderBinding((LinearLayout) rootView, asOnDateText, orgNameText,
          reportNameText, reportInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
