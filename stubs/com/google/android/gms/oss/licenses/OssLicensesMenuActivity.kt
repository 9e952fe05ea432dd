// Stand-in for the open-source licences screen of gms oss-licenses (not served by the registries
// here): shows, under the title set through setActivityTitle(), the licence notices that the app
// ships as the asset "third_party_licenses.txt", or says that there are none.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title?.let { setTitle(it) }
        val notices = try {
            assets.open(NOTICES).bufferedReader().use { it.readText() }
        } catch (e: java.io.IOException) {
            "No licence notices are shipped with this build."
        }
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(ScrollView(this).apply {
            addView(TextView(this@OssLicensesMenuActivity).apply {
                text = notices
                setPadding(padding, padding, padding, padding)
                setTextIsSelectable(true)
            })
        })
    }

    companion object {
        const val NOTICES = "third_party_licenses.txt"
        private var title: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            this.title = title
        }
    }
}
