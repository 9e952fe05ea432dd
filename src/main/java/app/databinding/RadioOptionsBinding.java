/*
 * Binds the radio_options layout: a linear root holding a radio group, several linear layouts,
 * three text views, an update button and two included layouts. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds every child by id, wraps the two
 * included roots in their own bindings and returns the whole set. If any child is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class RadioOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RadioGroup btnInactiveFalse;
    @NonNull
    public final LinearLayout btnInactiveLayout;
    @NonNull
    public final LinearLayout btnInactiveTrue;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RobotoRegularTextView textOptOne;
    @NonNull
    public final RobotoMediumTextView textOptOneDesc;
    @NonNull
    public final RobotoRegularTextView textOptThree;
    @NonNull
    public final ProgressBarBinding toolbarEditContactPerson;
    @NonNull
    public final RobotoRegularButton updateBtn;
    @NonNull
    public final ToolbarLabelBinding errorToolbar;

    public RadioOptionsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup btnInactiveFalse, @NonNull LinearLayout btnInactiveLayout, @NonNull LinearLayout btnInactiveTrue, @NonNull LinearLayout container, @NonNull RobotoRegularTextView textOptOne, @NonNull RobotoMediumTextView textOptOneDesc, @NonNull RobotoRegularTextView textOptThree, @NonNull ProgressBarBinding toolbarEditContactPerson, @NonNull RobotoRegularButton updateBtn, @NonNull ToolbarLabelBinding errorToolbar) {
        this.rootView = rootView;
        this.btnInactiveFalse = btnInactiveFalse;
        this.btnInactiveLayout = btnInactiveLayout;
        this.btnInactiveTrue = btnInactiveTrue;
        this.container = container;
        this.textOptOne = textOptOne;
        this.textOptOneDesc = textOptOneDesc;
        this.textOptThree = textOptThree;
        this.toolbarEditContactPerson = toolbarEditContactPerson;
        this.updateBtn = updateBtn;
        this.errorToolbar = errorToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add the root to a
     * hierarchy.
     */
    @NonNull
    public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when a parent is given, it still supplies the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.radio_options, parent, false);
        // With attachToParent set, the root is added here instead, so a non-null parent must be
        // passed in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the root whether or not it was attached.
        return bind(root);
    }

    /**
     * Binds radio_options by id; the loading row and the toolbar are included layouts bound from
     * their own roots.
     */
    @NonNull
    public static RadioOptionsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block knows which lookup
        // failed.
        int id;
        missingId: {
      // Each id is assigned before its lookup. For example, if text_opt_one is missing, id still
      // holds it when control breaks out, and the message reads "Missing required view with ID: "
      // followed by the package:id/text_opt_one name.
      id = R.id.btn_inactive_false;
      RadioGroup btnInactiveFalse = ViewBindings.findChildViewById(rootView, id);
      if (btnInactiveFalse == null) break missingId;
      id = R.id.btn_inactive_layout;
      LinearLayout btnInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnInactiveLayout == null) break missingId;
      id = R.id.btn_inactive_true;
      LinearLayout btnInactiveTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnInactiveTrue == null) break missingId;
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.text_opt_one;
      RobotoRegularTextView textOptOne = ViewBindings.findChildViewById(rootView, id);
      if (textOptOne == null) break missingId;
      id = R.id.text_opt_one_desc;
      RobotoMediumTextView textOptOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (textOptOneDesc == null) break missingId;
      id = R.id.text_opt_three;
      RobotoRegularTextView textOptThree = ViewBindings.findChildViewById(rootView, id);
      if (textOptThree == null) break missingId;
      id = R.id.toolbar_edit_contact_person;
      // Only the included layout's root is found here, as a plain View; its contents are bound by
      // ProgressBarBinding.bind in the constructor call below.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) break missingId;
      id = R.id.update_btn;
      RobotoRegularButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) break missingId;
      id = R.id.error_toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) break missingId;
      // The root cast needs a LinearLayout. Because lookups run in the order listed, a layout
      // missing several views reports only the first.
      return new RadioOptionsBinding((LinearLayout) rootView, btnInactiveFalse, btnInactiveLayout,
          btnInactiveTrue, container, textOptOne, textOptOneDesc, textOptThree,
          ProgressBarBinding.bind(progressView), updateBtn, ToolbarLabelBinding.bind(toolbarView));
    }
    // getResourceName gives the full package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
