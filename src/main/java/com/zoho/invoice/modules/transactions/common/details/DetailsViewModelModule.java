/*
 * Empty Dagger module installed in the Hilt ViewModel component, adding no bindings.
 */
package com.zoho.invoice.modules.transactions.common.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class DetailsViewModelModule {
}
