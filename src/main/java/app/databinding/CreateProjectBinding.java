/*
 * Binds the create_project layout. It covers the billing and budget controls, two currency
 * spinners, task and user cards with their lists, name and description fields, a custom-fields
 * container and a create_project text view, plus three included blocks held as nested bindings.
 * bind looks up every id in a fixed order and builds each nested binding as soon as that block's
 * view is found. A failure inside an included block therefore ends the call before any later
 * lookup runs. Five getters expose some of these views under the names the project form uses, and
 * two of them return the same budget type Spinner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.zsm.R;

/**
 * Binding of layout create_project: the views that CreateProjectActivity reads.
 */
public final class CreateProjectBinding implements ViewBinding {
  /**
   * The top LinearLayout that getRoot returns. bind obtains it by casting the view it is given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner billValue;

  @NonNull
  public final TextView projCostLabel;

  @NonNull
  public final Spinner budgetTypeValue;

  @NonNull
  public final TextView budgetLabel;

  @NonNull
  public final CheckBox budgetValue;

  @NonNull
  public final LinearLayout budgetAmountView;

  @NonNull
  public final EditText budgetCost;

  @NonNull
  public final LinearLayout projCostView;

  @NonNull
  public final EditText projCostValue;

  @NonNull
  public final Spinner contactMultiCurrencySpinner;

  /**
   * Typed Spinner despite its name, so the view at contact_multi_currency_spinner_layout must
   * itself be a Spinner.
   */
  @NonNull
  public final Spinner contactMultiCurrencySpinnerLayout;

  @NonNull
  public final NestedScrollView invoiceScrollview;

  @NonNull
  public final LinearLayout tasksList;

  @NonNull
  public final LinearLayout usersList;

  @NonNull
  public final MaterialCardView usersCard;

  @NonNull
  public final MaterialCardView tasksCard;

  @NonNull
  public final TextView tasksLabel;

  @NonNull
  public final TextView usersLabel;

  @NonNull
  public final TextView addTasks;

  /**
   * topBorder and topUserBorder are held as plain View, so any view type at those ids binds.
   */
  @NonNull
  public final View topBorder;

  @NonNull
  public final TextView addUsers;

  @NonNull
  public final View topUserBorder;

  @NonNull
  public final EditText projValue;

  @NonNull
  public final TextView descValue;

  @NonNull
  public final LinearLayout customFields;

  @NonNull
  public final TextView createProject;

  /**
   * Nested bindings wrap the views found at tool_bar, customer_autocomplete and progress_bar. Each
   * of them is built inside bind, right after its lookup.
   */
  @NonNull
  public final CreateProjectToolBarBinding toolBar;

  @NonNull
  public final CreateProjectCustomerAutocompleteBinding customerAutocomplete;

  @NonNull
  public final CreateProjectProgressBarBinding progressBar;

