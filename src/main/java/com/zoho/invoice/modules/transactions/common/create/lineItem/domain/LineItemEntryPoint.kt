package com.zoho.invoice.modules.transactions.common.create.lineItem.domain

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Entry point of the line-item builder into the singleton graph; it declares no accessors. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LineItemEntryPoint
