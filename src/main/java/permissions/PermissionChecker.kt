package permissions

import android.content.Context
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.provider.ProviderContracts

/**
 * Reads the user's role permissions that EntityDataSaver stores in the permissions table, one row
 * per entity ("invoice", "plan_permission" ...) of the current organization. An entity with no
 * stored row is allowed, as the rows are written only for the modules the role lists.
 */
object PermissionChecker {

    private const val TASK_ENTITY = "task_permission"

    // The flags of the entity's row, or null when no row is stored for it.
    private fun readFlags(context: Context?, entity: String?): Map<String, Boolean>? {
        if (context == null || entity.isNullOrEmpty()) return null
        val cursor = try {
            context.contentResolver.query(
                ProviderContracts.Permissions.CONTENT_URI,
                null,
                "companyID=? AND entity=?",
                arrayOf(CompanyUtil.getCompanyId(), entity),
                null
            )
        } catch (e: Exception) {
            null
        } ?: return null
        cursor.use {
            if (!it.moveToFirst()) return null
            val flags = HashMap<String, Boolean>()
            // A flag is 1 or 0, kept as text where the provider stores its values as text.
            for (index in 0 until it.columnCount) {
                flags[it.getColumnName(index)] = it.getString(index) == "1"
            }
            return flags
        }
    }

    private fun isAllowed(context: Context?, entity: String?, vararg keys: String): Boolean {
        val flags = readFlags(context, entity) ?: return true
        return flags["full_access"] == true || keys.any { flags[it] == true }
    }

    fun checkAccess(context: Context?, entity: String?): Boolean =
        isAllowed(context, entity, "can_access", "can_view", "can_create", "can_edit", "can_delete")

    fun checkView(context: Context?, entity: String?): Boolean = isAllowed(context, entity, "can_view")

    fun checkCreate(context: Context?, entity: String?): Boolean = isAllowed(context, entity, "can_create")

    fun checkUse(context: Context?, entity: String?): Boolean =
        isAllowed(context, entity, "can_view", "can_create")

    fun checkPermission(context: Context?, entity: String?): Boolean = checkView(context, entity)

    // A sub permission is a flag of the entity's row, such as "statement" of "customer_permission".
    fun checkSubPermission(context: Context?, entity: String?, subPermission: String): Boolean =
        isAllowed(context, entity, subPermission)

    // A name that is itself a flag ("can_view" ...) is read from the task permissions.
    fun hasPermission(context: Context?, name: String?): Boolean {
        return if (name != null && name.startsWith("can_")) {
            isAllowed(context, TASK_ENTITY, name)
        } else {
            checkView(context, name)
        }
    }

    /** Whether the role lets the user see the entity's records (the task helpers take this answer). */
    fun getPermission(context: Context?, entity: String?): Boolean = checkView(context, entity)

    fun getModulePermission(context: Context?, entity: String?): Boolean = checkAccess(context, entity)

    fun hasModulePermission(context: Context?, entity: String?, subPermission: String = "can_view"): Boolean =
        isAllowed(context, entity, subPermission)

    fun hasEditPermission(context: Context?, entity: String?): Boolean = isAllowed(context, entity, "can_edit")

    fun hasDeletePermission(context: Context?, entity: String?): Boolean = isAllowed(context, entity, "can_delete")
}
