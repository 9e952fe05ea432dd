/*
 * Holds the announcement API client and the database accessor that are injected into the home
 * screen's data layer.
 */
package com.zoho.invoice.modules.home.viewmodel

import database.DatabaseAccessor
import javax.inject.Inject
import app.meta.api.MetaAnnouncementApi

class HomeRepository @Inject constructor(
    val apiService: MetaAnnouncementApi,
    val mDBAccessor: DatabaseAccessor,
)
