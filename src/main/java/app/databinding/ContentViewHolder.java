/*
 * Holds typed references to the views of the business share screen: the close icon and header
 * card, the progress row, the contact person, template and attachment inputs, the message and
 * attachment preview, and the send button. Unlike the other bindings here, it has no inflate or
 * bind method. The owning code finds each view itself and passes them all to the constructor,
 * which only stores them, so every argument must come from the same inflated layout. getRoot hands
 * back the RelativeLayout at the top of that tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumEditText;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Binding of layout whatsapp_business_share_fragment: the views WhatsAppBusinessShareFragment looks up and keeps
 * (it checks the rest of the layout's views itself).
 */
public final class ContentViewHolder implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView header;

  /**
   * Kept as a nested ProgressLayoutBinding rather than a single view, so the progress row's own
   * views are reached through that binding's fields and its getRoot.
   */
  @NonNull
  public final ProgressLayoutBinding progressbar;

  @NonNull
  public final LinearLayout wbAttachmentLayout;

  /**
   * The attachment value is an editable field, unlike the contact person and template values,
   * which are text views.
   */
  @NonNull
  public final RobotoMediumEditText wbAttachmentValue;

  @NonNull
  public final FlexboxLayout wbContactPersonFlexBox;

  @NonNull
  public final ImageView wbContactPersonInfo;

  @NonNull
  public final RobotoMediumTextView wbContactPersonValue;

  @NonNull
  public final AppCompatImageView wbModulePreview;

  @NonNull
  public final TextView wbPreviewAttachmentText;

  @NonNull
  public final LinearLayout wbPreviewAttachmentView;

  @NonNull
  public final ConstraintLayout wbPreviewLayout;

  @NonNull
  public final TextView wbPreviewMessage;

  @NonNull
  public final LinearLayout wbSendButton;

  @NonNull
  public final LinearLayout wbShareContainerLayout;

  @NonNull
  public final RobotoMediumTextView wbTemplateValue;

  /**
   * Stores each argument as given and checks nothing, so views taken from different trees would
   * not be noticed here.
   */
  public ContentViewHolder(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView close, @NonNull MaterialCardView header, @NonNull ProgressLayoutBinding progressbar, @NonNull LinearLayout wbAttachmentLayout, @NonNull RobotoMediumEditText wbAttachmentValue, @NonNull FlexboxLayout wbContactPersonFlexBox, @NonNull ImageView wbContactPersonInfo, @NonNull RobotoMediumTextView wbContactPersonValue, @NonNull AppCompatImageView wbModulePreview, @NonNull TextView wbPreviewAttachmentText, @NonNull LinearLayout wbPreviewAttachmentView, @NonNull ConstraintLayout wbPreviewLayout, @NonNull TextView wbPreviewMessage, @NonNull LinearLayout wbSendButton, @NonNull LinearLayout wbShareContainerLayout, @NonNull RobotoMediumTextView wbTemplateValue) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.progressbar = progressbar;
    this.wbAttachmentLayout = wbAttachmentLayout;
    this.wbAttachmentValue = wbAttachmentValue;
    this.wbContactPersonFlexBox = wbContactPersonFlexBox;
    this.wbContactPersonInfo = wbContactPersonInfo;
    this.wbContactPersonValue = wbContactPersonValue;
    this.wbModulePreview = wbModulePreview;
    this.wbPreviewAttachmentText = wbPreviewAttachmentText;
    this.wbPreviewAttachmentView = wbPreviewAttachmentView;
    this.wbPreviewLayout = wbPreviewLayout;
    this.wbPreviewMessage = wbPreviewMessage;
    this.wbSendButton = wbSendButton;
    this.wbShareContainerLayout = wbShareContainerLayout;
    this.wbTemplateValue = wbTemplateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
