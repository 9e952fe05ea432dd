/*
 * Connects the inflated activity_contact_list tree to typed fields. The contact list view and the
 * floating button are bound directly; the toolbar, progress bar and empty-state blocks become
 * their own nested bindings. inflate hands the root to bind, which finds the five required
 * children in a fixed order and throws on the first one missing, so a returned binding always has
 * every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ActivityContactListEmptyTextLayoutBinding;
import app.databinding.ActivityContactListProgressBarBinding;
import app.databinding.ActivityContactListSimpleToolbarLayoutBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
  public final ActivityContactListProgressBarBinding progressBar;

  @NonNull
  public final ListView contactEmailList;

  @NonNull
  public final ActivityContactListEmptyTextLayoutBinding emptyTextLayout;

  @NonNull
  public final FloatingActionButton fab;

  public ActivityContactListBinding(@NonNull LinearLayout rootView, @NonNull ActivityContactListSimpleToolbarLayoutBinding simpleToolbarLayout, @NonNull ActivityContactListProgressBarBinding progressBar, @NonNull ListView contactEmailList, @NonNull ActivityContactListEmptyTextLayoutBinding emptyTextLayout, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.simpleToolbarLayout = simpleToolbarLayout;
    this.progressBar = progressBar;
    this.contactEmailList = contactEmailList;
    this.emptyTextLayout = emptyTextLayout;
    this.fab = fab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the root to a window or view itself.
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
    // id always holds the id of the current lookup, so after a break it names the view that was
    // missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.simple_toolbar_layout;
      // A null lookup jumps past all the remaining ones to the error at the end of the block. A
      // nested binding is built only after its included root was found.
      View simpleToolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbarLayoutView == null) {
        break missingId;
      }
      ActivityContactListSimpleToolbarLayoutBinding simpleToolbarLayout = ActivityContactListSimpleToolbarLayoutBinding.bind(simpleToolbarLayoutView);

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      ActivityContactListProgressBarBinding progressBar = ActivityContactListProgressBarBinding.bind(progressBarView);

      id = R.id.contact_email_list;
      ListView contactEmailList = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailList == null) {
        break missingId;
      }

      id = R.id.empty_text_layout;
      View emptyTextLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayoutView == null) {
        break missingId;
      }
      // ActivityContactListEmptyTextLayoutBinding.bind then requires empty_text and
      // empty_action_button inside the included root. It throws its own NullPointerException if
      // either is absent, so the error may name an id of that block.
      ActivityContactListEmptyTextLayoutBinding emptyTextLayout = ActivityContactListEmptyTextLayoutBinding.bind(emptyTextLayoutView);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new ActivityContactListBinding((LinearLayout) rootView, simpleToolbarLayout, progressBar, contactEmailList, emptyTextLayout, fab);
    }
    // Reached only through a break; getResourceName gives the id's full resource name for the
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
