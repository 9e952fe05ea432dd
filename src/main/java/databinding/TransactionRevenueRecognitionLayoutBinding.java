/*
 * Binds the transaction_revenue_recognition_layout layout: eleven views under a LinearLayout root,
 * three of them included blocks (from_date, to_date, progress_bar) turned into their own bindings.
 * Both inflate overloads inflate the layout and feed the root to bind. bind looks each id up in a
 * fixed order, builds each nested binding as soon as its view is found, and assembles the result
 * only when every lookup succeeds. The first missing id, or a failure inside a nested bind, aborts
 * with NullPointerException, so a returned binding always has every field set.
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
import com.zoho.zsm.R;

/**
 * Binding of layout transaction_revenue_recognition_layout: the views that RevenueRecognitionFragment reads.
 */
public final class TransactionRevenueRecognitionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed TextView: the view with id revenue_recognition_layout must be a TextView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView revenueRecognitionLayout;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final LinearLayout allocationMethodLayout;

  /**
   * Typed TextView, not Spinner, so the view with id allocation_method_spinner must be a TextView
   * for bind to succeed.
   */
  @NonNull
  public final TextView allocationMethodSpinner;

  @NonNull
  public final TextView close;

  @NonNull
  public final TransactionRevenueRecognitionLayoutFromDateBinding fromDate;

  @NonNull
  public final TransactionRevenueRecognitionLayoutToDateBinding toDate;

  @NonNull
  public final TextView save;

  @NonNull
  public final TransactionRevenueRecognitionLayoutProgressBarBinding progressBar;

  /**
   * A LinearLayout found by id below the root; findChildViewById never matches the root itself, so
   * this is always a descendant, not rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetRootView;

  @NonNull
  public final TextView title;

  public TransactionRevenueRecognitionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView revenueRecognitionLayout, @NonNull LinearLayout datesLayout, @NonNull LinearLayout allocationMethodLayout, @NonNull TextView allocationMethodSpinner, @NonNull TextView close, @NonNull TransactionRevenueRecognitionLayoutFromDateBinding fromDate, @NonNull TransactionRevenueRecognitionLayoutToDateBinding toDate, @NonNull TextView save, @NonNull TransactionRevenueRecognitionLayoutProgressBarBinding progressBar, @NonNull LinearLayout bottomSheetRootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.revenueRecognitionLayout = revenueRecognitionLayout;
    this.datesLayout = datesLayout;
    this.allocationMethodLayout = allocationMethodLayout;
    this.allocationMethodSpinner = allocationMethodSpinner;
    this.close = close;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.save = save;
    this.progressBar = progressBar;
    this.bottomSheetRootView = bottomSheetRootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRevenueRecognitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRevenueRecognitionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_revenue_recognition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRevenueRecognitionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.revenue_recognition_layout;
      // A null result means no descendant carries the id, which breaks out with id still set to
      // it.
      TextView revenueRecognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (revenueRecognitionLayout == null) {
        break missingId;
      }

      id = R.id.dates_layout;
      LinearLayout datesLayout = ViewBindings.findChildViewById(rootView, id);
      if (datesLayout == null) {
        break missingId;
      }

      id = R.id.allocation_method_layout;
      LinearLayout allocationMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (allocationMethodLayout == null) {
        break missingId;
      }

      id = R.id.allocation_method_spinner;
      TextView allocationMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (allocationMethodSpinner == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.from_date;
      // Kept as a plain View, since only the nested binding needs its type; the nested bind then
      // does its own lookups inside it.
      View fromDateView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateView == null) {
        break missingId;
      }
      // Built before to_date is looked up, so an error inside the from-date block surfaces even
      // when later views are missing too.
      TransactionRevenueRecognitionLayoutFromDateBinding fromDate = TransactionRevenueRecognitionLayoutFromDateBinding.bind(fromDateView);

      id = R.id.to_date;
      View toDateView = ViewBindings.findChildViewById(rootView, id);
      if (toDateView == null) {
        break missingId;
      }
      TransactionRevenueRecognitionLayoutToDateBinding toDate = TransactionRevenueRecognitionLayoutToDateBinding.bind(toDateView);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // The nested bind runs immediately; its own NullPointerException names an id inside
      // progress_bar rather than one from this list.
      TransactionRevenueRecognitionLayoutProgressBarBinding progressBar = TransactionRevenueRecognitionLayoutProgressBarBinding.bind(progressBarView);

      id = R.id.bottom_sheet_root_view;
      LinearLayout bottomSheetRootView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRootView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eleven lookups passed; the root cast still throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new TransactionRevenueRecognitionLayoutBinding((LinearLayout) rootView, revenueRecognitionLayout, datesLayout, allocationMethodLayout, allocationMethodSpinner, close, fromDate, toDate, save, progressBar, bottomSheetRootView, title);
    }
    // Example: if only title is missing, every earlier lookup succeeds, id ends as title, and the
    // message carries its full resource name from getResourceName.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
