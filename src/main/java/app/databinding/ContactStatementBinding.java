/*
 * Collects the views of the contact statement layout into typed fields: filter spinners and their
 * containers, a preview layout, a download text, a location label, and four included blocks bound
 * through their own binding classes. Both inflate overloads end in bind, which looks up fifteen
 * ids in a fixed order and throws on the first one missing, so every field of a returned binding
 * is non-null. Included blocks are checked in two steps: first their container id here, then their
 * children inside the nested bind.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_statement: the views that ContactStatementFragment reads.
 */
public final class ContactStatementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterByLayout;

  /**
   * Wraps the included title block; its own bind has already checked the title text and close
   * button.
   */
  @NonNull
  public final ContactStatementTitleLayoutBinding titleLayout;

  /**
   * The from and to date blocks use the same child ids, but each nested bind searches only under
   * its own container, so their lookups do not collide.
   */
  @NonNull
  public final ContactStatementFromDateLayoutBinding fromDateLayout;

  @NonNull
  public final ContactStatementToDateLayoutBinding toDateLayout;

  @NonNull
  public final Spinner contactTypeSpinner;

  @NonNull
  public final LinearLayout contactTypeLayout;

  @NonNull
  public final LinearLayout branchesLayout;

  @NonNull
  public final Spinner branchesSpinner;

  @NonNull
  public final Spinner filterBySpinner;

  @NonNull
  public final Spinner dateRangeSpinner;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final TextView download;

  /**
   * Holds the binding of an included block whose only checked child is a LinearLayout, not a
   * ProgressBar widget.
   */
  @NonNull
  public final ContactStatementProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout contactStatementViews;

  @NonNull
  public final TextView locationLabel;

  public ContactStatementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterByLayout, @NonNull ContactStatementTitleLayoutBinding titleLayout, @NonNull ContactStatementFromDateLayoutBinding fromDateLayout, @NonNull ContactStatementToDateLayoutBinding toDateLayout, @NonNull Spinner contactTypeSpinner, @NonNull LinearLayout contactTypeLayout, @NonNull LinearLayout branchesLayout, @NonNull Spinner branchesSpinner, @NonNull Spinner filterBySpinner, @NonNull Spinner dateRangeSpinner, @NonNull LinearLayout preview, @NonNull TextView download, @NonNull ContactStatementProgressBarBinding progressBar, @NonNull LinearLayout contactStatementViews, @NonNull TextView locationLabel) {
    this.rootView = rootView;
    this.filterByLayout = filterByLayout;
    this.titleLayout = titleLayout;
    this.fromDateLayout = fromDateLayout;
    this.toDateLayout = toDateLayout;
    this.contactTypeSpinner = contactTypeSpinner;
    this.contactTypeLayout = contactTypeLayout;
    this.branchesLayout = branchesLayout;
    this.branchesSpinner = branchesSpinner;
    this.filterBySpinner = filterBySpinner;
    this.dateRangeSpinner = dateRangeSpinner;
    this.preview = preview;
    this.download = download;
    this.progressBar = progressBar;
    this.contactStatementViews = contactStatementViews;
    this.locationLabel = locationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, which leaves attaching the root view to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation, while only the addView below
    // attaches the view.
    View root = inflater.inflate(R.layout.contact_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactStatementBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so after a break this variable still names the
    // view that was missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_by_layout;
      LinearLayout filterByLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterByLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // A nested bind runs as soon as its container is found and throws its own exception, naming
      // its own child id, before any later lookup here runs.
      ContactStatementTitleLayoutBinding titleLayout = ContactStatementTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.from_date_layout;
      View fromDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayoutView == null) {
        break missingId;
      }
      ContactStatementFromDateLayoutBinding fromDateLayout = ContactStatementFromDateLayoutBinding.bind(fromDateLayoutView);

      id = R.id.to_date_layout;
      View toDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayoutView == null) {
        break missingId;
      }
      ContactStatementToDateLayoutBinding toDateLayout = ContactStatementToDateLayoutBinding.bind(toDateLayoutView);

      id = R.id.contact_type_spinner;
      Spinner contactTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeSpinner == null) {
        break missingId;
      }

      id = R.id.contact_type_layout;
      LinearLayout contactTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeLayout == null) {
        break missingId;
      }

      id = R.id.branches_layout;
      LinearLayout branchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchesLayout == null) {
        break missingId;
      }

      id = R.id.branches_spinner;
      Spinner branchesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchesSpinner == null) {
        break missingId;
      }

      id = R.id.filter_by_spinner;
      Spinner filterBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterBySpinner == null) {
        break missingId;
      }

      id = R.id.date_range_spinner;
      Spinner dateRangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeSpinner == null) {
        break missingId;
      }

      id = R.id.preview;
      LinearLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // Same two-step check as the other included blocks: the container must exist here and its
      // root_layout child inside the nested bind.
      ContactStatementProgressBarBinding progressBar = ContactStatementProgressBarBinding.bind(progressBarView);

      id = R.id.contact_statement_views;
      LinearLayout contactStatementViews = ViewBindings.findChildViewById(rootView, id);
      if (contactStatementViews == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new ContactStatementBinding((LinearLayout) rootView, filterByLayout, titleLayout, fromDateLayout, toDateLayout, contactTypeSpinner, contactTypeLayout, branchesLayout, branchesSpinner, filterBySpinner, dateRangeSpinner, preview, download, progressBar, contactStatementViews, locationLabel);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // With the download text absent, for example, the message ends in the full resource name of
    // download, in package:id/download form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
