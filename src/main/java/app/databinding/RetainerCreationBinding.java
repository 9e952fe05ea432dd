/*
 * Wraps the retainer section layout in a binding. inflate creates the view tree from
 * R.layout.retainer_creation and hands it to bind, which looks up six required children and builds
 * the holder. A missing child stops bind with a NullPointerException naming that child's resource
 * id, so every field of a returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout retainer_creation, the estimate's retainer section: the "create retainer" check
 * box row, and the retainer percentage with its info icon and message.
 */
public final class RetainerCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox retainerCheckBox;

  @NonNull
  public final RobotoRegularTextView retainerInfoText;

  @NonNull
  public final RobotoRegularEditText retainerPercentage;

  @NonNull
  public final ImageView percentageInfoIcon;

  @NonNull
  public final LinearLayout retainerDetailsLayout;

  @NonNull
  public final LinearLayout retainerCheckLayout;

  public RetainerCreationBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularCheckBox retainerCheckBox, @NonNull RobotoRegularTextView retainerInfoText,
      @NonNull RobotoRegularEditText retainerPercentage, @NonNull ImageView percentageInfoIcon,
      @NonNull LinearLayout retainerDetailsLayout, @NonNull LinearLayout retainerCheckLayout) {
    this.rootView = rootView;
    this.retainerCheckBox = retainerCheckBox;
    this.retainerInfoText = retainerInfoText;
    this.retainerPercentage = retainerPercentage;
    this.percentageInfoIcon = percentageInfoIcon;
    this.retainerDetailsLayout = retainerDetailsLayout;
    this.retainerCheckLayout = retainerCheckLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RetainerCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // root rather than the parent, which bind needs for its lookups and cast. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.retainer_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetainerCreationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first absent view wins, because id is reassigned just
    // before each lookup. A layout lacking both percentage_info_icon and retainer_check_layout
    // reports only percentage_info_icon.
    missingId: {
      id = R.id.retainer_check_box;
      RobotoRegularCheckBox retainerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (retainerCheckBox == null) {
        break missingId;
      }
      id = R.id.retainer_info_text;
      RobotoRegularTextView retainerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (retainerInfoText == null) {
        break missingId;
      }
      id = R.id.retainer_percentage;
      RobotoRegularEditText retainerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (retainerPercentage == null) {
        break missingId;
      }
      id = R.id.percentage_info_icon;
      ImageView percentageInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentageInfoIcon == null) {
        break missingId;
      }
      id = R.id.retainer_details_layout;
      LinearLayout retainerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (retainerDetailsLayout == null) {
        break missingId;
      }
      id = R.id.retainer_check_layout;
      LinearLayout retainerCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (retainerCheckLayout == null) {
        break missingId;
      }
      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all six children were found.
      return new RetainerCreationBinding((LinearLayout) rootView, retainerCheckBox, retainerInfoText,
          retainerPercentage, percentageInfoIcon, retainerDetailsLayout, retainerCheckLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
