/*
 * Stores the remove icon as a reusable composable lambda value.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.Composable

val removeIconLambda: @Composable () -> Unit = { RemoveIconContent() }
