/*
 * Saves the image size chosen in a radio-group dialog. When the dialog button it is attached to is
 * clicked, it maps the checked radio button to 30, 50, 70 or 100 and stores that as
 * image_resolution in UserPrefs.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.DialogInterface
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R
import databinding.ImageResolutionSelectionBinding

class ImageResolutionListener(
    private val binding: ImageResolutionSelectionBinding,
    private val activity: BaseActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, position: Int) {
        val radioGroup = binding.radioGroup
        // If no button is checked (the id is then -1) or the id is unknown, the size falls back to
        // 30, the same as the first option.
        val size = when (radioGroup.checkedRadioButtonId) {
            R.id.resol_30 -> 30
            R.id.resol_50 -> 50
            R.id.resol_70 -> 70
            R.id.resol_100 -> 100
            else -> 30
        }
        val userPrefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        SharedPreferencesUtil.putPreference(userPrefs, "image_resolution", size)
    }

}
