package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.view.View
import crop.CropImageHelper

/** Hands the cropped image to the crop helper and closes [ProfileCropActivity] with an OK result. */
internal class CropConfirmClickListener(val cropView: PhotoCropView, val activity: ProfileCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The crop is taken from the view's current bitmap and coordinates before the screen
        // closes.
        CropImageHelper.getScaledBitmap(cropView.bitmap, cropView.imageCoordinates)
        // The original intent is returned as the result data.
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
