/*
 * Hilt entry point installed in the fragment component for ExpenseDetailsFragment.
 */
package com.zoho.invoice.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ExpenseDetailsFragment.class)
@GeneratedEntryPoint
public interface ExpenseDetailsFragmentEntryPoint {

    /**
     * Hilt-generated code calls this to inject dependencies into the given fragment instance.
     */
    void inject(ExpenseDetailsFragment expenseDetailsFragment);
}
