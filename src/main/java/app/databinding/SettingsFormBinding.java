/*
 * Groups typed references to the views of a form whose root is a RelativeLayout: text inputs,
 * check boxes, a spinner, labels, inset-aware containers, a WebView and the binding of an included
 * layout. Instances come only from the public constructor, which stores each argument in the
 * matching final field; nothing in this class inflates views or looks them up. getRoot hands back
 * the RelativeLayout for display.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularEditText nameEdit;

  @NonNull
  public final RobotoRegularEditText emailEdit;

  @NonNull
  public final RobotoRegularEditText phoneEdit;

  @NonNull
  public final RobotoRegularEditText faxEdit;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final RobotoRegularCheckBox checkBox1;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RobotoRegularCheckBox checkBox2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RobotoRegularCheckBox checkBox3;

  @NonNull
  public final InsetAwareLinearLayout insetLayout1;

  @NonNull
  public final RobotoRegularTextView label;

  /**
   * A nested binding rather than a View: the views of the included layout are reached through this
   * object's own members.
   */
  @NonNull
  public final SingleLayoutBinding includedOptions;

  @NonNull
  public final RobotoRegularEditText input5;

  @NonNull
  public final RobotoRegularEditText input6;

  @NonNull
  public final RobotoRegularEditText input7;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoMediumTextView mediumLabel;

  @NonNull
  public final InsetAwareLinearLayout insetLayout2;

  @NonNull
  public final RobotoRegularEditText input8;

  @NonNull
  public final RobotoRegularEditText input9;

  @NonNull
  public final RobotoRegularEditText input10;

  @NonNull
  public final WebView webView;

  /**
   * Arguments are positional and most share a type, for example ten RobotoRegularEditText, five
   * LinearLayout and three RobotoRegularCheckBox. A swap between two of the same type still
   * compiles and binds the wrong view to a field. The order here matches the field declaration
   * order.
   */
  public SettingsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularEditText nameEdit, @NonNull RobotoRegularEditText emailEdit,
      @NonNull RobotoRegularEditText phoneEdit, @NonNull RobotoRegularEditText faxEdit,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutMiddle,
      @NonNull RobotoRegularCheckBox checkBox1, @NonNull Spinner spinner,
      @NonNull RobotoRegularCheckBox checkBox2, @NonNull LinearLayout layoutBottom,
      @NonNull RobotoRegularCheckBox checkBox3, @NonNull InsetAwareLinearLayout insetLayout1,
      @NonNull RobotoRegularTextView label, @NonNull SingleLayoutBinding includedOptions,
      @NonNull RobotoRegularEditText input5, @NonNull RobotoRegularEditText input6,
      @NonNull RobotoRegularEditText input7, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layout6, @NonNull ImageView icon,
      @NonNull RobotoMediumTextView mediumLabel, @NonNull InsetAwareLinearLayout insetLayout2,
      @NonNull RobotoRegularEditText input8, @NonNull RobotoRegularEditText input9,
      @NonNull RobotoRegularEditText input10, @NonNull WebView webView) {
    // No argument is checked, because @NonNull only informs tools. A null passed here is stored,
    // and the problem only shows when that field is first used.
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.faxEdit = faxEdit;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.checkBox1 = checkBox1;
    this.spinner = spinner;
    this.checkBox2 = checkBox2;
    this.layoutBottom = layoutBottom;
    this.checkBox3 = checkBox3;
    this.insetLayout1 = insetLayout1;
    this.label = label;
    this.includedOptions = includedOptions;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.icon = icon;
    this.mediumLabel = mediumLabel;
    this.insetLayout2 = insetLayout2;
    this.input8 = input8;
    this.input9 = input9;
    this.input10 = input10;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root typed as a plain View; callers that need RelativeLayout methods can use the
    // rootView field directly.
    return rootView;
  }

}
