package com.zoho.invoice.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the fragments that may be hosted by any activity: mActivity is the hosting activity, set
 * when the fragment is attached.
 */
public abstract class SimpleBaseFragment extends Fragment {

    private FragmentActivity mActivity;

    public FragmentActivity getMActivity() {
        return mActivity;
    }

    public void setMActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }
}
