/*
 * getInstance puts the record id, module name and line-item flag into an Intent under entity_id,
 * sub_module and is_table_line_item. onCreate then passes those extras on to a new form fragment
 * inside a container made in code.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.customfield.CustomRecordFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R

/** Hosts the custom module record form (CustomRecordFragment), with the intent's extras as its arguments. */
class CustomRecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the window and views created
        // afterwards.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        // The container gets R.id.container so the transaction below can place the fragment into
        // it.
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // Only on first creation; after a recreation the fragment manager restores the existing
        // form, and replacing again would discard it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CustomRecordFragment().apply { arguments = intent.extras ?: Bundle() }, "custom_record_fragment")
                .commit()
        }
    }

    companion object {
        /** The form of the record [recordId] (a new one when null) of the custom module [module]. */
        @JvmStatic
        fun getInstance(context: Context?, recordId: String?, isTableLineItem: Boolean, module: String?): Intent {
            val intent = if (context != null) {
                Intent(context, CustomRecordActivity::class.java)
            } else {
                // Without a Context, the component is named by application id and class name
                // instead.
                Intent().setClassName(BuildConfig.APPLICATION_ID, CustomRecordActivity::class.java.name)
            }
            return intent
                .putExtra("entity_id", recordId)
                .putExtra("sub_module", module)
                .putExtra("is_table_line_item", isTableLineItem)
        }
    }
}
