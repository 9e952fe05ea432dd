/*
 * Lets the user pick one or more contact emails from a list and returns the picks to the calling
 * screen. onCreate reads the full list and the already selected emails from the launching intent,
 * binds the full list to a multi-choice ListView and pre-checks matching rows. The Save menu item
 * reads the checked rows back through getSelectedEmails and returns them as the result, while Up
 * just finishes. The emails list is shared by the adapter and the result lookup, so row positions
 * map straight to list indices.
 */
package modules.subscription.create

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.databinding.ContactEmailBinding

import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class ContactEmailChoiceActivity : BaseActivity() {

    private lateinit var binding: ContactEmailBinding

    private lateinit var emails: ArrayList<String>
    private lateinit var selectedEmails: ArrayList<String>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it takes effect before any view is
        // inflated.
        setTheme(InvoiceUtil.getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = ContactEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras must be present, since casting a missing (null) extra to a non-null list
        // throws.
        emails = intent.getSerializableExtra("emailList") as ArrayList<String>
        selectedEmails = intent.getSerializableExtra("selectedEmails") as ArrayList<String>

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.toolbar.title = getString(R.string.select_contacts)

        binding.emailListView.adapter = EmailChoiceAdapter(this)
        binding.emailListView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        binding.emailListView.emptyView = findViewById(R.id.emptymessage)

        // Check the rows of the emails that were already selected
        for (j in selectedEmails.indices)
            // Each selected email checks only the first row with an equal string, and selected
            // emails absent from the list are skipped.
            for ((i, email) in emails.withIndex())
                if (email == selectedEmails[j]) {
                    binding.emailListView.setItemChecked(i, true)
                    break
                }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        // Item id 0 is what onOptionsItemSelected treats as Save, and clearing first keeps it the
        // only custom item.
        menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            0 -> if (getSelectedEmails().size > 0) {
                // The result reuses the launching intent, so the original emailList extra is
                // returned alongside the new selection.
                intent.putExtra("selectedEmails", getSelectedEmails())
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(this, getString(R.string.zb_contact_selection_error_message), Toast.LENGTH_SHORT).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun getSelectedEmails(): ArrayList<String> {
        val convertedEmailsIds = ArrayList<String>()
        val selectedItems = binding.emailListView.checkedItemPositions
        val numItems = binding.emailListView.count
        // Positions absent from the sparse array read as false, so with 4 rows and rows 1 and 3
        // checked this yields [1, 3] and the result keeps list order.
        val itemIds = (0..numItems-1).filter { selectedItems.get(it) }.toTypedArray()

        for (itemId in itemIds)
            convertedEmailsIds.add(emails[itemId])

        return convertedEmailsIds
    }

    inner class EmailChoiceAdapter(context: ContactEmailChoiceActivity) : ArrayAdapter<String>(context, R.layout.multiple_list_item, emails) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val list = emails[position]
            // Recycled rows are reused, so every row must have its text and color reset here.
            val row: View = convertView ?: (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.multiple_list_item, null)
            val textView = row.findViewById<View>(android.R.id.text1) as CheckedTextView
            textView.text = list
            textView.setTextColor(ContextCompat.getColor(context, R.color.common_value_color))
            return row
        }

    }
}
