/*
 * Builds and holds the drawables behind a MaterialCardView: a background and a content layer that
 * share one shape model, a ripple-plus-checked-icon layer built on first use, and inset wrappers
 * around them. setShapeAppearance pushes one shape model into every drawable that exists at that
 * moment, and a ripple mask made later takes the model current at its creation. Corner insets come
 * from each corner's type and radius. They feed both wrapWithInsets, which pads the background and
 * foreground when compat padding is on, and updateContentPadding, which pushes the adjusted
 * padding to the card. Insets are computed at call time, so wrapped drawables reflect the
 * elevation and shape in place when updateBackgroundAndForeground last ran.
 */
package card.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.card.MaterialCardView;
import com.zoho.zsm.R;

import w3.d_2;
import w3.e;
import w3.h;
import w3.m;
import w3.n_2;

/**
 * Manages the background, foreground, checked icon layer and content padding of a
 * MaterialCardView.
 *
 * @see #CardHelper(MaterialCardView, AttributeSet, int)
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CardHelper {
  /**
   * About 0.7071, so (1 - COS_45_DEGREES) is about 0.2929, the fraction of a radius used as an
   * inset.
   */
  public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));
  @Dimension public int checkedIconMargin;
  @Dimension public int checkedIconSize;
  @Nullable public ColorStateList rippleColor;
  @Nullable public ColorStateList checkedIconTint;
  @Nullable public n_2 shapeAppearance;
  @Nullable public ColorStateList strokeColor;
  @Nullable
  public Drawable checkedIcon;
  @Nullable
  public RippleDrawable rippleDrawable;
  @Nullable
  public LayerDrawable checkedLayer;

  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final h cardBackground;
  @NonNull
  public final h contentBackground;
  @Nullable
  public h rippleMask;
  /**
   * Base content padding; updateContentPadding adds the corner inset to each side before passing
   * the result to the card.
   */
  @NonNull
  public final Rect contentPaddingRect = new Rect();
  @Dimension
  public int checkedIconInset;
  @Nullable public Drawable foreground;
  public boolean checkedIconVisible;
  /**
   * When true, updateBackgroundAndForeground leaves the card's background untouched and replaces
   * only the foreground.
   */
  public boolean backgroundOverridden = false;

  public CardHelper(
      @NonNull MaterialCardView card,
      AttributeSet attrs,
      int defStyleAttr) {
    cardView = card;

    // Built from the same attrs and defStyleAttr with the card's default style; its shape model
    // seeds the builder below.
    cardBackground = new h(card.getContext(), attrs, defStyleAttr, R.style.Widget_MaterialComponents_CardView);
    cardBackground.k(card.getContext());
    cardBackground.p(-12303292);
    n_2.a_2 shapeAppearanceModelBuilder = cardBackground.a.a.f();

    TypedArray styledAttributes =
            card.getContext().obtainStyledAttributes(attrs, b3.a_2.h, defStyleAttr, R.style.CardView);
    // When attribute index 3 is present, it is read as a dimension and set through b; otherwise
    // the background's own model is kept unchanged.
    if (styledAttributes.hasValue(3)) {
      shapeAppearanceModelBuilder.b(
          styledAttributes.getDimension(3, 0));
    }
    // contentBackground must exist before setShapeAppearance runs, so that it receives the same
    // shape model.
    contentBackground = new h();
    setShapeAppearance(shapeAppearanceModelBuilder.a());
    styledAttributes.recycle();
  }

  // Inset that keeps content inside a corner of the given treatment.
  public static float cornerInset(d_2 corner, float cornerRadius) {
    // With radius 10, an m corner gives about 2.93, an e corner gives 5, and any other corner type
    // gives 0.
    if (corner instanceof m) {
      return (float) ((1 - COS_45_DEGREES) * cornerRadius);
    } else if (corner instanceof e) {
      return cornerRadius / 2;
    }
    return 0;
  }

  public float getMaxCornerInset() {
    // Takes the largest inset of the four corners; shapeAppearance must already be set, which the
    // constructor ensures.
    return Math.max(
        Math.max(
            cornerInset(shapeAppearance.a, cardBackground.i()),
            cornerInset(shapeAppearance.b, cardBackground.a.a.f.a(cardBackground.g()))),
        Math.max(
            cornerInset(shapeAppearance.c, cardBackground.a.a.g.a(cardBackground.g())),
            cornerInset(shapeAppearance.d, cardBackground.a.a.h.a(cardBackground.g()))));
  }

  @NonNull
  public LayerDrawable getCheckedLayer() {
    // The ripple and the layer are created once and then reused; setShapeAppearance keeps the mask
    // in step with later shape changes.
    if (rippleDrawable == null) {
      int[] stateSet = u3.a_2.a;
      rippleMask = new h(shapeAppearance);
      rippleDrawable =
          new RippleDrawable(rippleColor, null, rippleMask);
    }

    if (checkedLayer == null) {
      Drawable[] layers = {rippleDrawable, contentBackground, checkedIcon};
      checkedLayer = new LayerDrawable(layers);
      // Index 2 holds the checked icon, so setCheckedIcon can swap that layer by its id.
      checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
    }
    return checkedLayer;
  }

  @NonNull
  public NoPaddingInsetDrawable wrapWithInsets(@Nullable Drawable drawable) {
    int ceiledForegroundHorizontalInset = 0;
    int ceiledForegroundVerticalInset = 0;
    // Without compat padding, every inset stays zero and the drawable fills the card edge to edge.
    if (cardView.getUseCompatPadding()) {
      final float cornerInset =
          shouldAddCornerPadding()
              ? getMaxCornerInset()
              : 0;
      // Max elevation 4 and corner inset 2.93 give ceil(8.93) = 9 vertically and ceil(6.93) = 7
      // horizontally.
      ceiledForegroundVerticalInset =
          (int) Math.ceil(cardView.getMaxCardElevation() * 1.5F + cornerInset);
      ceiledForegroundHorizontalInset = (int) Math.ceil(cardView.getMaxCardElevation() + cornerInset);
    }

    return new NoPaddingInsetDrawable(
        drawable,
        ceiledForegroundHorizontalInset, ceiledForegroundVerticalInset,
        ceiledForegroundHorizontalInset, ceiledForegroundVerticalInset);
  }


  public void setCheckedIcon(@Nullable Drawable checkedIcon) {
    this.checkedIcon = checkedIcon;
    if (checkedIcon != null) {
      // Mutating gives this icon its own state, so the tint and alpha set below do not change
      // other users of the same drawable.
      this.checkedIcon = DrawableCompat.wrap(checkedIcon).mutate();
      DrawableCompat.setTintList(this.checkedIcon, checkedIconTint);
      boolean checkable = cardView.c;
      if (this.checkedIcon != null) {
        // The icon stays in the layer but is fully transparent when cardView.c is false.
        this.checkedIcon.setAlpha(checkable ? 255 : 0);
      }
    }
    // A layer built earlier would keep showing the old icon unless that layer is replaced here.
    if (checkedLayer != null) {
      checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
    }
  }

  public void setShapeAppearance(@NonNull n_2 shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    cardBackground.setShapeAppearanceModel(shapeAppearance);
    // Flag v is set to the inverse of the background test that shouldAddCornerPadding also
    // applies.
    cardBackground.v = !cardBackground.a.a.e(cardBackground.g());

    if (contentBackground != null) {
      contentBackground.setShapeAppearanceModel(shapeAppearance);
    }
    // rippleMask stays null until getCheckedLayer first runs.
    if (rippleMask != null) {
      rippleMask.setShapeAppearanceModel(shapeAppearance);
    }
  }

  public boolean shouldAddCornerPadding() {
    // True only when the card prevents corner overlap, uses compat padding, and the background
    // passes a.a.e(g()).
    return cardView.getPreventCornerOverlap()
        && cardBackground.a.a.e(cardBackground.g())
        && cardView.getUseCompatPadding();
  }

  public void updateContentPadding() {
    boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
    float cornerInset;
    // The inset is zero when there is no corner padding and either overlap prevention is off or
    // the background passes that test; otherwise the largest corner inset is used.
    if ((!preventCornerOverlap || cardBackground.a.a.e(cardBackground.g())) && !shouldAddCornerPadding()) {
      cornerInset = 0f;
    } else {
      cornerInset = getMaxCornerInset();
    }
    // With both overlap prevention and compat padding on, the card radius share is subtracted:
    // inset 2.93 minus radius 8 times 0.2929 (2.34) gives 0.59, which truncates to 0.
    int inset = (int) (cornerInset - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()
        ? (float) ((1 - COS_45_DEGREES) * cardView.getCardViewRadius())
        : 0f));
    cardView.f(
        contentPaddingRect.left + inset,
        contentPaddingRect.top + inset,
        contentPaddingRect.right + inset,
        contentPaddingRect.bottom + inset);
  }

  public void updateBackgroundAndForeground() {
    if (!backgroundOverridden) {
      cardView.setBackgroundInternal(wrapWithInsets(cardBackground));
    }
    // The foreground is rewrapped on every call, using the same insets as the background.
    cardView.setForeground(wrapWithInsets(foreground));
  }
}
