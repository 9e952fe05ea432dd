/*
 * Acts on a result returned to the banner activity. Result code 24 reloads the organization list,
 * codes 25 and 26 open the home screen, and any other code is ignored.
 */
package app.banner

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.books.sdk.home.ZohoBooksBannerActivity

class BannerResultCallback(private val activity: ZohoBooksBannerActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 24) {
            activity.fetchOrganizationList()
        } else if (result.resultCode == 26 ||
            result.resultCode == 25
        ) {
            activity.openHomeScreen()
        }
    }
}
