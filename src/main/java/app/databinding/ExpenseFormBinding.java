/*
 * Binds the expense creation form. inflate expands the expense_form layout and hands its root to
 * bind, which looks up every required view by id and passes them all to the constructor in one
 * call. Plain views become final fields, while four sections are wrapped as their own binding
 * objects: three through their bind methods and one assembled here from three views. Lookups stop
 * at the first absent view and throw with that view's resource name, so a returned binding has
 * every @NonNull field filled. Nothing is cached, so each bind call searches the tree again and
 * builds a new instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3SwitchWithLabel;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;
import com.zoho.zsm.R;
import databinding.AttachmentBinding;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * View binding of layout expense_form: the expense creation form of ExpenseFragment, with the views
 * its observers and listeners read.
 */
public final class ExpenseFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout rootAmountLayout;

  @NonNull
  public final RobotoRegularEditText descriptionInput;

  @NonNull
  public final CustomSpinnerInputLayout category;

  @NonNull
  public final ExpenseRadioGroup firstRadioGroup;

  @NonNull
  public final ExpenseRadioGroup secondRadioGroup;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final CustomSpinnerInputLayout dateSpinner;

  /**
   * Typed as plain View, so any view type with id location_employee_divider satisfies the lookup.
   */
  @NonNull
  public final View locationEmployeeDivider;

  @NonNull
  public final LinearLayout employeeLayout;

  @NonNull
  public final CustomSpinnerInputLayout thirdSpinner;

  @NonNull
  public final LinearLayout paidThroughAccountLayout;

  @NonNull
  public final CustomSpinnerInputLayout paidThroughAccount;

  @NonNull
  public final LinearLayout vendorLayout;

  @NonNull
  public final CustomSpinnerInputLayout lastSpinner;

  @NonNull
  public final LinearLayout itemizedCurrencySpinnerLayout;

  @NonNull
  public final CustomSpinnerInputLayout referenceSpinner;

  @NonNull
  public final LinearLayout exchangeRateLayout;

  @NonNull
  public final LinearLayout singleExpenseLayout;

  @NonNull
  public final CustomSpinnerInputLayout taxSpinner;

  @NonNull
  public final CustomSpinnerInputLayout dueSpinner;

  @NonNull
  public final LinearLayout singleNotesLayout;

  @NonNull
  public final LinearLayout singleTelriFenLayout;

  @NonNull
  public final LinearLayout projectsLayout;

  @NonNull
  public final RobotoRegularCheckBox billableCheckbox;

  @NonNull
  public final LinearLayout markupLayout;

  @NonNull
  public final RobotoRegularEditText markupPercentInput;

  @NonNull
  public final LinearLayout customFieldsGroup;

  @NonNull
  public final LinearLayout customFieldsContainer;

  @NonNull
  public final LinearLayout attachmentRow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RobotoRegularTextView saveLabel;

  @NonNull
  public final RobotoRegularTextView cancelLabel;

  /**
   * Holds the view with id attachment_section, wrapped by ExpenseAmountInputBinding.bind, so its
   * inner views are read through that binding.
   */
  @NonNull
  public final ExpenseAmountInputBinding attachmentSection;

  @NonNull
  public final ExpenseContentBinding itemsSection;

  /**
   * Wraps the view with id section_holder through AttachmentBinding, which is imported from the
   * databinding package rather than app.databinding.
   */
  @NonNull
  public final AttachmentBinding sectionHolder;

  /**
   * This section does not come from a bind call. bind assembles it from an options toolbar, a
   * labelled switch and a title text found in this form's tree.
   */
  @NonNull
  public final ToolbarSwitchBinding optionsSection;

  /**
   * Stores each argument without checks. bind is the path that ensures no argument is null, so
   * code that calls this constructor directly takes on that rule.
   */
  public ExpenseFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout rootAmountLayout,
      @NonNull RobotoRegularEditText descriptionInput,
      @NonNull CustomSpinnerInputLayout category,
      @NonNull ExpenseRadioGroup firstRadioGroup,
      @NonNull ExpenseRadioGroup secondRadioGroup,
      @NonNull LinearLayout locationLayout,
      @NonNull CustomSpinnerInputLayout dateSpinner,
      @NonNull View locationEmployeeDivider,
      @NonNull LinearLayout employeeLayout,
      @NonNull CustomSpinnerInputLayout thirdSpinner,
      @NonNull LinearLayout paidThroughAccountLayout,
      @NonNull CustomSpinnerInputLayout paidThroughAccount,
      @NonNull LinearLayout vendorLayout,
      @NonNull CustomSpinnerInputLayout lastSpinner,
      @NonNull LinearLayout itemizedCurrencySpinnerLayout,
      @NonNull CustomSpinnerInputLayout referenceSpinner,
      @NonNull LinearLayout exchangeRateLayout,
      @NonNull LinearLayout singleExpenseLayout,
      @NonNull CustomSpinnerInputLayout taxSpinner,
      @NonNull CustomSpinnerInputLayout dueSpinner,
      @NonNull LinearLayout singleNotesLayout,
      @NonNull LinearLayout singleTelriFenLayout,
      @NonNull LinearLayout projectsLayout,
      @NonNull RobotoRegularCheckBox billableCheckbox,
      @NonNull LinearLayout markupLayout,
      @NonNull RobotoRegularEditText markupPercentInput,
      @NonNull LinearLayout customFieldsGroup,
      @NonNull LinearLayout customFieldsContainer,
      @NonNull LinearLayout attachmentRow,
      @NonNull NestedScrollView scrollView,
      @NonNull RobotoRegularTextView saveLabel,
      @NonNull RobotoRegularTextView cancelLabel,
      @NonNull ExpenseAmountInputBinding attachmentSection,
      @NonNull ExpenseContentBinding itemsSection,
      @NonNull AttachmentBinding sectionHolder,
      @NonNull ToolbarSwitchBinding optionsSection) {
    this.rootView = rootView;
    this.rootAmountLayout = rootAmountLayout;
    this.descriptionInput = descriptionInput;
    this.category = category;
    this.firstRadioGroup = firstRadioGroup;
    this.secondRadioGroup = secondRadioGroup;
    this.locationLayout = locationLayout;
    this.dateSpinner = dateSpinner;
    this.locationEmployeeDivider = locationEmployeeDivider;
    this.employeeLayout = employeeLayout;
    this.thirdSpinner = thirdSpinner;
    this.paidThroughAccountLayout = paidThroughAccountLayout;
    this.paidThroughAccount = paidThroughAccount;
    this.vendorLayout = vendorLayout;
    this.lastSpinner = lastSpinner;
    this.itemizedCurrencySpinnerLayout = itemizedCurrencySpinnerLayout;
    this.referenceSpinner = referenceSpinner;
    this.exchangeRateLayout = exchangeRateLayout;
    this.singleExpenseLayout = singleExpenseLayout;
    this.taxSpinner = taxSpinner;
    this.dueSpinner = dueSpinner;
    this.singleNotesLayout = singleNotesLayout;
    this.singleTelriFenLayout = singleTelriFenLayout;
    this.projectsLayout = projectsLayout;
    this.billableCheckbox = billableCheckbox;
    this.markupLayout = markupLayout;
    this.markupPercentInput = markupPercentInput;
    this.customFieldsGroup = customFieldsGroup;
    this.customFieldsContainer = customFieldsContainer;
    this.attachmentRow = attachmentRow;
    this.scrollView = scrollView;
    this.saveLabel = saveLabel;
    this.cancelLabel = cancelLabel;
    this.attachmentSection = attachmentSection;
    this.itemsSection = itemsSection;
    this.sectionHolder = sectionHolder;
    this.optionsSection = optionsSection;
  }

  /**
   * Returns rootView with its concrete CoordinatorLayout type, which Java permits as a narrower
   * return type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching turned off so that the returned View is the layout's own root, which
   * is what bind needs, rather than the parent. parent is still passed so the root's layout
   * parameters are built for that parent's type.
   */
  @NonNull
  public static ExpenseFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expense_form, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root is already inside
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects the root of an expense_form tree. The final cast throws ClassCastException if rootView
   * is not a CoordinatorLayout, but only after every lookup has passed.
   */
  @NonNull
  public static ExpenseFormBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // failed lookup, and the code after the block can name it.
    int id;
    // Each step writes id before its lookup, so id always matches the view just searched. For
    // example, if description_input is absent, id equals R.id.description_input at the break, the
    // remaining lookups are skipped, and the message names that resource.
    missingId: {
      id = R.id.root_amount_layout;
      // ViewBindings.findChildViewById searches the views below rootView and returns the first one
      // with that id. It returns null when nothing matches or when rootView is not a ViewGroup.
      LinearLayout rootAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootAmountLayout == null) {
        break missingId;
      }

      id = R.id.description_input;
      RobotoRegularEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.category;
      CustomSpinnerInputLayout category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.first_radio_group;
      ExpenseRadioGroup firstRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioGroup == null) {
        break missingId;
      }

      id = R.id.second_radio_group;
      ExpenseRadioGroup secondRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioGroup == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.date_spinner;
      CustomSpinnerInputLayout dateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.location_employee_divider;
      View locationEmployeeDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationEmployeeDivider == null) {
        break missingId;
      }

      id = R.id.employee_layout;
      LinearLayout employeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeLayout == null) {
        break missingId;
      }

      id = R.id.third_spinner;
      CustomSpinnerInputLayout thirdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpinner == null) {
        break missingId;
      }

      id = R.id.paid_through_account_layout;
      LinearLayout paidThroughAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidThroughAccountLayout == null) {
        break missingId;
      }

      id = R.id.paid_through_account;
      CustomSpinnerInputLayout paidThroughAccount = ViewBindings.findChildViewById(rootView, id);
      if (paidThroughAccount == null) {
        break missingId;
      }

      id = R.id.vendor_layout;
      LinearLayout vendorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorLayout == null) {
        break missingId;
      }

      id = R.id.last_spinner;
      CustomSpinnerInputLayout lastSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lastSpinner == null) {
        break missingId;
      }

      id = R.id.itemized_currency_spinner_layout;
      LinearLayout itemizedCurrencySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemizedCurrencySpinnerLayout == null) {
        break missingId;
      }

      id = R.id.reference_spinner;
      CustomSpinnerInputLayout referenceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (referenceSpinner == null) {
        break missingId;
      }

      id = R.id.exchange_rate_layout;
      LinearLayout exchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateLayout == null) {
        break missingId;
      }

      id = R.id.single_expense_layout;
      LinearLayout singleExpenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleExpenseLayout == null) {
        break missingId;
      }

      id = R.id.tax_spinner;
      CustomSpinnerInputLayout taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.due_spinner;
      CustomSpinnerInputLayout dueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dueSpinner == null) {
        break missingId;
      }

      id = R.id.single_notes_layout;
      LinearLayout singleNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleNotesLayout == null) {
        break missingId;
      }

      id = R.id.single_telri_fen_layout;
      LinearLayout singleTelriFenLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleTelriFenLayout == null) {
        break missingId;
      }

      id = R.id.projects_layout;
      LinearLayout projectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectsLayout == null) {
        break missingId;
      }

      id = R.id.billable_checkbox;
      RobotoRegularCheckBox billableCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (billableCheckbox == null) {
        break missingId;
      }

      id = R.id.markup_layout;
      LinearLayout markupLayout = ViewBindings.findChildViewById(rootView, id);
      if (markupLayout == null) {
        break missingId;
      }

      id = R.id.markup_percent_input;
      RobotoRegularEditText markupPercentInput = ViewBindings.findChildViewById(rootView, id);
      if (markupPercentInput == null) {
        break missingId;
      }

      id = R.id.custom_fields_group;
      LinearLayout customFieldsGroup = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsGroup == null) {
        break missingId;
      }

      id = R.id.custom_fields_container;
      LinearLayout customFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsContainer == null) {
        break missingId;
      }

      id = R.id.attachment_row;
      LinearLayout attachmentRow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.save_label;
      RobotoRegularTextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.cancel_label;
      RobotoRegularTextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.attachment_section;
      View attachmentSectionView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSectionView == null) {
        break missingId;
      }
      // The section's own bind runs here, before the remaining lookups, so any checks it makes
      // happen while this method is still partway through the form.
      ExpenseAmountInputBinding attachmentSection = ExpenseAmountInputBinding.bind(attachmentSectionView);

      id = R.id.items_section;
      View itemsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (itemsSectionView == null) {
        break missingId;
      }
      ExpenseContentBinding itemsSection = ExpenseContentBinding.bind(itemsSectionView);

      id = R.id.section_holder;
      View sectionHolderView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHolderView == null) {
        break missingId;
      }
      AttachmentBinding sectionHolder = AttachmentBinding.bind(sectionHolderView);

      id = R.id.options_section;
      // This is the first of three lookups for the options section. The toolbar found here is
      // passed twice to ToolbarSwitchBinding below.
      InsetAwareToolbar optionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (optionsToolbar == null) {
        break missingId;
      }

      id = R.id.switch_with_label;
      // Searched from rootView rather than inside the toolbar, so the first switch_with_label
      // anywhere in the form is taken. The same applies to the title_text lookup that follows.
      CustomMaterial3SwitchWithLabel switchWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchWithLabel == null) {
        break missingId;
      }

      id = R.id.title_text;
      RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Built through the constructor rather than ToolbarSwitchBinding.bind, with optionsToolbar
      // passed as both the first and the last argument.
      ToolbarSwitchBinding optionsSection = new ToolbarSwitchBinding(optionsToolbar, switchWithLabel, titleText, optionsToolbar);

      // Reached only when every lookup succeeds. The cast root and each found view go to the
      // constructor in the order of its parameters.
      return new ExpenseFormBinding((CoordinatorLayout) rootView, rootAmountLayout, descriptionInput, category, firstRadioGroup, secondRadioGroup, locationLayout, dateSpinner, locationEmployeeDivider, employeeLayout, thirdSpinner, paidThroughAccountLayout, paidThroughAccount, vendorLayout, lastSpinner, itemizedCurrencySpinnerLayout, referenceSpinner, exchangeRateLayout, singleExpenseLayout, taxSpinner, dueSpinner, singleNotesLayout, singleTelriFenLayout, projectsLayout, billableCheckbox, markupLayout, markupPercentInput, customFieldsGroup, customFieldsContainer, attachmentRow, scrollView, saveLabel, cancelLabel, attachmentSection, itemsSection, sectionHolder, optionsSection);
    }
    // getResourceName turns the failed id into its full resource name for the message. This
    // resources lookup happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
