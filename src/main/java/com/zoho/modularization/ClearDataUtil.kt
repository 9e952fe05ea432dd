package com.zoho.modularization

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Holds the singleton-graph entry point of the clear-data flow. */
object ClearDataUtil {
    /** Entry point of the clear-data flow; it declares no accessors. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ClearDataEntryPoint
}
