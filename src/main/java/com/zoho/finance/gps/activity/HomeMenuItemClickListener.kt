package com.zoho.finance.gps.activity

import android.location.Location
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnSuccessListener
import com.zoho.invoice.modules.home.presentation.HomeFragment
import app.navigation.ModuleNavigator

class HomeMenuItemClickListener(
    val home: Any,
) : Toolbar.OnMenuItemClickListener, OnSuccessListener<Location> {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = home as HomeFragment
        when (item.itemId) {
            0 -> {
                ModuleNavigator.openModuleInPane(null, "todo", fragment.mActivity)
            }
            1 -> {
                ModuleNavigator.openModuleInPane(null, "notifications", fragment.mActivity)
                val counts: MutableLiveData<HashMap<String, Int>> = fragment.homeViewModel.badgeCounts
                // apply changes the current map and returns it, so the same map is posted with
                // notifications_count set to 0. If the LiveData holds no map, null is posted.
                counts.postValue(counts.value?.apply { this["notifications_count"] = 0 })
            }
            else -> return false
        }
        return true
    }

    override fun onSuccess(location: Location?) {
        (home as LocationSpoofCheckCallback).invoke(location)
    }
}