  /**
   * Public, and it stores the given references as they are. Views passed in by hand therefore need
   * not come from one tree.
   */
  public CreateProjectBinding(@NonNull LinearLayout rootView, @NonNull Spinner billValue, @NonNull TextView projCostLabel, @NonNull Spinner budgetTypeValue, @NonNull TextView budgetLabel, @NonNull CheckBox budgetValue, @NonNull LinearLayout budgetAmountView, @NonNull EditText budgetCost, @NonNull LinearLayout projCostView, @NonNull EditText projCostValue, @NonNull Spinner contactMultiCurrencySpinner, @NonNull Spinner contactMultiCurrencySpinnerLayout, @NonNull NestedScrollView invoiceScrollview, @NonNull LinearLayout tasksList, @NonNull LinearLayout usersList, @NonNull MaterialCardView usersCard, @NonNull MaterialCardView tasksCard, @NonNull TextView tasksLabel, @NonNull TextView usersLabel, @NonNull TextView addTasks, @NonNull View topBorder, @NonNull TextView addUsers, @NonNull View topUserBorder, @NonNull EditText projValue, @NonNull TextView descValue, @NonNull LinearLayout customFields, @NonNull TextView createProject, @NonNull CreateProjectToolBarBinding toolBar, @NonNull CreateProjectCustomerAutocompleteBinding customerAutocomplete, @NonNull CreateProjectProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.billValue = billValue;
    this.projCostLabel = projCostLabel;
    this.budgetTypeValue = budgetTypeValue;
    this.budgetLabel = budgetLabel;
    this.budgetValue = budgetValue;
    this.budgetAmountView = budgetAmountView;
    this.budgetCost = budgetCost;
    this.projCostView = projCostView;
    this.projCostValue = projCostValue;
    this.contactMultiCurrencySpinner = contactMultiCurrencySpinner;
    this.contactMultiCurrencySpinnerLayout = contactMultiCurrencySpinnerLayout;
    this.invoiceScrollview = invoiceScrollview;
    this.tasksList = tasksList;
    this.usersList = usersList;
    this.usersCard = usersCard;
    this.tasksCard = tasksCard;
    this.tasksLabel = tasksLabel;
    this.usersLabel = usersLabel;
    this.addTasks = addTasks;
    this.topBorder = topBorder;
    this.addUsers = addUsers;
    this.topUserBorder = topUserBorder;
    this.projValue = projValue;
    this.descValue = descValue;
    this.customFields = customFields;
    this.createProject = createProject;
    this.toolBar = toolBar;
    this.customerAutocomplete = customerAutocomplete;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The billing method spinner (bill_value), under the name the project form's listeners read. */
  @NonNull
  public Spinner getBillingMethodSpinner() {
    return billValue;
  }

  /** The budget type spinner (budget_type_value). */
  @NonNull
  public Spinner getBudgetTypeSpinner() {
    return budgetTypeValue;
  }

  /** The budget type row that turning the budget on shows (the budget type spinner). */
  @NonNull
  public View getProjectCostLayout() {
    // Returns budgetTypeValue, the very object getBudgetTypeSpinner returns, so a visibility
    // change made through one shows through the other. The proj_cost_view row is held only in the
    // projCostView field.
    return budgetTypeValue;
  }

  /** The budget amount row (budget_amount_view). */
  @NonNull
  public LinearLayout getBudgetLayout() {
    return budgetAmountView;
  }

  /** The budget amount's label (budget_label), which names the cost's currency. */
  @NonNull
  public TextView getProjectCostText() {
    // Returns budgetLabel. projCostLabel is a separate TextView and is reachable only through its
    // field.
    return budgetLabel;
  }

  @NonNull
  public static CreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. A true attachToParent then
    // needs a non-null parent to add the root to.
    View root = inflater.inflate(R.layout.create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProjectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Lookups run in field order. With both bill_value and budget_label missing, the message
      // names bill_value.
      id = R.id.bill_value;
      Spinner billValue = ViewBindings.findChildViewById(rootView, id);
      if (billValue == null) {
        break missingId;
      }

      id = R.id.proj_cost_label;
      TextView projCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (projCostLabel == null) {
        break missingId;
      }

      id = R.id.budget_type_value;
      Spinner budgetTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (budgetTypeValue == null) {
        break missingId;
      }

      id = R.id.budget_label;
      TextView budgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (budgetLabel == null) {
        break missingId;
      }

      id = R.id.budget_value;
      CheckBox budgetValue = ViewBindings.findChildViewById(rootView, id);
      if (budgetValue == null) {
        break missingId;
      }

      id = R.id.budget_amount_view;
      LinearLayout budgetAmountView = ViewBindings.findChildViewById(rootView, id);
      if (budgetAmountView == null) {
        break missingId;
      }

      id = R.id.budget_cost;
      EditText budgetCost = ViewBindings.findChildViewById(rootView, id);
      if (budgetCost == null) {
        break missingId;
      }

      id = R.id.proj_cost_view;
      LinearLayout projCostView = ViewBindings.findChildViewById(rootView, id);
      if (projCostView == null) {
        break missingId;
      }

      id = R.id.proj_cost_value;
      EditText projCostValue = ViewBindings.findChildViewById(rootView, id);
      if (projCostValue == null) {
        break missingId;
      }

      id = R.id.contact_multi_currency_spinner;
      Spinner contactMultiCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactMultiCurrencySpinner == null) {
        break missingId;
      }

      // The cast happens in the lookup. A layout class at this id fails with ClassCastException
      // rather than the missing-view message.
      id = R.id.contact_multi_currency_spinner_layout;
      Spinner contactMultiCurrencySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactMultiCurrencySpinnerLayout == null) {
        break missingId;
      }

