/*
 * Finds fourteen views below the ScrollView root of multiple_attachments and keeps them as final
 * fields. bind walks a table of ids, fills a parallel View array and casts each slot to its field
 * type. The constructor is private, so bind, called directly or through inflate, is the only way
 * to build an instance. Each id's position in the table is what ties a lookup to its cast and
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zoho.zsm.R;

/**
 * View binding of the multiple-attachments panel (multiple_attachments): the pager of attachment
 * pages with its page dots, the actions on the shown attachment (crop, download, delete, mark as
 * primary), the "show in e-mail" check, and the empty state with its add button.
 */
public final class MultipleAttachmentsBinding implements ViewBinding {
    /**
     * The root itself, not looked up by id; getRoot returns it.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout attachmentRootLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final LinearLayout viewPagerCountDots;

    @NonNull
    public final ImageView cropAttachment;

    @NonNull
    public final ImageView downloadAttachment;

    @NonNull
    public final ImageView deleteAttachment;

    @NonNull
    public final ImageView markAsPrimary;

    @NonNull
    public final ImageView downloadFileBtn;

    @NonNull
    public final LinearLayout attachmentInEmailLayout;

    @NonNull
    public final CheckBox displayAttachmentInEmail;

    @NonNull
    public final LinearLayout attachmentEmptyView;

    @NonNull
    public final ImageView attachmentImage;

    @NonNull
    public final Button addAttachmentButton;

    @NonNull
    public final TextView noAttachmentInfo;

    /**
     * Private, so every instance comes from bind after all fourteen lookups have succeeded.
     */
    private MultipleAttachmentsBinding(@NonNull ScrollView scrollView, @NonNull LinearLayout attachmentRootLayout,
            @NonNull ViewPager pager, @NonNull LinearLayout viewPagerCountDots, @NonNull ImageView cropAttachment,
            @NonNull ImageView downloadAttachment, @NonNull ImageView deleteAttachment, @NonNull ImageView markAsPrimary,
            @NonNull ImageView downloadFileBtn, @NonNull LinearLayout attachmentInEmailLayout,
            @NonNull CheckBox displayAttachmentInEmail, @NonNull LinearLayout attachmentEmptyView,
            @NonNull ImageView attachmentImage, @NonNull Button addAttachmentButton, @NonNull TextView noAttachmentInfo) {
        this.scrollView = scrollView;
        this.attachmentRootLayout = attachmentRootLayout;
        this.pager = pager;
        this.viewPagerCountDots = viewPagerCountDots;
        this.cropAttachment = cropAttachment;
        this.downloadAttachment = downloadAttachment;
        this.deleteAttachment = deleteAttachment;
        this.markAsPrimary = markAsPrimary;
        this.downloadFileBtn = downloadFileBtn;
        this.attachmentInEmailLayout = attachmentInEmailLayout;
        this.displayAttachmentInEmail = displayAttachmentInEmail;
        this.attachmentEmptyView = attachmentEmptyView;
        this.attachmentImage = attachmentImage;
        this.addAttachmentButton = addAttachmentButton;
        this.noAttachmentInfo = noAttachmentInfo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    /**
     * parent carries no nullness annotation; attachToParent true needs it to be non-null for
     * addView.
     */
    @NonNull
    public static MultipleAttachmentsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the view is attached by hand below.
        View root = inflater.inflate(R.layout.multiple_attachments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleAttachmentsBinding bind(@NonNull View rootView) {
        // The order of this table must match the casts in the return: slot 0 is
        // attachment_root_layout and slot 13 is no_attachment_info. If two ImageView ids such as
        // crop_attachment and download_attachment swapped places, the fields would silently hold
        // each other's views. If the types differ, the cast throws ClassCastException.
        int[] ids = {R.id.attachment_root_layout, R.id.pager, R.id.view_pager_count_dots, R.id.crop_attachment,
                R.id.download_attachment, R.id.delete_attachment, R.id.mark_as_primary, R.id.download_file_btn,
                R.id.attachment_in_email_layout, R.id.display_attachment_in_email, R.id.attachment_empty_view,
                R.id.attachment_image, R.id.add_attachment_button, R.id.no_attachment_info};
        // Sized from the table, so adding an id grows the array, but a matching cast and
        // constructor argument are still needed.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The search covers only views below rootView.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first null throws at once, so later ids are not searched; if pager is missing,
            // the loop stops at i = 1 and names pager.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Casts run only after every lookup has succeeded; the given root must be a ScrollView.
        return new MultipleAttachmentsBinding((ScrollView) rootView, (LinearLayout) views[0], (ViewPager) views[1],
                (LinearLayout) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5],
                (ImageView) views[6], (ImageView) views[7], (LinearLayout) views[8], (CheckBox) views[9],
                (LinearLayout) views[10], (ImageView) views[11], (Button) views[12], (TextView) views[13]);
    }
}
