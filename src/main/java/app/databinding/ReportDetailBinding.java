/*
 * Holds the views of a report detail screen: a RelativeLayout root with a scroll view, a content
 * layout, six cards, plain text views and a number of nested bindings for included sections such
 * as banner, header, panel, strip and footer. The class has only a constructor and getRoot, so
 * every reference is supplied by whoever builds it and nothing is looked up or checked here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;
import com.zoho.finance.views.insets.InsetAwareRelativeLayout;

public final class ReportDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested bindings like this one give access to the views inside an included layout through their
   * own fields.
   */
  @NonNull
  public final BannerBinding banner;

  @NonNull
  public final BlockBinding block;

  @NonNull
  public final InsetAwareNestedScrollView scrollView;

  @NonNull
  public final InsetAwareRelativeLayout contentLayout;

  @NonNull
  public final DetailHeaderBinding detailHeader;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  /**
   * Same TrackingSectionBinding type that RadioOptionBinding uses for its included row.
   */
  @NonNull
  public final TrackingSectionBinding rowBinding;

  @NonNull
  public final CardView fifthCard;

  @NonNull
  public final PanelBinding panel;

  @NonNull
  public final GroupBinding group;

  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final SectionBinding section;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoRegularTextView valueText;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final StripBinding strip;

  @NonNull
  public final ListSectionBinding listSection;

  @NonNull
  public final BarBinding bar;

  @NonNull
  public final RobotoMediumTextView noteText;

  @NonNull
  public final FooterBinding footer;

  public ReportDetailBinding(@NonNull RelativeLayout rootView, @NonNull BannerBinding banner,
      @NonNull BlockBinding block, @NonNull InsetAwareNestedScrollView scrollView,
      @NonNull InsetAwareRelativeLayout contentLayout, @NonNull DetailHeaderBinding detailHeader,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull CardView thirdCard,
      @NonNull CardView fourthCard, @NonNull TrackingSectionBinding rowBinding, @NonNull CardView fifthCard,
      @NonNull PanelBinding panel, @NonNull GroupBinding group, @NonNull CardView sixthCard,
      @NonNull SectionBinding section, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoRegularTextView valueText, @NonNull LinearLayout cardsLayout,
      @NonNull StripBinding strip, @NonNull ListSectionBinding listSection,
      @NonNull BarBinding bar, @NonNull RobotoMediumTextView noteText,
      @NonNull FooterBinding footer) {
    this.rootView = rootView;
    this.banner = banner;
    this.block = block;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.detailHeader = detailHeader;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.rowBinding = rowBinding;
    this.fifthCard = fifthCard;
    this.panel = panel;
    this.group = group;
    this.sixthCard = sixthCard;
    this.section = section;
    this.labelText = labelText;
    this.valueText = valueText;
    this.cardsLayout = cardsLayout;
    this.strip = strip;
    this.listSection = listSection;
    this.bar = bar;
    this.noteText = noteText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout root, the view to attach or set as content.
    return rootView;
  }
}
