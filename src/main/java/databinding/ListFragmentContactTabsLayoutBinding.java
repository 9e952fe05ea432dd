/*
 * Holds typed references to the views of the contact tabs layout: a top LinearLayout, a descendant
 * LinearLayout with id root, and a RecyclerView with id m_tabs_list. Both inflate overloads end in
 * bind. bind looks up each required child by id and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_contact_tabs_layout: an included block of ListFragmentBinding.
 */
public final class ListFragmentContactTabsLayoutBinding implements ViewBinding {
  /**
   * The layout's own top view, which getRoot returns. It is a different view from the root field
   * below, which is a descendant that carries the id root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView mTabsList;

  public ListFragmentContactTabsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull RecyclerView mTabsList) {
    this.rootView = rootView;
    this.root = root;
    this.mTabsList = mTabsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentContactTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentContactTabsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching stays
    // false here and is done by hand below. A call with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_fragment_contact_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentContactTabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.m_tabs_list;
      RecyclerView mTabsList = ViewBindings.findChildViewById(rootView, id);
      if (mTabsList == null) {
        break missingId;
      }

      return new ListFragmentContactTabsLayoutBinding((LinearLayout) rootView, root, mTabsList);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
