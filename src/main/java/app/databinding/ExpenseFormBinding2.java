/*
 * Holds direct references to the views of the expense form layout, so callers reach the
 * checkboxes, inputs, spinners and section layouts without id lookups. Every reference arrives
 * through the constructor and is final, and getRoot hands back the outer LinearLayout as the
 * ViewBinding contract requires. Two fields are bindings of included layouts rather than views, so
 * their views sit one level deeper. Nothing here reads or writes view state.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * Built once per inflated form; it holds no listeners or cached values beyond the view references.
 */
public final class ExpenseFormBinding2 implements ViewBinding {
  /**
   * getRoot returns this very object, so attaching it to a parent attaches the whole form.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox checkBoxOne;

  @NonNull
  public final RobotoRegularCheckBox checkBoxTwo;

  @NonNull
  public final RobotoRegularCheckBox checkBoxThree;

  @NonNull
  public final RobotoRegularCheckBox checkBoxFour;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final FlexboxLayout flexTagsLayout;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final WebView webPreview;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * The project and vendor inputs are multi-auto-complete fields, so they split text into tokens
   * only with a tokenizer that the caller sets on them.
   */
  @NonNull
  public final AppCompatMultiAutoCompleteTextView projectInput;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final AppCompatMultiAutoCompleteTextView vendorInput;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final InsetAwareScrollView scrollContainer;

  @NonNull
  public final RobotoRegularEditText referenceInput;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RobotoRegularTextView dateLabel;

  @NonNull
  public final LinearLayout taxLayout;

  /**
   * The spinners show only what an adapter set by the caller supplies; this binding attaches none.
   */
  @NonNull
  public final Spinner taxSpinner;

  /**
   * This is the binding of an included layout, not a view: its views are reached through its own
   * fields and its outer view through its getRoot.
   */
  @NonNull
  public final ProgressLayoutBinding footerBinding;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Also an included layout's binding, so its views are reached through this object rather than
   * through this class.
   */
  @NonNull
  public final ToolbarLabelBinding summaryBinding;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final LinearLayout adjustmentLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RobotoRegularEditText termsInput;

  @NonNull
  public final LinearLayout signatureLayout;

  public ExpenseFormBinding2(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularCheckBox checkBoxOne, @NonNull RobotoRegularCheckBox checkBoxTwo,
      @NonNull RobotoRegularCheckBox checkBoxThree, @NonNull RobotoRegularCheckBox checkBoxFour,
      @NonNull LinearLayout optionsLayout, @NonNull FlexboxLayout flexTagsLayout,
      @NonNull LinearLayout attachmentsLayout, @NonNull WebView webPreview,
      @NonNull LinearLayout notesLayout, @NonNull LinearLayout tagsLayout,
      @NonNull AppCompatMultiAutoCompleteTextView projectInput,
      @NonNull LinearLayout customerLayout,
      @NonNull AppCompatMultiAutoCompleteTextView vendorInput,
      @NonNull LinearLayout itemsLayout, @NonNull InsetAwareScrollView scrollContainer,
      @NonNull RobotoRegularEditText referenceInput, @NonNull LinearLayout dateLayout,
      @NonNull RobotoRegularTextView dateLabel, @NonNull LinearLayout taxLayout,
      @NonNull Spinner taxSpinner, @NonNull ProgressLayoutBinding footerBinding,
      @NonNull LinearLayout discountLayout, @NonNull ToolbarLabelBinding summaryBinding,
      @NonNull LinearLayout shippingLayout, @NonNull Spinner currencySpinner,
      @NonNull LinearLayout adjustmentLayout, @NonNull LinearLayout termsLayout,
      @NonNull RobotoRegularEditText termsInput, @NonNull LinearLayout signatureLayout) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.optionsLayout = optionsLayout;
    this.flexTagsLayout = flexTagsLayout;
    this.attachmentsLayout = attachmentsLayout;
    this.webPreview = webPreview;
    this.notesLayout = notesLayout;
    this.tagsLayout = tagsLayout;
    this.projectInput = projectInput;
    this.customerLayout = customerLayout;
    this.vendorInput = vendorInput;
    this.itemsLayout = itemsLayout;
    this.scrollContainer = scrollContainer;
    this.referenceInput = referenceInput;
    this.dateLayout = dateLayout;
    this.dateLabel = dateLabel;
    this.taxLayout = taxLayout;
    this.taxSpinner = taxSpinner;
    this.footerBinding = footerBinding;
    this.discountLayout = discountLayout;
    this.summaryBinding = summaryBinding;
    this.shippingLayout = shippingLayout;
    this.currencySpinner = currencySpinner;
    this.adjustmentLayout = adjustmentLayout;
    this.termsLayout = termsLayout;
    this.termsInput = termsInput;
    this.signatureLayout = signatureLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
