/*
 * View binding for a LinearLayout root with an included title bar. The title bar's own
 * TitleBarBinding is exposed as titleBarLayout, so callers reach those nested views through it
 * rather than through the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBarLayout;

  public IncludeBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBarLayout) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
