package app.graphics;

import android.graphics.Bitmap;

/**
 * Pairs a scanned bitmap (and the picture uncropped) with its timestamp; the timestamp starts at 0 until it is set.
 */
public final class ScannedImage {
    public Bitmap image;
    /** The picture as the camera took it, before any cropping. */
    public Bitmap unCroppedBitmap;
    public Long timestamp = 0L;
}
