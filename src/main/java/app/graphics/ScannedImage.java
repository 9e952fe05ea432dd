package app.graphics;

import android.graphics.Bitmap;

/**
 * Pairs a scanned bitmap with its timestamp; the timestamp starts at 0 until it is set.
 */
public final class ScannedImage {
    public Bitmap image;
    public Long timestamp = 0L;
}