      id = R.id.invoice_scrollview;
      NestedScrollView invoiceScrollview = ViewBindings.findChildViewById(rootView, id);
      if (invoiceScrollview == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      LinearLayout tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      id = R.id.users_list;
      LinearLayout usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      id = R.id.users_card;
      MaterialCardView usersCard = ViewBindings.findChildViewById(rootView, id);
      if (usersCard == null) {
        break missingId;
      }

      id = R.id.tasks_card;
      MaterialCardView tasksCard = ViewBindings.findChildViewById(rootView, id);
      if (tasksCard == null) {
        break missingId;
      }

      id = R.id.tasks_label;
      TextView tasksLabel = ViewBindings.findChildViewById(rootView, id);
      if (tasksLabel == null) {
        break missingId;
      }

      id = R.id.users_label;
      TextView usersLabel = ViewBindings.findChildViewById(rootView, id);
      if (usersLabel == null) {
        break missingId;
      }

      id = R.id.add_tasks;
      TextView addTasks = ViewBindings.findChildViewById(rootView, id);
      if (addTasks == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.add_users;
      TextView addUsers = ViewBindings.findChildViewById(rootView, id);
      if (addUsers == null) {
        break missingId;
      }

      id = R.id.top_user_border;
      View topUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (topUserBorder == null) {
        break missingId;
      }

      id = R.id.proj_value;
      EditText projValue = ViewBindings.findChildViewById(rootView, id);
      if (projValue == null) {
        break missingId;
      }

      id = R.id.desc_value;
      TextView descValue = ViewBindings.findChildViewById(rootView, id);
      if (descValue == null) {
        break missingId;
      }

      id = R.id.custom_fields;
      LinearLayout customFields = ViewBindings.findChildViewById(rootView, id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.create_project;
      TextView createProject = ViewBindings.findChildViewById(rootView, id);
      if (createProject == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View and bound at once. Whatever CreateProjectToolBarBinding.bind throws
      // leaves this method before customer_autocomplete is even looked up.
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      CreateProjectToolBarBinding toolBar = CreateProjectToolBarBinding.bind(toolBarView);

      id = R.id.customer_autocomplete;
      View customerAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocompleteView == null) {
        break missingId;
      }
      // CreateProjectCustomerAutocompleteBinding.bind needs both root and auto_title below this
      // view. If either is missing it throws its own NullPointerException, naming that inner id
      // rather than customer_autocomplete.
      CreateProjectCustomerAutocompleteBinding customerAutocomplete = CreateProjectCustomerAutocompleteBinding.bind(customerAutocompleteView);

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // Last lookup. The progress bar block is bound before the outer binding exists, so a failure
      // here leaves nothing partly built.
      CreateProjectProgressBarBinding progressBar = CreateProjectProgressBarBinding.bind(progressBarView);

      // Every lookup has passed at this point. A non-ViewGroup root never reaches here because the
      // first lookup finds nothing, so only a ViewGroup root that is not a LinearLayout can fail
      // this cast.
      return new CreateProjectBinding((LinearLayout) rootView, billValue, projCostLabel, budgetTypeValue, budgetLabel, budgetValue, budgetAmountView, budgetCost, projCostView, projCostValue, contactMultiCurrencySpinner, contactMultiCurrencySpinnerLayout, invoiceScrollview, tasksList, usersList, usersCard, tasksCard, tasksLabel, usersLabel, addTasks, topBorder, addUsers, topUserBorder, projValue, descValue, customFields, createProject, toolBar, customerAutocomplete, progressBar);
    }
    // id still holds the failed lookup's resource, so the message ends with that view's full
    // resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
