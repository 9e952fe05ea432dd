/*
 * Binds the expense_amount_input layout: a content row with the currency code, the amount field
 * and a warning text, under a LinearLayout root. The only inflate takes three arguments. It
 * inflates detached, attaches if asked and hands the root to bind, which checks four children in
 * order and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_amount_input: the expense form's amount section (currency code, the
 * amount field and its warning). inputView is the amount field, the view the keyboard opens for.
 */
public final class ExpenseAmountInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView currencyCodeView;

  @NonNull
  public final EditText amountEditText;

  /**
   * Not looked up separately: the constructor assigns it the same EditText as amountEditText, so
   * both fields always refer to one view.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView warningView;

  /**
   * Takes five views though the binding has six fields; inputView is derived from amountEditText
   * rather than passed in.
   */
  public ExpenseAmountInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull TextView currencyCodeView, @NonNull EditText amountEditText, @NonNull TextView warningView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.currencyCodeView = currencyCodeView;
    this.amountEditText = amountEditText;
    // Aliasing keeps inputView and amountEditText identical, so text or focus changes made through
    // one show through the other.
    this.inputView = amountEditText;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseAmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the layout root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.expense_amount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseAmountInputBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.currency_code_view;
      TextView currencyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (currencyCodeView == null) {
        break missingId;
      }

      id = R.id.amount_edit_text;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.warning_view;
      TextView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // All four views are non-null here, and the root cast requires a LinearLayout top view.
      return new ExpenseAmountInputBinding((LinearLayout) rootView, contentView, currencyCodeView, amountEditText, warningView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
