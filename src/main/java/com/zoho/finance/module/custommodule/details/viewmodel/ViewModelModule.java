/*
 * Declares an empty Hilt module installed in the view-model component, so it adds no bindings
 * there.
 */
package com.zoho.finance.module.custommodule.details.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelModule {
}
