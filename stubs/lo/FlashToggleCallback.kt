/*
 * Stand-in for the flash callback of the maker's document-scanner SDK (shortened package "lo"), which no
 * registry serves. com.zoho.scanner.ZCameraViewManager (stubs/) asks it to switch the flash when the
 * torch is toggled from the camera view.
 */
package lo

interface FlashToggleCallback {
    fun toggleFlash()
}
