/*
 * Callback contract for attaching, detaching and clearing ScannedImage instances held by an
 * implementer.
 */
package app.events;

import app.graphics.ScannedImage;

public interface ImageCaptureListener {
    void attach(ScannedImage image);

    void detach(ScannedImage image);

    void clear();
}
