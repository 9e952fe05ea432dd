package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a LinearLayout that wraps one nested content binding.
 */
public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentBinding4 content;

  /**
   * content is stored as passed; nothing here checks it against rootView.
   */
  public ContainerBinding(@NonNull LinearLayout rootView, @NonNull ContentBinding4 content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
