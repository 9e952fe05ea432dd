/*
 * Picasso load callback that styles the ImageView's parent. On success a FrameLayout parent gets
 * the zb_image_border drawable as its background; on failure that background is removed. Parents
 * of any other type are left alone.
 */
package com.zoho.invoice.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;
import com.zoho.zsm.R;

public final class ImageBorderCallback implements Callback {
    /**
     * The parent is looked up when the callback fires, not at construction, so the border goes on
     * whichever parent the view has at that time.
     */
    public final ImageView imageView;

    public ImageBorderCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        ImageView view = this.imageView;
        ViewParent it = view.getParent();
        // Only a FrameLayout parent is changed; a null parent or one of another type makes this a
        // no-op.
        if ((it instanceof FrameLayout ? (FrameLayout) it : null) != null) {
            Context context = view.getContext();
            Drawable border = ContextCompat.getDrawable(context, R.drawable.zb_image_border);
            ((FrameLayout) it).setBackground(border);
        }
    }

    @Override
    public void onError(Exception e) {
        ImageView view = this.imageView;
        ViewParent it = view.getParent();
        // Clearing with null also removes a border left by an earlier successful load into the
        // same view.
        if ((it instanceof FrameLayout ? (FrameLayout) it : null) != null) {
            ((FrameLayout) it).setBackground(null);
        }
    }
}
