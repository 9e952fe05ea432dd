package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's excise/digital-service panel.
 */
public final class SummaryBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout excisePanel;

  @NonNull
  public final TextView exciseLabel;

  public SummaryBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout excisePanel, @NonNull TextView exciseLabel) {
    this.rootView = rootView;
    this.excisePanel = excisePanel;
    this.exciseLabel = exciseLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
