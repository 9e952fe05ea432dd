/*
 * Empty interface that declares no methods, so implementers take on no contract.
 */
package app.events;

public interface CameraEventListener {
}
