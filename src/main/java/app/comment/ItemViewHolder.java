/*
 * RecyclerView row holder with optional checkbox, image and text views; the constructor only
 * passes the row view up, so each field stays null until code binding the row assigns it.
 */
package app.comment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public CheckBox checkBox;
    @Nullable
    public ImageView imageView;
    @Nullable
    public TextView textView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
