/*
 * Forwards a click on a banner view to the adapter's onBannerClick callback, passing the card that
 * view was bound for.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View

class BannerCardClickListener(private val adapter: SettingsBannerAdapter, private val card: SettingsBannerCard) : View.OnClickListener {

   override fun onClick(view: View?) {
      adapter.onBannerClick.invoke(card)
   }

}
