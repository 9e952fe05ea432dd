/*
 * Binds a sales-section layout by finding its child views by id and holding them in final fields.
 * bind checks the ids in a fixed order, from header_layout to bottom_layout, and stops at the
 * first one it cannot find; the error then names that id. section_view, address_block and
 * tax_block are containers that become nested bindings through their own bind methods, each built
 * as soon as its container is found. The constructor only stores references, and getRoot returns
 * the LinearLayout passed first.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

import autocomplete.AutocompleteBinder;

public final class ItemSalesSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RobotoRegularTextView nameLabel;

  @NonNull
  public final RobotoRegularEditText nameInput;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final RobotoRegularEditText amountInput;

  @NonNull
  public final RobotoMediumSwitchCompat switchField;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * Nested binding built from the section_view container, not a single widget.
   */
  @NonNull
  public final TaxSettingsBinding sectionView;

  /**
   * Nested binding built from the address_block container.
   */
  @NonNull
  public final AutocompleteBinder addressBlock;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView detailLabel;

  @NonNull
  public final RobotoRegularEditText detailInput;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MandatoryRegularTextView mandatoryLabel;

  @NonNull
  public final ImageView helpImage;

  /**
   * Nested binding built from the tax_block container.
   */
  @NonNull
  public final TaxCodeBinding taxBlock;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Takes references that were already found; nothing is looked up or checked here, so bind is the
   * path that makes sure each view exists.
   */
  public ItemSalesSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull ImageView logoImage, @NonNull RobotoRegularTextView nameLabel,
      @NonNull RobotoRegularEditText nameInput, @NonNull LinearLayout fieldsLayout,
      @NonNull Spinner currencySpinner, @NonNull RobotoRegularEditText amountInput,
      @NonNull RobotoMediumSwitchCompat switchField, @NonNull LinearLayout optionsLayout,
      @NonNull RobotoMediumTextView titleText, @NonNull TaxSettingsBinding sectionView,
      @NonNull AutocompleteBinder addressBlock, @NonNull ImageView arrowImage,
      @NonNull LinearLayout detailsLayout, @NonNull RobotoRegularTextView detailLabel,
      @NonNull RobotoRegularEditText detailInput, @NonNull LinearLayout footerLayout,
      @NonNull MandatoryRegularTextView mandatoryLabel, @NonNull ImageView helpImage,
      @NonNull TaxCodeBinding taxBlock, @NonNull RobotoRegularCheckBox checkBox,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.nameLabel = nameLabel;
    this.nameInput = nameInput;
    this.fieldsLayout = fieldsLayout;
    this.currencySpinner = currencySpinner;
    this.amountInput = amountInput;
    this.switchField = switchField;
    this.optionsLayout = optionsLayout;
    this.titleText = titleText;
    this.sectionView = sectionView;
    this.addressBlock = addressBlock;
    this.arrowImage = arrowImage;
    this.detailsLayout = detailsLayout;
    this.detailLabel = detailLabel;
    this.detailInput = detailInput;
    this.footerLayout = footerLayout;
    this.mandatoryLabel = mandatoryLabel;
    this.helpImage = helpImage;
    this.taxBlock = taxBlock;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesSectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the exception
    // below; only a full set of views reaches the return.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.name_label;
      RobotoRegularTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }
      id = R.id.name_input;
      RobotoRegularEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.fields_layout;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }
      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }
      id = R.id.amount_input;
      RobotoRegularEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      id = R.id.switch_field;
      RobotoMediumSwitchCompat switchField = ViewBindings.findChildViewById(rootView, id);
      if (switchField == null) {
        break missingId;
      }
      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }
      id = R.id.title_text;
      RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // From here, three of the ids name containers whose contents are bound separately rather
      // than plain widgets.
      id = R.id.section_view;
      // The container is fetched as a plain View, since only its nested binding is kept.
      View sectionViewView = ViewBindings.findChildViewById(rootView, id);
      if (sectionViewView == null) {
        break missingId;
      }
      // The nested binding is created before the later ids are checked, so it is built even when a
      // later lookup then fails.
      TaxSettingsBinding sectionView = TaxSettingsBinding.bind(sectionViewView);
      id = R.id.address_block;
      View addressBlockView = ViewBindings.findChildViewById(rootView, id);
      if (addressBlockView == null) {
        break missingId;
      }
      // Built at once, like the section binding above.
      AutocompleteBinder addressBlock = AutocompleteBinder.bind(addressBlockView);
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.detail_label;
      RobotoRegularTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }
      id = R.id.detail_input;
      RobotoRegularEditText detailInput = ViewBindings.findChildViewById(rootView, id);
      if (detailInput == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.mandatory_label;
      MandatoryRegularTextView mandatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLabel == null) {
        break missingId;
      }
      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }
      id = R.id.tax_block;
      View taxBlockView = ViewBindings.findChildViewById(rootView, id);
      if (taxBlockView == null) {
        break missingId;
      }
      // Built at once, before check_box and bottom_layout are checked.
      TaxCodeBinding taxBlock = TaxCodeBinding.bind(taxBlockView);
      id = R.id.check_box;
      RobotoRegularCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new ItemSalesSectionBinding((LinearLayout) rootView, headerLayout, logoImage, nameLabel, nameInput, fieldsLayout, currencySpinner, amountInput, switchField, optionsLayout, titleText, sectionView, addressBlock, arrowImage, detailsLayout, detailLabel, detailInput, footerLayout, mandatoryLabel, helpImage, taxBlock, checkBox, bottomLayout);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name; for a missing
    // check_box the message ends with "id/check_box".
    String missingName = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
