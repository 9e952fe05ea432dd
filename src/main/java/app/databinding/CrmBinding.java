/*
 * Maps the views of the CRM search layout to typed fields, either by inflating the layout itself
 * or by checking an existing root. Both inflate overloads end in bind, which looks up each view by
 * id in a set order and builds the binding only when all ten are present; otherwise it throws with
 * the name of the first missing id. The toolbar comes back as a nested binding built from its own
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the CRM search screen (crm_search_layout): the toolbar, the module spinner, the search field and
 * button, the first / last name choice for contacts, and the result list with its header and no-result text.
 */
public final class CrmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarLabelBinding toolbar;

  @NonNull
  public final Spinner searchSpinner;

  @NonNull
  public final EditText searchTxt;

  @NonNull
  public final RadioGroup criteriaRb;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout resultViewLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final LinearLayout layoutRoot;

  private CrmBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbar, @NonNull Spinner searchSpinner, @NonNull EditText searchTxt, @NonNull RadioGroup criteriaRb, @NonNull Button searchBtn, @NonNull LinearLayout resultViewLayout, @NonNull TextView nameTv, @NonNull TextView emailTv, @NonNull TextView noResultTv, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchSpinner = searchSpinner;
    this.searchTxt = searchTxt;
    this.criteriaRb = criteriaRb;
    this.searchBtn = searchBtn;
    this.resultViewLayout = resultViewLayout;
    this.nameTv = nameTv;
    this.emailTv = emailTv;
    this.noResultTv = noResultTv;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always receives the layout's
    // own root; attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.crm_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing; if search_btn is absent, id is R.id.search_btn and the later lookups never run.
    missingId: {
      id = R.id.toolbar;
      // Kept as a plain View here and turned into a ToolbarLabelBinding only at construction,
      // where ToolbarLabelBinding.bind runs its own checks.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.search_spinner;
      Spinner searchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchSpinner == null) {
        break missingId;
      }
      id = R.id.search_txt;
      EditText searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }
      id = R.id.criteria_rb;
      RadioGroup criteriaRb = ViewBindings.findChildViewById(rootView, id);
      if (criteriaRb == null) {
        break missingId;
      }
      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }
      id = R.id.result_view_layout;
      LinearLayout resultViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultViewLayout == null) {
        break missingId;
      }
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }
      id = R.id.no_result_tv;
      TextView noResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultTv == null) {
        break missingId;
      }
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind expects a view whose top element is a
      // LinearLayout.
      return new CrmBinding((LinearLayout) rootView, ToolbarLabelBinding.bind(toolbarView), searchSpinner, searchTxt, criteriaRb, searchBtn, resultViewLayout, nameTv, emailTv, noResultTv, layoutRoot);
    }
    // getResourceName gives the full package:type/name form of the id, which goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
