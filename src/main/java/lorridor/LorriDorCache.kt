package lorridor

import com.zoho.invoice.modules.common.metafields.MetaFieldsHelper
import com.zoho.invoice.modules.common.metafields.MetafieldEntry

/**
 * The metafield rows built for the contact details screen, kept per set of registration details
 * so that rebinding the same contact builds them once; the screen clears it when its view goes.
 */
object LorriDorCache {
    val cache: HashMap<Map<String, String>, List<MetafieldEntry>>
        get() = MetaFieldsHelper.rowsCache
}
