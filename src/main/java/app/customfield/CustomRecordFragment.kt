/*
 * Builds a create or edit screen for a custom-module record, or for one row of a table line item.
 * It loads custom field definitions from the local database and hands them to a
 * CustomFieldRenderer, which draws them into the custom_fields container. The fragment is the view
 * for a CustomFieldPresenter that it builds in onViewCreated from the arguments bundle. When no
 * module name is known outside table mode, a network request is sent first; otherwise fields
 * render at once. Attachment fields go to a lazily created AttachmentCustomFieldHandler. Table
 * rows open another instance of this screen through tableLineItemLauncher, and that table is
 * redrawn when the row screen returns.
 */
package app.customfield

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.attachments.AttachmentCustomFieldHandler
import app.databinding.ProgressLayoutBinding
import app.databinding.ScrollContentBinding
import app.databinding.ToolbarLabelBinding
import app.navigation.openDetailsModuleWithDefaults
import app.navigation.openModuleWithDefaults
import records.RecordDetails
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.modules.common.details.email.EmailMultiActionClickListener
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import java.util.Locale

class CustomRecordFragment : BaseFragment(), CustomFieldView, CustomFieldRenderer.CustomFieldCoupler,
    AttachmentCustomFieldHandler.AttachmentCustomFieldView {

    /**
     * Set to null in onDestroyView, so every access uses safe calls and view callbacks that arrive
     * after the view is gone do nothing.
     */
    var binding: ScrollContentBinding? = null

    /**
     * Assigned in onViewCreated, so callbacks such as onRecordPicked and onSaveInstanceState must
     * not run before that point.
     */
    lateinit var mPresenter: CustomFieldPresenter

    /**
     * Created only in setupCustomFields when the query returns at least one field. While it is
     * null, refreshTableFields, onAttachmentSelected and the field save in onSaveInstanceState do
     * nothing.
     */
    var customFieldsManager: CustomFieldRenderer? = null

    /**
     * Created on first use by initAttachmentHandler, either when an attachment field is selected
     * or when saved state shows it existed before.
     */
    var attachmentCustomFieldHandler: AttachmentCustomFieldHandler? = null

    /**
     * Every launcher is registered as a property initializer, during fragment construction, which
     * registerForActivityResult requires. The boolean passed to the handler is true for camera and
     * false for storage.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean?>? ->
            attachmentCustomFieldHandler?.handlePermissionResult(result, true)
        }

    val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean?>? ->
            attachmentCustomFieldHandler?.handlePermissionResult(result, false)
        }

    /**
     * The settings screen's result carries nothing that is used; the handler only reloads its
     * settings state, again with true for camera and false for storage.
     */
    val cameraSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            attachmentCustomFieldHandler?.reloadSettingsActivity(true)
        }

    val storageSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            attachmentCustomFieldHandler?.reloadSettingsActivity(false)
        }

    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            attachmentCustomFieldHandler?.handleCameraResult(result.resultCode)
        }

    val pickFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            attachmentCustomFieldHandler?.handleGalleryResult(result.resultCode, result.data)
        }

    /**
     * Receives the result of a row screen opened from onFieldToggled. Only RESULT_OK with a
     * "tableEntity" string extra redraws that table.
     */
    val tableLineItemLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data.apply {
                    this?.extras?.let {
                        // A missing extra returns from the callback without refreshing anything.
                        val tableEntity = it.getString("tableEntity") ?: return@registerForActivityResult
                        refreshTableFields(tableEntity)
                    }
                }
            }
        }

    /**
     * Builds the handler at most once and points its listener back at this fragment, but
     * restoreState runs on every call with the given bundle. The two maps key each launcher by a
     * string name, so the handler picks launchers by key rather than through fragment members.
     */
    fun initAttachmentHandler(savedInstanceState: Bundle?) {
        if (attachmentCustomFieldHandler == null) {
            attachmentCustomFieldHandler = AttachmentCustomFieldHandler(this).apply {
                customFieldListener = this@CustomRecordFragment
            }
        }

        val permissionInterfaces = hashMapOf<String, ActivityResultLauncher<Array<String>>>(
            "camera_permission_result" to cameraPermissionLauncher,
            "storage_permission_result" to storagePermissionLauncher
        )
        val activityInterfaces = hashMapOf<String, ActivityResultLauncher<Intent>>(
            "camera_settings_activity_result" to cameraSettingsLauncher,
            "storage_settings_activity_result" to storageSettingsLauncher,
            "camera_activity_result" to cameraLauncher,
            "pick_file_activity_result" to pickFileLauncher
        )

        attachmentCustomFieldHandler?.restoreState(
            savedInstanceState,
            permissionInterfaces,
            activityInterfaces
        )
    }

    /**
     * The locale comes from the coupler's defaults, and the typeface is resolved against
     * mActivity.
     */
    override fun getLocale(): Locale = CustomFieldRenderer.CustomFieldCoupler.CustomFieldCouplerDefaults.getDefaultLocale()
    override fun getTypeface(): Typeface = CompanyUtil.getRobotoRegularTypeface(mActivity)

    /**
     * Rebuilds the menu from scratch so the single Save item (id 0) exists only while the form is
     * visible. Because showProgressBar calls this after every switch, Save stays hidden during
     * loading.
     */
    fun updateMenu() {
        binding?.footerInclude?.toolbar?.apply {
            menu?.clear()
            if (binding?.scrollView?.isVisible == true) {
                menu?.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                    ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /**
     * In edit mode the picked record's name goes back to the caller as the activity result; in
     * create mode the record's details screen opens instead. Both paths finish the activity, so
     * the screen closes after a pick.
     */
    override fun onRecordPicked(recordDetails: RecordDetails?) {
        if (mPresenter.isEdit) {
            val data = Intent().apply {
                putExtra("record_name", recordDetails?.recordName)
            }
            mActivity.setResult(Activity.RESULT_OK, data)
        } else {
            val bundle = Bundle().apply {
                putString("entity", "custom_modules_records")
                putSerializable("sub_module", mPresenter.entity)
                putString("entity_id", recordDetails?.recordId)
                putString("record_name", recordDetails?.recordName)
            }
            openDetailsModuleWithDefaults("custom_modules_records", bundle)
        }
        mActivity.finish()
    }

    override fun onTableEntityChanged(selectedValue: String) {
        /* no-op */
    }

    /**
     * Binds views by hand, checking the required children in order: create_cm_record,
     * custom_fields, progress_bar, toolbar.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.create_cm_record_layout, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.create_cm_record
        val scrollView = ViewBindings.findChildViewById<InsetAwareScrollView>(view, R.id.create_cm_record)
        if (scrollView != null) {
            missingId = R.id.custom_fields
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_fields) != null) {
                missingId = R.id.progress_bar
                val progressView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                if (progressView != null) {
                    val progressBinding = ProgressLayoutBinding.bind(progressView)
                    // The root of the inflated layout is cast directly to LinearLayout.
                    val root = view as LinearLayout
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbarView != null) {
                        val toolbarBinding = ToolbarLabelBinding.bind(toolbarView)
                        binding = ScrollContentBinding(root, scrollView, progressBinding, toolbarBinding)
                        return root
                    }
                    // Reached only when every earlier lookup succeeded but the toolbar was not
                    // found.
                    missingId = R.id.toolbar
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // isEdit is true when entity_id is non-empty or the isEdit flag is set. A missing
        // sub_module becomes an empty string, and with no arguments the presenter keeps its
        // defaults.
        mPresenter = CustomFieldPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            // The presenter is registered as the network callback, so request responses reach it
            // rather than the fragment.
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            bundle?.let {
                entity = it.getString("sub_module") ?: ""
                recordId = it.getString("entity_id")
                isEdit = !recordId.isNullOrEmpty() || it.getBoolean("isEdit")
                isTableMode = it.getBoolean("is_table_line_item")
                rowIndex = it.getInt("row_index")
            }
            attachView(this@CustomRecordFragment)
        }

        // Both system back and the toolbar navigation icon go through the exit confirmation
        // (EmailMultiActionClickListener kind 5), so leaving the screen follows a single path.
        requireActivity().onBackPressedDispatcher.addCallback(this) { EmailMultiActionClickListener(this@CustomRecordFragment, 5).onClick(null) }

        binding?.footerInclude?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { EmailMultiActionClickListener(this@CustomRecordFragment, 5).onClick(it) }
            // Every toolbar menu click goes to SaveMenuItemListener and is reported as handled.
            setOnMenuItemClickListener {
                SaveMenuItemListener(this@CustomRecordFragment).onMenuItemClick(it)
                true
            }
        }

        updateMenu()

        if (savedInstanceState != null) {
            // Restoring moduleName here, before the check below, lets a recreated screen with a
            // known module skip the network request and render from the database.
            mPresenter.moduleName = savedInstanceState.getString("module")
            // Initialize the attachment handler if it was initialized before the state was saved
            if (savedInstanceState.getBoolean("is_attachment_cf_handler_initialized", false)) {
                initAttachmentHandler(savedInstanceState)
            }
        }

        // A fetch happens only when the module name is unknown outside table mode; table mode
        // always renders from local tables. The record_id parameter is added only when there is an
        // id, so recordId "42" gives "&record_id=42".
        if (mPresenter.moduleName.isNullOrBlank()) {
            if (!mPresenter.isTableMode) {
                ApiRequestHelper.sendRequest(
                    controller = mPresenter.mAPIRequestController,
                    requestId = 125,
                    additionalParams = if (mPresenter.recordId.isNullOrBlank()) "" else "&record_id=${mPresenter.recordId}",
                    dataHash = hashMapOf("entity" to mPresenter.entity),
                    module = mPresenter.entity
                )
                // Shown through the presenter's view reference, which attachView set to this
                // fragment.
                mPresenter.mView?.showProgressBar(true)
            } else {
                setupCustomFields()
            }
        } else {
            setupCustomFields()
        }

        // App Analytics - Screen Tracking.
        val hasUserPermitted = BaseAppDelegate.getInstance()?.isDiagnosticsPermitted ?: false
        // Screen tracking runs only when the app delegate reports that diagnostics are permitted;
        // a missing delegate counts as not permitted.
        if (hasUserPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_cm_record")
        }
    }

    override fun onDestroyView() {
        // The binding is cleared and the presenter detached before super, so later presenter
        // callbacks cannot touch the destroyed views.
        binding = null
        mPresenter.detachView()

        // App Analytics - Screen Tracking.
        val hasUserPermitted = BaseAppDelegate.getInstance()?.isDiagnosticsPermitted ?: false
        if (hasUserPermitted) {
            ZAnalyticsGraph.a().e("create_cm_record")
            DebugLogger.a(DebugLogger.a)
        }

        super.onDestroyView()
    }

    /**
     * Exactly one of the progress layout and the scroll view is visible after each call.
     */
    override fun showProgressBar(showProgress: Boolean) {
        if (showProgress) {
            binding?.headerInclude?.root?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.headerInclude?.root?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    override fun showToast(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun setupCustomFields() {
        // The title depends on two flags. Table mode uses the add-item or edit-item strings;
        // otherwise the module name is formatted into the new or edit string.
        binding?.footerInclude?.label?.text = if (mPresenter.isTableMode) {
            if (mPresenter.isEdit) getString(R.string.zohoinvoice_android_invoice_edititem_title)
            else getString(R.string.zohoinvoice_android_invoice_additem_title)
        } else {
            if (mPresenter.isEdit) getString(R.string.zb_edit_module, mPresenter.moduleName)
            else getString(R.string.zb_new_module, mPresenter.moduleName)
        }

        val customFields = if (mPresenter.isTableMode) {
            // Editing a row reads its saved values from cm_row_values filtered by row_index;
            // adding a row reads the table's field definitions from cm_table_fields.
            val tableFields = if (mPresenter.isEdit) {
                CommonDatabaseAccessor.query(
                    mPresenter.mDataBaseAccessor,
                    "cm_row_values",
                    null,
                    null,
                    null,
                    null,
                    mPresenter.entity,
                    hashMapOf("row_index" to mPresenter.rowIndex)
                )
            } else {
                CommonDatabaseAccessor.query(
                    mPresenter.mDataBaseAccessor,
                    "cm_table_fields",
                    null,
                    null,
                    null,
                    null,
                    mPresenter.entity
                )
            }

            val tempFields = CommonDatabaseAccessor.query(
                mPresenter.mDataBaseAccessor,
                "cf_temp_table_line_item", null, null,
                null, null, mPresenter.entity
            )

            // Values held in cf_temp_table_line_item are laid over matching fields by
            // customfield_id. For example, a table field with id X and a temp field X whose value
            // is "5" ends with value "5"; fields with no match keep what they had.
            if (StringUtils.isNotEmpty(tempFields)) {
                (tableFields as ArrayList<CustomField>?)?.forEach { field ->
                    val tempField = (tempFields as ArrayList<CustomField>?)?.find { it.customfield_id == field.customfield_id }
                    if (tempField != null) {
                        field.value = tempField.value
                        field.value_formatted = tempField.value_formatted
                        field.file_type = tempField.file_type
                        field.ms_value = tempField.ms_value
                    }
                }
            }

            tableFields
        } else {
            CommonDatabaseAccessor.query(
                mPresenter.mDataBaseAccessor,
                "custom_fields", null, null,
                null, null, mPresenter.entity
            )
        }

        // A renderer is built only for a non-empty result, and its root is the custom_fields
        // layout looked up through the activity.
        if (!customFields.isNullOrEmpty() && customFields.size > 0) {
            customFieldsManager = CustomFieldRenderer(
                customFields as ArrayList<CustomField>,
                mActivity
            ).apply {
                customFieldCoupler = this@CustomRecordFragment
                rootView = mActivity.findViewById<LinearLayout>(R.id.custom_fields)
                mandatorySymbolStyle = "mandatory_symbol_after_label"
                lookupTextColor = R.color.common_value_color
                renderFields()
            }
        }
    }

    override fun handleNetworkError(errCode: Int, message: String?) {
        mActivity.handleNetworkError(errCode, message)
    }

    override fun onFieldValueChanged(fieldID: Int, tableEntity: String) {
        // Deletes the row identified by entity and row_index from cm_row_values, then redraws the
        // table from cm_table_values.
        val where = HashMap<String, Any?>()
            .apply {
                put("entity", tableEntity)
                put("row_index", fieldID)
            }
        mPresenter.mDataBaseAccessor.clearRowsInTable(
            "cm_row_values",
            ProviderContracts.CMTableFieldValuesEntry.CONTENT_URI, "", where
        )

        refreshTableFields(tableEntity)
    }

    /**
     * Opens another instance of this screen in table mode for row fieldID, passing isExpanded as
     * isEdit; focus and the keyboard are cleared first.
     */
    override fun onFieldToggled(fieldID: Int, tableEntity: String, isExpanded: Boolean) {
        KeyboardUtils.clearFocusAndHideKeyboard(mActivity, null)

        val bundle = Bundle().apply {
            putString("entity", "custom_modules_records")
            putString("sub_module", tableEntity)
            putInt("row_index", fieldID)
            putBoolean("is_table_line_item", true)
            putBoolean("isEdit", isExpanded)
        }
        openModuleWithDefaults("custom_modules_records", bundle, launcher = tableLineItemLauncher)
    }

    /**
     * The position of the first field whose api_name equals tableEntity is also used as the child
     * position in rootView, so the redraw relies on each field taking one child in list order. It
     * returns early when no field matches.
     */
    fun refreshTableFields(tableEntity: String) {
        customFieldsManager?.let {
            val tableValues = CommonDatabaseAccessor.query(
                mPresenter.mDataBaseAccessor,
                "cm_table_values", null, null,
                null, null, tableEntity
            )
            val index = it.customFields.indexOfFirst { field -> field.api_name == tableEntity }
            if (index == -1) return

            val field = it.customFields.find { field -> field.api_name == tableEntity }
            field?.table_values = tableValues as ArrayList<Any>?

            val linearLayout = it.rootView.getChildAt(index) as LinearLayout
            it.renderLineItems(linearLayout, field?.table_values, tableEntity)
        }
    }

    override fun onFieldSelected(fieldID: Int, customFieldId: String) {
        // The field index and id are wrapped in a bundle and passed to initAttachmentHandler the
        // same way a saved state would be.
        Bundle().apply {
            putInt("attachment_custom_field_index", fieldID)
            putString("attachment_custom_field_id", customFieldId)
            initAttachmentHandler(this)
        }
    }

    override fun onDestroy() {
        // The handler is disposed when the fragment is destroyed, not when its view is, because it
        // is created outside the view lifecycle.
        attachmentCustomFieldHandler?.dispose()
        super.onDestroy()
    }

    override fun onAttachmentSelected(index: Int, documentID: String, documentName: String, fileType: String) {
        customFieldsManager?.onAttachmentSelected(index, documentID, documentName, fileType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Field values are written to the database rather than the bundle. Table mode writes to
        // cf_temp_table_line_item, which setupCustomFields lays over the row; otherwise it writes
        // to custom_fields, which setupCustomFields reads back.
        customFieldsManager?.let { manager ->
            val values = manager.collectFieldValues()
            if (mPresenter.isTableMode) {
                CommonDatabaseAccessor.saveFields(
                    mPresenter.mDataBaseAccessor, "cf_temp_table_line_item",
                    values, mPresenter.entity
                )
            } else {
                CommonDatabaseAccessor.saveFields(
                    mPresenter.mDataBaseAccessor, "custom_fields",
                    values, mPresenter.entity
                )
            }
        }

        attachmentCustomFieldHandler?.saveState(outState)
        // The saved module name lets onViewCreated skip the network fetch after recreation.
        outState.putString("module", mPresenter.moduleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 46 is forwarded to the attachment handler; any other code gets just
        // the base handling.
        if (requestCode == 46) {
            attachmentCustomFieldHandler?.handleFileResult(resultCode, data)
        }
    }
}
