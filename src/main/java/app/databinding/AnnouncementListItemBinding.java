/*
 * Binds an announcement row. The constructor finds the six views, and bindRow fills the title,
 * description and date from the row's announcement and shows each call-to-action view only when it
 * has a name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.invoice.model.announcements.AnnouncementDetails;
import com.zoho.zsm.R;

/**
 * Data binding of announcement_list_item, a row of the announcements list: the bound announcement's
 * title, description and date, and the names of its calls to action (variable 14, as
 * ListItemViewHolder sets it; the list's adapter loads the icon and handles the actions).
 */
public final class AnnouncementListItemBinding extends ListItemRowBinding<AnnouncementDetails> {

    @NonNull
    public final ImageView announcementIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView announcementCta;
    @NonNull
    public final TextView announcementSecondaryCta;

    /**
     * The views are found with findViewById and not checked, so a text view absent from the layout
     * fails only later, when bindRow writes to it.
     */
    public AnnouncementListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, AnnouncementDetails.class);
        announcementIcon = root.findViewById(R.id.announcement_icon);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        date = root.findViewById(R.id.date);
        announcementCta = root.findViewById(R.id.announcement_cta);
        announcementSecondaryCta = root.findViewById(R.id.announcement_secondary_cta);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable AnnouncementDetails row) {
        title.setText(row == null ? null : row.getTitle());
        description.setText(row == null ? null : row.getDescription());
        date.setText(row == null ? null : row.getDateFormatted());
        bindAction(announcementCta, row == null ? null : row.getPrimaryCTAName());
        bindAction(announcementSecondaryCta, row == null ? null : row.getSecondaryCTAName());
    }

    private static void bindAction(TextView action, @Nullable String name) {
        // The text is set even when the view ends up hidden. Example: a name of "  " trims to
        // empty and hides the view, null also hides it, and any other text shows it.
        action.setText(name);
        action.setVisibility(name == null || name.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
