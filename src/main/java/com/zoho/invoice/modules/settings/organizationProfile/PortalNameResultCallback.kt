/*
 * Applies the portal name returned by a launched activity, only on RESULT_OK with data. It pushes
 * the name to the fragment, the presenter's organization details and the shown label so that all
 * three agree.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PortalNameResultCallback(private val fragment: OrganizationProfileFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        with(fragment) {
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {

                val newUrl = result.data?.getStringExtra("portalName")
                setPortalUrl(newUrl)
                mPresenter.orgDetails?.portalName = newUrl
                binding?.portalDetails?.portalNameValue?.text = newUrl
            }
        }
    }
}
