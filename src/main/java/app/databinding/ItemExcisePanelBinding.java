/*
 * Wraps an already inflated panel root and resolves its two views by id. There is no inflate here,
 * so besides the constructor, bind on an existing root is the only way to build it.
 */
package app.databinding;

import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's excise/digital-service panel.
 */
public final class ItemExcisePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout excisePanel;

  @NonNull
  public final TextView exciseLabel;

  public ItemExcisePanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout excisePanel, @NonNull TextView exciseLabel) {
    this.rootView = rootView;
    this.excisePanel = excisePanel;
    this.exciseLabel = exciseLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcisePanelBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; excise_panel is checked before excise_label.
    int id;
    missingId: {
      id = R.id.excise_panel;
      LinearLayout excisePanel = ViewBindings.findChildViewById(rootView, id);
      if (excisePanel == null) {
        break missingId;
      }
      id = R.id.excise_label;
      TextView exciseLabel = ViewBindings.findChildViewById(rootView, id);
      if (exciseLabel == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemExcisePanelBinding((LinearLayout) rootView, excisePanel, exciseLabel);
    }
    // If both views are absent, only excise_panel is reported, since bind stops at the first miss.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
