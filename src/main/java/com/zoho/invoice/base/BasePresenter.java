package com.zoho.invoice.base;

import android.content.SharedPreferences;

import com.zoho.invoice.clientapi.core.ZIApiController;

import database.DatabaseAccessor;

/**
 * Base of the screens' presenters. It holds the attached view and the request controller, the local
 * database accessor and the preferences that the presenter works with; the screen sets them before it
 * uses the presenter. A view is attached while its screen shows and detached when the screen's view
 * goes away, so responses that arrive later find no view. The fields are public, under the names the
 * presenters and their screens read.
 */
public abstract class BasePresenter<V> {

    public V mView;

    public ZIApiController mAPIRequestController;

    public DatabaseAccessor mDataBaseAccessor;

    public SharedPreferences mSharedPreference;

    public V getMView() {
        return mView;
    }

    public void setMView(V view) {
        mView = view;
    }

    public ZIApiController getMAPIRequestController() {
        return mAPIRequestController;
    }

    public void setMAPIRequestController(ZIApiController apiRequestController) {
        mAPIRequestController = apiRequestController;
    }

    public DatabaseAccessor getMDataBaseAccessor() {
        return mDataBaseAccessor;
    }

    public void setMDataBaseAccessor(DatabaseAccessor dataBaseAccessor) {
        mDataBaseAccessor = dataBaseAccessor;
    }

    public SharedPreferences getMSharedPreference() {
        return mSharedPreference;
    }

    public void setMSharedPreference(SharedPreferences sharedPreference) {
        mSharedPreference = sharedPreference;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
