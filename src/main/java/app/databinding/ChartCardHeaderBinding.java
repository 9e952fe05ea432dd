/*
 * Binds the header block included in a chart card, giving access to its title text and its
 * advance-filter layout. bind looks up both views under the given root and either builds the
 * binding or throws, naming the one that is missing. Both inflate overloads go through bind, so
 * every path gets the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout chart_card_header: an included block of ChartCardBinding.
 */
public final class ChartCardHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout advanceFilter;

  /**
   * Only assigns the fields. bind is the path that guarantees the views exist.
   */
  public ChartCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout advanceFilter) {
    this.rootView = rootView;
    this.title = title;
    this.advanceFilter = advanceFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. addView is called by hand when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The title is checked first, so if both views are missing the message names the title id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.advance_filter;
      LinearLayout advanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (advanceFilter == null) {
        break missingId;
      }

      // The cast requires the header's root to be a LinearLayout.
      return new ChartCardHeaderBinding((LinearLayout) rootView, title, advanceFilter);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
