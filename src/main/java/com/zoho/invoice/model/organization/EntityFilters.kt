package com.zoho.invoice.model.organization

import java.io.Serializable

/** The views of one module's list, by section: favourites, default, created by me, shared with me. */
class EntityFilters : Serializable {
    var favorites: ArrayList<Filter>? = null
    var default_filters: ArrayList<Filter>? = null
    var created_by_me: ArrayList<Filter>? = null
    var shared_with_me: ArrayList<Filter>? = null

    /** The approval views that some modules (purchase requests) carry beside their own. */
    var approval: EntityFilters? = null
}
