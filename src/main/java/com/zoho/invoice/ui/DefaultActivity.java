package com.zoho.invoice.ui;

import android.content.res.Resources;
import android.os.Bundle;

import com.zoho.invoice.base.BaseActivity;

/**
 * Base of the older form screens: a BaseActivity that keeps its resources in appResources once it is
 * created.
 */
public abstract class DefaultActivity extends BaseActivity {

    protected Resources appResources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appResources = getResources();
    }
}
