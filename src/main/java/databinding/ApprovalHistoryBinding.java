/*
 * Gives typed access to the views of the approval_history layout so callers need not look them up
 * by id. Either inflate overload builds the view tree and ends in bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves the header block, two text views and a nested
 * LinearLayout, then hands them to the constructor. The fields are final and set once, so a
 * binding keeps the references found at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ApprovalHistoryHeaderBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout approval_history: the views that ApprovalHistoryView reads.
 */
public final class ApprovalHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ApprovalHistoryHeaderBinding header;

  @NonNull
  public final TextView submitterDetails;

  @NonNull
  public final TextView submittedOn;

  @NonNull
  public final LinearLayout approvalHistory;

  public ApprovalHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ApprovalHistoryHeaderBinding header, @NonNull TextView submitterDetails, @NonNull TextView submittedOn, @NonNull LinearLayout approvalHistory) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.header = header;
    this.submitterDetails = submitterDetails;
    this.submittedOn = submittedOn;
    this.approvalHistory = approvalHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left detached, and the root's layout_* attributes have no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, while
    // addView below does the attaching; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.approval_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ApprovalHistoryHeaderBinding header = ApprovalHistoryHeaderBinding.bind(headerView);

      id = R.id.submitter_details;
      TextView submitterDetails = ViewBindings.findChildViewById(rootView, id);
      if (submitterDetails == null) {
        break missingId;
      }

      id = R.id.submitted_on;
      TextView submittedOn = ViewBindings.findChildViewById(rootView, id);
      if (submittedOn == null) {
        break missingId;
      }

      id = R.id.approval_history;
      LinearLayout approvalHistory = ViewBindings.findChildViewById(rootView, id);
      if (approvalHistory == null) {
        break missingId;
      }

      return new ApprovalHistoryBinding((LinearLayout) rootView, rootLayout, header, submitterDetails, submittedOn, approvalHistory);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // failing view; if only submitted_on is absent, id still holds R.id.submitted_on and that name
    // is reported.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
