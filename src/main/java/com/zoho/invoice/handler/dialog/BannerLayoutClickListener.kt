/*
 * Works like BannerClickListener but for the feature pair: each click passes the binding's
 * featureText and featureIcon, with the host activity, to FabAnimationUtil.toggleExpand, so the
 * two banner sections are toggled by separate listeners.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import app.databinding.GrowPlanBannerBinding
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.FabAnimationUtil

class BannerLayoutClickListener(

    private val growPlanBannerLayoutBinding: GrowPlanBannerBinding,
    private val activity: MainNavigationActivity

) : View.OnClickListener {

    override fun onClick(view: View) {
        FabAnimationUtil.toggleExpand(growPlanBannerLayoutBinding.featureText, growPlanBannerLayoutBinding.featureIcon, activity)
    }


}
