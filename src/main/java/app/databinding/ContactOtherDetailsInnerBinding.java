/*
 * Wraps a section view that is already inflated. bind looks up twelve descendant views by id in a
 * fixed order. On the first one not found it leaves the labeled block with that id still in id and
 * throws a NullPointerException carrying the id's resource name. When all twelve are found it
 * casts the root to LinearLayout and passes everything to the constructor, whose argument order
 * must match the lookup order because neighbours share types. The class only binds, so the caller
 * supplies a view it inflated or included itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of the receivables or payables section of the contact other details (ContactDetailsBinding):
 * a header row that expands the balances, one row per currency, the totals and the opening balance button.
 */
public final class ContactOtherDetailsInnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout sectionRoot;
  /**
   * Holds the view found under id section_header.
   */
  @NonNull
  public final LinearLayout addButton;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RobotoMediumTextView sectionTitleText;
  /**
   * Holds the view found under id section_drop_down_arrow, while iconImage holds the one under
   * section_icon.
   */
  @NonNull
  public final ImageView iconView;
  /**
   * Holds the view found under id section_details_layout.
   */
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final LinearLayout summaryContainer;
  @NonNull
  public final LinearLayout totalsLayout;
  /**
   * Holds the view found under id total_label; titleText below holds totals_title.
   */
  @NonNull
  public final RobotoRegularTextView summaryText;
  @NonNull
  public final RobotoRegularTextView titleText;
  @NonNull
  public final RobotoRegularTextView outstandingText;
  @NonNull
  public final RobotoRegularTextView unusedCreditsText;
  /**
   * Holds the view found under id enter_opening_balance, typed as a RobotoRegularTextView.
   */
  @NonNull
  public final RobotoRegularTextView enterBalanceButton;

  /**
   * Only stores the references; nothing is looked up or checked here. The five
   * RobotoRegularTextView parameters share a type, so passing two of them out of order compiles
   * and silently swaps the fields.
   */
  public ContactOtherDetailsInnerBinding(@NonNull LinearLayout sectionRoot, @NonNull LinearLayout addButton,
      @NonNull ImageView iconImage, @NonNull RobotoMediumTextView sectionTitleText, @NonNull ImageView iconView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout summaryContainer, @NonNull LinearLayout totalsLayout,
      @NonNull RobotoRegularTextView summaryText, @NonNull RobotoRegularTextView titleText,
      @NonNull RobotoRegularTextView outstandingText, @NonNull RobotoRegularTextView unusedCreditsText,
      @NonNull RobotoRegularTextView enterBalanceButton) {
    this.sectionRoot = sectionRoot;
    this.addButton = addButton;
    this.iconImage = iconImage;
    this.sectionTitleText = sectionTitleText;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.summaryContainer = summaryContainer;
    this.totalsLayout = totalsLayout;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.outstandingText = outstandingText;
    this.unusedCreditsText = unusedCreditsText;
    this.enterBalanceButton = enterBalanceButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same view that was passed to bind and cast to LinearLayout there.
    return sectionRoot;
  }

  @NonNull
  public static ContactOtherDetailsInnerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.section_header;
      // findChildViewById searches below rootView and skips rootView itself. Its return type is an
      // unchecked generic, so a match of another class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) break missingId;
      id = R.id.section_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.section_title;
      RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.section_drop_down_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) break missingId;
      id = R.id.section_details_layout;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) break missingId;
      id = R.id.summary_container;
      LinearLayout summaries = ViewBindings.findChildViewById(rootView, id);
      if (summaries == null) break missingId;
      id = R.id.totals_layout;
      LinearLayout totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) break missingId;
      id = R.id.total_label;
      RobotoRegularTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) break missingId;
      id = R.id.totals_title;
      RobotoRegularTextView totalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalsTitle == null) break missingId;
      id = R.id.outstanding_amount;
      RobotoRegularTextView outstanding = ViewBindings.findChildViewById(rootView, id);
      if (outstanding == null) break missingId;
      id = R.id.unused_credits_amount;
      RobotoRegularTextView unusedCredits = ViewBindings.findChildViewById(rootView, id);
      if (unusedCredits == null) break missingId;
      id = R.id.enter_opening_balance;
      RobotoRegularTextView enterBalance = ViewBindings.findChildViewById(rootView, id);
      if (enterBalance == null) break missingId;
      // The cast requires the section root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when all twelve children were found.
      return new ContactOtherDetailsInnerBinding((LinearLayout) rootView, header, icon, title, arrow, details,
          summaries, totals, totalLabel, totalsTitle, outstanding, unusedCredits, enterBalance);
    }
    // Reached only through a break. For example, if section_title is absent, the first two lookups
    // succeed, id holds R.id.section_title and the message ends with that id's full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
