/*
 * Holds one picked suggestion as an id with its display text.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.domain.model

import java.io.Serializable

data class AutoCompleteResult(val id: String, val text: String) : Serializable
