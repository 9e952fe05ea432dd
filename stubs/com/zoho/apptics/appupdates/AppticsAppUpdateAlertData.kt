// Stand-in for the app-update SDK's update offer (com.zoho.apptics, not to be had): the id of the
// offered update and its loading mode ("3" keeps the alert open while the update starts).
package com.zoho.apptics.appupdates

data class AppticsAppUpdateAlertData(val updateId: String, val loadingSpinner: String?)
