/*
 * Clears the manager's scanning flag when run, logging the reset under ScanTracker.
 */
package com.zoho.scanner.xcamera

import logging.Logger

class ScanResetTask(private val manager: CameraXManager) : Runnable {
    override fun run() {
        Logger.d("ScanTracker", "postDelayed:resetting")
        manager.isCurrentlyScanning = false
    }
}
