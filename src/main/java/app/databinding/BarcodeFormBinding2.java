/*
 * Holds direct references to the widgets of one form screen so callers can reach them without
 * calling findViewById. The widgets are spinners, edit texts, radio buttons, check boxes, images,
 * a barcode scanner view, a shimmer container, a progress bar and eight nested binding objects.
 * All 85 references are public final fields set once by the constructor, which only assigns them.
 * The class has no inflate or bind method, so the code that creates it must already have located
 * every view. getRoot hands back rootLayout as the screen's top view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.common.BarcodeScannerView;

import includes.FormBlockBinding;

public final class BarcodeFormBinding2 implements ViewBinding {
  /**
   * The only view getRoot returns. It shares its type with the 24 numbered LinearLayout fields, so
   * passing one of those in its place still compiles.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * First of 24 numbered LinearLayout fields, layout1 to layout24. Nothing here tells them apart
   * beyond their position in the constructor.
   */
  @NonNull
  public final LinearLayout layout1;

  /**
   * First of five Spinner fields, spinner1 to spinner5. No adapter or listener is set on any of
   * them in this class.
   */
  @NonNull
  public final Spinner spinner1;

  /**
   * First of twelve RobotoRegularTextView fields, textView1 to textView12. Their text is not set
   * here.
   */
  @NonNull
  public final RobotoRegularTextView textView1;

  /**
   * The one BarcodeScannerView field. This class never starts, stops or configures it, so that
   * falls to whoever holds the binding.
   */
  @NonNull
  public final BarcodeScannerView barcodeScanner;

  /**
   * First of nine plain ImageView fields, imageView1 to imageView9. The one other image field,
   * iconView, is an AppCompatImageView.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * One of two RobotoRegularCheckBox fields. Their checked state is neither read nor set here.
   */
  @NonNull
  public final RobotoRegularCheckBox checkBox1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * One of two RobotoSlabRegularTextView fields, a different widget type from the regular text
   * views.
   */
  @NonNull
  public final RobotoSlabRegularTextView slabTextView1;

  /**
   * Holds a FormSectionBinding object rather than a widget, as do the other seven included fields.
   * This class never looks inside any of them, so whatever they expose comes from their own
   * classes.
   */
  @NonNull
  public final FormSectionBinding includedSection;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RobotoRegularTextView textView2;

  /**
   * First of ten RobotoRegularEditText fields, editText1 to editText10. All share one type, so
   * their identity rests only on argument order.
   */
  @NonNull
  public final RobotoRegularEditText editText1;

  @NonNull
  public final RobotoRegularEditText editText2;

  @NonNull
  public final FormGroupBinding includedGroup;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final RobotoRegularEditText editText3;

  @NonNull
  public final RobotoRegularTextView textView3;

  /**
   * First of four RobotoRegularRadioButton fields. Any grouping or mutual exclusion between them
   * is not set up in this class.
   */
  @NonNull
  public final RobotoRegularRadioButton radioButton1;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RobotoRegularEditText editText4;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final RobotoRegularTextView textView4;

  @NonNull
  public final RobotoRegularTextView textView5;

  /**
   * Typed FormBlockBinding from the includes package, the only nested binding not resolved in
   * app.databinding itself.
   */
  @NonNull
  public final FormBlockBinding includedBlock;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RobotoRegularTextView textView6;

  @NonNull
  public final RobotoSlabRegularTextView slabTextView2;

  @NonNull
  public final LinearLayout layout9;

  @NonNull
  public final LinearLayout layout10;

  @NonNull
  public final FormPanelBinding includedPanel;

  @NonNull
  public final LinearLayout layout11;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RobotoRegularTextView textView7;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout layout12;

  @NonNull
  public final RobotoRegularEditText editText5;

  @NonNull
  public final RobotoRegularRadioButton radioButton2;

  @NonNull
  public final RobotoRegularCheckBox checkBox2;

  @NonNull
  public final RobotoRegularEditText editText6;

  @NonNull
  public final LinearLayout layout13;

  @NonNull
  public final RobotoRegularEditText editText7;

  /**
   * First of three RobotoMediumTextView fields, kept apart from the regular and slab text views by
   * type.
   */
  @NonNull
  public final RobotoMediumTextView mediumTextView1;

  @NonNull
  public final FormEntryBinding includedEntry;

  @NonNull
  public final LinearLayout layout14;

  @NonNull
  public final RobotoRegularEditText editText8;

  @NonNull
  public final LinearLayout layout15;

  @NonNull
  public final RobotoRegularEditText editText9;

  @NonNull
  public final RobotoRegularTextView textView8;

  @NonNull
  public final LinearLayout layout16;

  @NonNull
  public final RobotoRegularTextView textView9;

  /**
   * The single AppCompatImageView, separate from the nine ImageView fields.
   */
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, which draws an animated shimmer over
   * its children. This class never starts or stops that animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FormOptionBinding includedOption;

  @NonNull
  public final FormDetailBinding includedDetail;

  /**
   * The only autocomplete text field. No adapter of suggestions is attached here.
   */
  @NonNull
  public final RobotoRegularAutocompleteTextView autoCompleteText;

  @NonNull
  public final LinearLayout layout17;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout layout18;

  /**
   * The only ProgressBar. Its visibility and progress are left untouched by this class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout layout19;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final RobotoMediumTextView mediumTextView2;

  @NonNull
  public final RobotoRegularTextView textView10;

  @NonNull
  public final RobotoRegularRadioButton radioButton3;

  @NonNull
  public final RobotoRegularRadioButton radioButton4;

  @NonNull
  public final LinearLayout layout20;

  @NonNull
  public final Spinner spinner5;

  @NonNull
  public final RobotoRegularEditText editText10;

  @NonNull
  public final LinearLayout layout21;

  @NonNull
  public final RobotoMediumTextView mediumTextView3;

  @NonNull
  public final LinearLayout layout22;

  @NonNull
  public final FormFooterBinding includedFooter;

  @NonNull
  public final LinearLayout layout23;

  @NonNull
  public final RobotoRegularTextView textView11;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RobotoRegularTextView textView12;

  @NonNull
  public final LinearLayout layout24;

  public BarcodeFormBinding2(@NonNull LinearLayout rootLayout, @NonNull LinearLayout layout1,
      @NonNull Spinner spinner1, @NonNull RobotoRegularTextView textView1,
      @NonNull BarcodeScannerView barcodeScanner, @NonNull ImageView imageView1,
      @NonNull LinearLayout layout2, @NonNull RobotoRegularCheckBox checkBox1,
      @NonNull ImageView imageView2, @NonNull LinearLayout layout3,
      @NonNull RobotoSlabRegularTextView slabTextView1, @NonNull FormSectionBinding includedSection,
      @NonNull LinearLayout layout4, @NonNull ImageView imageView3,
      @NonNull RobotoRegularTextView textView2, @NonNull RobotoRegularEditText editText1,
      @NonNull RobotoRegularEditText editText2, @NonNull FormGroupBinding includedGroup,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull RobotoRegularEditText editText3, @NonNull RobotoRegularTextView textView3,
      @NonNull RobotoRegularRadioButton radioButton1, @NonNull ImageView imageView4,
      @NonNull RobotoRegularEditText editText4, @NonNull LinearLayout layout7,
      @NonNull RobotoRegularTextView textView4, @NonNull RobotoRegularTextView textView5,
      @NonNull FormBlockBinding includedBlock, @NonNull LinearLayout layout8,
      @NonNull ImageView imageView5, @NonNull RobotoRegularTextView textView6,
      @NonNull RobotoSlabRegularTextView slabTextView2, @NonNull LinearLayout layout9,
      @NonNull LinearLayout layout10, @NonNull FormPanelBinding includedPanel,
      @NonNull LinearLayout layout11, @NonNull Spinner spinner2, @NonNull ImageView imageView6,
      @NonNull RobotoRegularTextView textView7, @NonNull ImageView imageView7,
      @NonNull LinearLayout layout12, @NonNull RobotoRegularEditText editText5,
      @NonNull RobotoRegularRadioButton radioButton2, @NonNull RobotoRegularCheckBox checkBox2,
      @NonNull RobotoRegularEditText editText6, @NonNull LinearLayout layout13,
      @NonNull RobotoRegularEditText editText7, @NonNull RobotoMediumTextView mediumTextView1,
      @NonNull FormEntryBinding includedEntry, @NonNull LinearLayout layout14,
      @NonNull RobotoRegularEditText editText8, @NonNull LinearLayout layout15,
      @NonNull RobotoRegularEditText editText9, @NonNull RobotoRegularTextView textView8,
      @NonNull LinearLayout layout16, @NonNull RobotoRegularTextView textView9,
      @NonNull AppCompatImageView iconView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull FormOptionBinding includedOption, @NonNull FormDetailBinding includedDetail,
      @NonNull RobotoRegularAutocompleteTextView autoCompleteText, @NonNull LinearLayout layout17,
      @NonNull ImageView imageView8, @NonNull LinearLayout layout18,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout layout19, @NonNull Spinner spinner3,
      @NonNull Spinner spinner4, @NonNull RobotoMediumTextView mediumTextView2,
      @NonNull RobotoRegularTextView textView10, @NonNull RobotoRegularRadioButton radioButton3,
      @NonNull RobotoRegularRadioButton radioButton4, @NonNull LinearLayout layout20,
      @NonNull Spinner spinner5, @NonNull RobotoRegularEditText editText10,
      @NonNull LinearLayout layout21, @NonNull RobotoMediumTextView mediumTextView3,
      @NonNull LinearLayout layout22, @NonNull FormFooterBinding includedFooter,
      @NonNull LinearLayout layout23, @NonNull RobotoRegularTextView textView11,
      @NonNull ImageView imageView9, @NonNull RobotoRegularTextView textView12,
      @NonNull LinearLayout layout24) {
    // The assignments follow the parameter order, which also matches the field declaration order.
    // A final field left without an assignment stops compilation, so a forgotten line is caught.
    this.rootLayout = rootLayout;
    this.layout1 = layout1;
    this.spinner1 = spinner1;
    this.textView1 = textView1;
    this.barcodeScanner = barcodeScanner;
    this.imageView1 = imageView1;
    this.layout2 = layout2;
    this.checkBox1 = checkBox1;
    this.imageView2 = imageView2;
    this.layout3 = layout3;
    this.slabTextView1 = slabTextView1;
    this.includedSection = includedSection;
    this.layout4 = layout4;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.includedGroup = includedGroup;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.editText3 = editText3;
    this.textView3 = textView3;
    this.radioButton1 = radioButton1;
    this.imageView4 = imageView4;
    this.editText4 = editText4;
    this.layout7 = layout7;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.includedBlock = includedBlock;
    this.layout8 = layout8;
    this.imageView5 = imageView5;
    this.textView6 = textView6;
    this.slabTextView2 = slabTextView2;
    this.layout9 = layout9;
    this.layout10 = layout10;
    this.includedPanel = includedPanel;
    this.layout11 = layout11;
    this.spinner2 = spinner2;
    this.imageView6 = imageView6;
    this.textView7 = textView7;
    this.imageView7 = imageView7;
    this.layout12 = layout12;
    this.editText5 = editText5;
    this.radioButton2 = radioButton2;
    this.checkBox2 = checkBox2;
    this.editText6 = editText6;
    this.layout13 = layout13;
    this.editText7 = editText7;
    this.mediumTextView1 = mediumTextView1;
    this.includedEntry = includedEntry;
    this.layout14 = layout14;
    this.editText8 = editText8;
    this.layout15 = layout15;
    this.editText9 = editText9;
    this.textView8 = textView8;
    this.layout16 = layout16;
    this.textView9 = textView9;
    this.iconView = iconView;
    this.shimmerLayout = shimmerLayout;
    this.includedOption = includedOption;
    this.includedDetail = includedDetail;
    this.autoCompleteText = autoCompleteText;
    this.layout17 = layout17;
    this.imageView8 = imageView8;
    this.layout18 = layout18;
    this.progressBar = progressBar;
    this.layout19 = layout19;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.mediumTextView2 = mediumTextView2;
    this.textView10 = textView10;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.layout20 = layout20;
    this.spinner5 = spinner5;
    this.editText10 = editText10;
    this.layout21 = layout21;
    this.mediumTextView3 = mediumTextView3;
    this.layout22 = layout22;
    this.includedFooter = includedFooter;
    this.layout23 = layout23;
    this.textView11 = textView11;
    this.imageView9 = imageView9;
    this.textView12 = textView12;
    this.layout24 = layout24;
  }

  /**
   * Returns rootLayout, the first constructor argument, typed as a plain View. Callers needing
   * LinearLayout methods can use the rootLayout field instead of casting.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
