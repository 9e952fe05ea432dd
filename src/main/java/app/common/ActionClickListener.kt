/*
 * Routes a view click by actionType: CAPTURE_IMAGE makes a camera activity show progress and
 * capture a frame, and every other value opens a searchable industry picker over a business
 * profile fragment. target is cast to the type each branch expects, so a mismatched target throws
 * ClassCastException when clicked.
 */
package app.common

import android.view.View
import businessprofile.BusinessProfileFragment
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.zsm.R
import app.selection2.SearchableListDialog

/**
 * This class handles the click events.
 */
class ActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {

    companion object{
        val CAPTURE_IMAGE = 0
    }

    override fun onClick(view: View) {
        when (actionType) {
            // Progress is switched on first; if the camera fragment or its view is null, no
            // capture happens and progress stays on.
            CAPTURE_IMAGE -> {
                target.let {
                    it as ZFCameraViewManagerActivity
                    it.updateProgress(true)
                    it.cameraFragment?.cameraView?.captureImage()
                }
            }
            else -> {
                target.let {
                    it as BusinessProfileFragment
                    val title: String = it.getString(R.string.zohoinvoice_android_organization_industry)
                    val industries: ArrayList<String> = it.industryNames
                    val selectedIndustry: String = it.binding.j.text.toString()
                    val searchList: ArrayList<String> = ArrayList<String>()
                    // The dialog gets the full industry list as both data and filtered list, the
                    // field's current text as selection, and an empty search list.
                    val searchableDropDown: SearchableListDialog = SearchableListDialog().apply {
                        this.title = title
                        this.dataList = industries
                        this.filteredList = industries
                        entity = "industries"
                        selectedValue = selectedIndustry
                        this.searchList = searchList
                    }
                    searchableDropDown.show(it.parentFragmentManager, "languages")
                }
            }
        }
    }
}
