/*
 * Binds the approval history row layout. inflate creates the row, both constructors look up the
 * approver views inside the root by id and store each in a field, and getRoot returns the row's
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.zsm.R;

public final class ListRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  /*
   * The views of an approver row of the approval history (layout approval_history_row), looked up
   * in the root.
   */
  public final LinearLayout approverDetailsLayout;
  public final View pipeline;
  public final ImageView approvalTickIcon;
  public final TextView status;
  public final ImageView userImage;
  public final TextView userName;
  public final TextView userEmail;
  public final TextView approvedDate;

  public ListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingIcon,
      @NonNull RobotoRegularTextView titleText, @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull RobotoSlabRegularTextView subtitleText, @NonNull RobotoRegularTextView valueText,
      @NonNull ImageView trailingIcon, @NonNull RobotoRegularTextView trailingText) {
    // Delegates with rootView alone; the other arguments are not kept, and every stored view comes
    // from the id lookups below.
    this(rootView);
  }

  public ListRowBinding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
    // findViewById returns null when the id is not under the root, so these fields carry no
    // @NonNull guarantee.
    this.approverDetailsLayout = rootView.findViewById(R.id.approver_details_layout);
    this.pipeline = rootView.findViewById(R.id.pipeline);
    this.approvalTickIcon = rootView.findViewById(R.id.approval_tick_icon);
    this.status = rootView.findViewById(R.id.status);
    this.userImage = rootView.findViewById(R.id.user_image);
    this.userName = rootView.findViewById(R.id.user_name);
    this.userEmail = rootView.findViewById(R.id.user_email);
    this.approvedDate = rootView.findViewById(R.id.approved_date);
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row itself. When attachToParent
    // is true the row is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.approval_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast expects approval_history_row to have a LinearLayout at its root.
    return new ListRowBinding((LinearLayout) root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
