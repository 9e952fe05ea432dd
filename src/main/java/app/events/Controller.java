/*
 * Lifecycle contract whose implementers run, suspend, reset and dispose their work and expose a
 * ScannedImage.
 */
package app.events;

import app.graphics.ScannedImage;

public interface Controller {

    void start();

    void stop();

    void pause();

    void resume();

    ScannedImage getRequest();

    void reset();

    void cancel();

    void release();
}
