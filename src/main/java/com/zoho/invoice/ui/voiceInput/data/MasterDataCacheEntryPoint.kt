package com.zoho.invoice.ui.voiceInput.data

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Entry point of the voice-input master data into the singleton graph; it declares no accessors. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MasterDataCacheEntryPoint
