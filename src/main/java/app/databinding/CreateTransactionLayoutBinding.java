/*
 * Collects the views of the transaction create/edit screen into one holder. inflate builds
 * create_transaction_layout and passes it to bind, which looks up each required view or include
 * under the root in a fixed order and wraps every include in its own binding as soon as it is
 * found. Two fields are derived rather than looked up: lineItems comes from the amount-fields
 * binding, and scrollView repeats detailsLayout. The private constructor then binds the payment
 * rows inside record_payment_layout. Every instance therefore comes through bind, and any absent
 * id ends in a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The create / edit screen of a transaction (BaseTransactionsFragment): toolbar, number, dates, reference and subject rows (with the salesperson row, footer), unbilled items and PMS bills, line items, totals, notes, terms, attachments and the record-payment row.
 */
public final class CreateTransactionLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final ToolbarLabelBinding toolbarLabelBinding;

  @NonNull
  public final ProgressBar progressOverlay;

  /**
   * The scrolling container found by id details_layout; scrollView refers to this same view.
   */
  @NonNull
  public final NestedScrollView detailsLayout;

  /** The form's scroll view (detailsLayout), under the name the scrolling code reads. */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout transactionContainer;

  @NonNull
  public final TransactionNumberLayoutBinding transactionNumberLayout;

  @NonNull
  public final TransactionDateFieldBinding transactionDate;

  @NonNull
  public final TransactionDateFieldBinding dueDate;

  @NonNull
  public final TransactionContentBinding contentInclude;

  /**
   * content and contentInclude are separate includes with different binding types, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final RecurringContentBinding content;

  @NonNull
  public final TransactionSubjectBinding subjectInclude;

  @NonNull
  public final TransactionCheckboxRowBinding checkboxRow;

  @NonNull
  public final PartialPaymentsBinding partialPayments;

  @NonNull
  public final TransactionNoteCardBinding itemsCard;

  @NonNull
  public final RobotoRegularTextView unbilledItemsText;

  @NonNull
  public final LinearLayout pmsBillsLayout;

  /**
   * Not looked up by id: bind copies it from amountFields.lineItem, so it is the same view as that
   * field.
   */
  @NonNull
  public final LinearLayout lineItems;

  /**
   * Binding of the amount_fields include; bind reads lineItems from it right after creating it.
   */
  @NonNull
  public final TransactionAmountFieldsBinding amountFields;

  @NonNull
  public final TransactionFooterBinding footer;

  @NonNull
  public final RobotoRegularEditText notesInput;

  @NonNull
  public final RobotoRegularEditText termsInput;

  @NonNull
  public final LinearLayout attachmentRow;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final LinearLayout recordPaymentLayout;

  /** The payment rows inside record_payment_layout (offline payment, split button, split banner). */
  @NonNull
  public final TransactionItemDetailsBinding itemDetails;

  /**
   * Private, so every instance comes from bind, which guarantees the non-null views that this
   * constructor stores without checks.
   */
  private CreateTransactionLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbarContainer, @NonNull ToolbarLabelBinding toolbarLabelBinding, @NonNull ProgressBar progressOverlay, @NonNull NestedScrollView detailsLayout, @NonNull LinearLayout transactionContainer, @NonNull TransactionNumberLayoutBinding transactionNumberLayout, @NonNull TransactionDateFieldBinding transactionDate, @NonNull TransactionDateFieldBinding dueDate, @NonNull TransactionContentBinding contentInclude, @NonNull RecurringContentBinding content, @NonNull TransactionSubjectBinding subjectInclude, @NonNull TransactionCheckboxRowBinding checkboxRow, @NonNull PartialPaymentsBinding partialPayments, @NonNull TransactionNoteCardBinding itemsCard, @NonNull RobotoRegularTextView unbilledItemsText, @NonNull LinearLayout pmsBillsLayout, @NonNull LinearLayout lineItems, @NonNull TransactionAmountFieldsBinding amountFields, @NonNull TransactionFooterBinding footer, @NonNull RobotoRegularEditText notesInput, @NonNull RobotoRegularEditText termsInput, @NonNull LinearLayout attachmentRow, @NonNull LinearLayout referenceLayout, @NonNull LinearLayout recordPaymentLayout) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLabelBinding = toolbarLabelBinding;
    this.progressOverlay = progressOverlay;
    this.detailsLayout = detailsLayout;
    // The same object as detailsLayout; code may use either name, and no separate scroll_view
    // lookup exists.
    this.scrollView = detailsLayout;
    this.transactionContainer = transactionContainer;
    this.transactionNumberLayout = transactionNumberLayout;
    this.transactionDate = transactionDate;
    this.dueDate = dueDate;
    this.contentInclude = contentInclude;
    this.content = content;
    this.subjectInclude = subjectInclude;
    this.checkboxRow = checkboxRow;
    this.partialPayments = partialPayments;
    this.itemsCard = itemsCard;
    this.unbilledItemsText = unbilledItemsText;
    this.pmsBillsLayout = pmsBillsLayout;
    this.lineItems = lineItems;
    this.amountFields = amountFields;
    this.footer = footer;
    this.notesInput = notesInput;
    this.termsInput = termsInput;
    this.attachmentRow = attachmentRow;
    this.referenceLayout = referenceLayout;
    this.recordPaymentLayout = recordPaymentLayout;
    // Built last, from the recordPaymentLayout argument. Anything
    // TransactionItemDetailsBinding.bind throws escapes the constructor after every id in bind has
    // already been found.
    this.itemDetails = TransactionItemDetailsBinding.bind(recordPaymentLayout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached once by addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.create_transaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTransactionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_container;
      // Each lookup searches the subtrees of rootView's children and returns the first match in
      // child order. A root that is not a ViewGroup makes this first lookup return null, so bind
      // fails on toolbar_container.
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      id = R.id.toolbar_label_binding;
      View toolbarLabelBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelBindingView == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found, so a failure inside a sub-binding's bind
      // stops this bind before the later ids are checked.
      ToolbarLabelBinding toolbarLabelBinding = ToolbarLabelBinding.bind(toolbarLabelBindingView);
      id = R.id.progress_overlay;
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      id = R.id.details_layout;
      NestedScrollView detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.transaction_container;
      LinearLayout transactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionContainer == null) {
        break missingId;
      }
      id = R.id.transaction_number_layout;
      View transactionNumberLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumberLayoutView == null) {
        break missingId;
      }
      TransactionNumberLayoutBinding transactionNumberLayout = TransactionNumberLayoutBinding.bind(transactionNumberLayoutView);
      id = R.id.transaction_date;
      View transactionDateView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateView == null) {
        break missingId;
      }
      TransactionDateFieldBinding transactionDate = TransactionDateFieldBinding.bind(transactionDateView);
      id = R.id.due_date;
      View dueDateView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateView == null) {
        break missingId;
      }
      // transaction_date and due_date are two different includes that share the
      // TransactionDateFieldBinding type.
      TransactionDateFieldBinding dueDate = TransactionDateFieldBinding.bind(dueDateView);
      id = R.id.content_include;
      View contentIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (contentIncludeView == null) {
        break missingId;
      }
      TransactionContentBinding contentInclude = TransactionContentBinding.bind(contentIncludeView);
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      RecurringContentBinding content = RecurringContentBinding.bind(contentView);
      id = R.id.subject_include;
      View subjectIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (subjectIncludeView == null) {
        break missingId;
      }
      TransactionSubjectBinding subjectInclude = TransactionSubjectBinding.bind(subjectIncludeView);
      id = R.id.checkbox_row;
      View checkboxRowView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRowView == null) {
        break missingId;
      }
      TransactionCheckboxRowBinding checkboxRow = TransactionCheckboxRowBinding.bind(checkboxRowView);
      id = R.id.partial_payments;
      View partialPaymentsView = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentsView == null) {
        break missingId;
      }
      PartialPaymentsBinding partialPayments = PartialPaymentsBinding.bind(partialPaymentsView);
      id = R.id.items_card;
      View itemsCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemsCardView == null) {
        break missingId;
      }
      TransactionNoteCardBinding itemsCard = TransactionNoteCardBinding.bind(itemsCardView);
      id = R.id.unbilled_items_text;
      // A view with this id but another type throws ClassCastException at the assignment instead
      // of reaching the missing-id path.
      RobotoRegularTextView unbilledItemsText = ViewBindings.findChildViewById(rootView, id);
      if (unbilledItemsText == null) {
        break missingId;
      }
      id = R.id.pms_bills_layout;
      LinearLayout pmsBillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pmsBillsLayout == null) {
        break missingId;
      }
      id = R.id.amount_fields;
      View amountFieldsView = ViewBindings.findChildViewById(rootView, id);
      if (amountFieldsView == null) {
        break missingId;
      }
      TransactionAmountFieldsBinding amountFields = TransactionAmountFieldsBinding.bind(amountFieldsView);
      // This step must follow the amountFields bind. lineItems has no lookup of its own, so it can
      // never be the id reported as missing, and id stays R.id.amount_fields here.
      LinearLayout lineItems = amountFields.lineItem;
      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      TransactionFooterBinding footer = TransactionFooterBinding.bind(footerView);
      id = R.id.notes_input;
      RobotoRegularEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }
      id = R.id.terms_input;
      RobotoRegularEditText termsInput = ViewBindings.findChildViewById(rootView, id);
      if (termsInput == null) {
        break missingId;
      }
      id = R.id.attachment_row;
      LinearLayout attachmentRow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRow == null) {
        break missingId;
      }
      id = R.id.reference_layout;
      LinearLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }
      id = R.id.record_payment_layout;
      // record_payment_layout is the last id checked, and it is also the view the constructor
      // passes to TransactionItemDetailsBinding.
      LinearLayout recordPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordPaymentLayout == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException. The constructor then binds itemDetails from recordPaymentLayout.
      return new CreateTransactionLayoutBinding((LinearLayout) rootView, toolbarContainer, toolbarLabelBinding, progressOverlay, detailsLayout, transactionContainer, transactionNumberLayout, transactionDate, dueDate, contentInclude, content, subjectInclude, checkboxRow, partialPayments, itemsCard, unbilledItemsText, pmsBillsLayout, lineItems, amountFields, footer, notesInput, termsInput, attachmentRow, referenceLayout, recordPaymentLayout);
    }
    // The local missingId shares its name with the block label, which compiles because Java keeps
    // labels and variables apart. Example: if notes_input is absent, id holds R.id.notes_input and
    // every view found before it is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
