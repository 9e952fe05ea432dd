/*
 * Callback contract with one parameterless notification, onFinished, that returns no value.
 */
package app.events;

public interface ImageProcessListener {
    void onFinished();
}
