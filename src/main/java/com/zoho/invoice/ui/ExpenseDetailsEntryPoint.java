/*
 * Hilt entry point installed in the activity component for ExpenseDetailsActivity. It declares no
 * methods of its own.
 */
package com.zoho.invoice.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ExpenseDetailsActivity.class)
@GeneratedEntryPoint
public interface ExpenseDetailsEntryPoint {
}
