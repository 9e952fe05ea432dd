/*
 * Holds the injected DatabaseAccessor through which customized list columns are saved.
 */
package com.zoho.invoice.modules.common.list.customization

import database.DatabaseAccessor
import javax.inject.Inject

class EntityListColumnRepository @Inject constructor(
    val mDatabaseAccessor: DatabaseAccessor
)
