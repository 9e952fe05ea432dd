/*
 * Gives typed access to the associate_tag layout: a container LinearLayout and the toolbar block,
 * which is wrapped as a nested AssociateTagToolBarBinding. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves the container first and the toolbar block second,
 * and a missing one ends bind with a NullPointerException naming its id.
 */
package databinding;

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
 * Binding of layout associate_tag: the views that AssociateTagActivity reads.
 */
public final class AssociateTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout reportingTagRoot;

  @NonNull
  public final AssociateTagToolBarBinding toolBar;

  public AssociateTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reportingTagRoot, @NonNull AssociateTagToolBarBinding toolBar) {
    this.rootView = rootView;
    this.reportingTagRoot = reportingTagRoot;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociateTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.associate_tag, parent, false);
    // The root is added to parent only after inflation; with attachToParent true, a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociateTagBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.reporting_tag_root;
      LinearLayout reportingTagRoot = ViewBindings.findChildViewById(rootView, id);
      if (reportingTagRoot == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // The nested bind does its own lookup of R.id.toolbar inside toolBarView, and if that is
      // absent its NullPointerException leaves this bind instead of the one below.
      AssociateTagToolBarBinding toolBar = AssociateTagToolBarBinding.bind(toolBarView);

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout but
      // holds both ids fails with ClassCastException.
      return new AssociateTagBinding((LinearLayout) rootView, reportingTagRoot, toolBar);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
