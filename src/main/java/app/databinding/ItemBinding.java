/*
 * Holds typed references to the views of the item layout, looked up once so callers never search
 * by id again. A binding comes from inflate, which creates the layout and hands its root to bind,
 * or from bind on a root that is already inflated. bind resolves fourteen ids in a fixed order and
 * wraps three of the found views (the title block, the bill block and the progress block) in their
 * own nested bindings, whose bind methods check their own children. A missing id stops bind with a
 * NullPointerException naming it, so a binding returned by bind has every field set.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item: the views that ProjectPreferenceFragment reads.
 */
public final class ItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by ItemTitleLayoutBinding.bind from the view with id title_layout, so its title and
   * actionButton are already resolved.
   */
  @NonNull
  public final ItemTitleLayoutBinding titleLayout;

  @NonNull
  public final ItemBillUptoDateLayoutBinding billUptoDateLayout;

  @NonNull
  public final CheckBox timeEntriesCheckbox;

  @NonNull
  public final CheckBox billsCheckbox;

  @NonNull
  public final Spinner projectViewTypeSpinner;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final CheckBox expenseCheckbox;

  /**
   * Built by ItemProgressbarBinding.bind from the view with id progressbar, so its loadingView is
   * already resolved.
   */
  @NonNull
  public final ItemProgressbarBinding progressbar;

  @NonNull
  public final LinearLayout projectPreferenceLayout;

  @NonNull
  public final Spinner projectItemNameSpinner;

  @NonNull
  public final LinearLayout selectedItemNames;

  @NonNull
  public final Spinner projectItemDescSpinner;

  @NonNull
  public final LinearLayout selectedItemDesc;

  /**
   * Does no lookups or checks of its own; only bind ensures that each argument was found under the
   * root.
   */
  public ItemBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleLayoutBinding titleLayout, @NonNull ItemBillUptoDateLayoutBinding billUptoDateLayout, @NonNull CheckBox timeEntriesCheckbox, @NonNull CheckBox billsCheckbox, @NonNull Spinner projectViewTypeSpinner, @NonNull Spinner taxSpinner, @NonNull LinearLayout taxLayout, @NonNull CheckBox expenseCheckbox, @NonNull ItemProgressbarBinding progressbar, @NonNull LinearLayout projectPreferenceLayout, @NonNull Spinner projectItemNameSpinner, @NonNull LinearLayout selectedItemNames, @NonNull Spinner projectItemDescSpinner, @NonNull LinearLayout selectedItemDesc) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.billUptoDateLayout = billUptoDateLayout;
    this.timeEntriesCheckbox = timeEntriesCheckbox;
    this.billsCheckbox = billsCheckbox;
    this.projectViewTypeSpinner = projectViewTypeSpinner;
    this.taxSpinner = taxSpinner;
    this.taxLayout = taxLayout;
    this.expenseCheckbox = expenseCheckbox;
    this.progressbar = progressbar;
    this.projectPreferenceLayout = projectPreferenceLayout;
    this.projectItemNameSpinner = projectItemNameSpinner;
    this.selectedItemNames = selectedItemNames;
    this.projectItemDescSpinner = projectItemDescSpinner;
    this.selectedItemDesc = selectedItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater ignores the root's layout_* attributes and attaches
   * it nowhere, so the caller must add it to a container.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params for
    // the parent's type while still returning the new root instead of parent, and bind needs that
    // root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // If a child inside the title block is missing, ItemTitleLayoutBinding.bind throws with that
      // inner id, not with title_layout.
      ItemTitleLayoutBinding titleLayout = ItemTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.bill_upto_date_layout;
      View billUptoDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (billUptoDateLayoutView == null) {
        break missingId;
      }
      ItemBillUptoDateLayoutBinding billUptoDateLayout = ItemBillUptoDateLayoutBinding.bind(billUptoDateLayoutView);

      id = R.id.time_entries_checkbox;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // but another class throws ClassCastException rather than the missing-view exception.
      CheckBox timeEntriesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (timeEntriesCheckbox == null) {
        break missingId;
      }

      id = R.id.bills_checkbox;
      CheckBox billsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (billsCheckbox == null) {
        break missingId;
      }

      id = R.id.project_view_type_spinner;
      Spinner projectViewTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (projectViewTypeSpinner == null) {
        break missingId;
      }

      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.expense_checkbox;
      CheckBox expenseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (expenseCheckbox == null) {
        break missingId;
      }

      id = R.id.progressbar;
      View progressbarView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarView == null) {
        break missingId;
      }
      ItemProgressbarBinding progressbar = ItemProgressbarBinding.bind(progressbarView);

      id = R.id.project_preference_layout;
      LinearLayout projectPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectPreferenceLayout == null) {
        break missingId;
      }

      id = R.id.project_item_name_spinner;
      Spinner projectItemNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (projectItemNameSpinner == null) {
        break missingId;
      }

      id = R.id.selected_item_names;
      LinearLayout selectedItemNames = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemNames == null) {
        break missingId;
      }

      id = R.id.project_item_desc_spinner;
      Spinner projectItemDescSpinner = ViewBindings.findChildViewById(rootView, id);
      if (projectItemDescSpinner == null) {
        break missingId;
      }

      id = R.id.selected_item_desc;
      LinearLayout selectedItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every lookup has succeeded, so a root of
      // another type fails only at this point.
      return new ItemBinding((LinearLayout) rootView, titleLayout, billUptoDateLayout, timeEntriesCheckbox, billsCheckbox, projectViewTypeSpinner, taxSpinner, taxLayout, expenseCheckbox, progressbar, projectPreferenceLayout, projectItemNameSpinner, selectedItemNames, projectItemDescSpinner, selectedItemDesc);
    }
    // Reached only through a break. For example, if tax_spinner is absent, id is R.id.tax_spinner
    // and the message ends with its full resource name, of the form package:id/tax_spinner.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
