package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout activity_contact_list: the views that EmailContactChooseActivity reads.
 */
public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActivityContactListSimpleToolbarLayoutBinding simpleToolbarLayout;

  @NonNull
  public final ActivityContactListContactEmailListBinding contactEmailList;

  public ActivityContactListBinding(@NonNull LinearLayout rootView, @NonNull ActivityContactListSimpleToolbarLayoutBinding simpleToolbarLayout, @NonNull ActivityContactListContactEmailListBinding contactEmailList) {
    this.rootView = rootView;
    this.simpleToolbarLayout = simpleToolbarLayout;
    this.contactEmailList = contactEmailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.simple_toolbar_layout;
      View simpleToolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbarLayoutView == null) {
        break missingId;
      }
      ActivityContactListSimpleToolbarLayoutBinding simpleToolbarLayout = ActivityContactListSimpleToolbarLayoutBinding.bind(simpleToolbarLayoutView);

      id = R.id.contact_email_list;
      View contactEmailListView = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailListView == null) {
        break missingId;
      }
      ActivityContactListContactEmailListBinding contactEmailList = ActivityContactListContactEmailListBinding.bind(contactEmailListView);

      return new ActivityContactListBinding((LinearLayout) rootView, simpleToolbarLayout, contactEmailList);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
