/*
 * An InsetDrawable that keeps its insets for drawing but reports -1 as its minimum width and
 * height and returns false from getPadding, so it adds no padding or minimum size to a view.
 */
package card.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * InsetDrawable that reports no minimum size and no padding.
 */
public final class NoPaddingInsetDrawable extends InsetDrawable {

  public NoPaddingInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
    super(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  @Override
  public int getMinimumWidth() {
    return -1;
  }

  @Override
  public int getMinimumHeight() {
    return -1;
  }

  @Override
  public boolean getPadding(Rect padding) {
    return false;
  }
}
