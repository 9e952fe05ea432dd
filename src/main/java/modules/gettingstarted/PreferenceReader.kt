/*
 * Reports whether the preference stored for a task key equals "completed", and a key with no
 * mapped preference name yields false.
 */
package modules.gettingstarted

import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.util.PreferenceUtil

class PreferenceReader : BasePresenter<Any>() {

    fun isCompleted(key: String?): Boolean {
        val pref = PreferenceUtil.getPreferenceKey(key)
        val value = if (pref == null) "" else mSharedPreference.getString(pref, "")
        return value == "completed"
    }
}
