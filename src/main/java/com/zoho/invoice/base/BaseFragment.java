package com.zoho.invoice.base;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the app's fragments. mActivity is the hosting screen, set when the fragment is attached to a
 * BaseActivity; it gives the fragments the screen's progress dialog, error display and keyboard helpers.
 */
public abstract class BaseFragment extends Fragment {

    private BaseActivity mActivity;

    public BaseActivity getMActivity() {
        return mActivity;
    }

    /** The hosting screen, as the timer and expense screens name it. */
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setMActivity(BaseActivity activity) {
        mActivity = activity;
    }

    /** Hides the soft keyboard of the hosting screen. */
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard(null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    /**
     * Sets up the screen's toolbar. A top-level screen of the home shell (isTopLevel) gets no back
     * arrow; any other screen gets one that goes back as the system back does.
     */
    public void setupToolbar(Toolbar toolbar, boolean isTopLevel) {
        if (toolbar == null) {
            return;
        }
        if (isTopLevel) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_zb_back);
            toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        }
    }

    /**
     * Runs the action of a user's tap unless the organisation is the demo one: there the hosting
     * screen shows the sign-up sheet instead and the action does not run.
     */
    public static void checkForDemoOrgAndProceed(BaseFragment fragment, Function0<?> proceed) {
        fragment.getMActivity().checkForDemoOrgAndProceed(true, () -> {
            proceed.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * As checkForDemoOrgAndProceed, with the fragment handed to the action.
     */
    public static <F extends BaseFragment> void runOnFragment(F fragment, Function1<? super F, ?> action) {
        checkForDemoOrgAndProceed(fragment, () -> action.invoke(fragment));
    }

    public static void performAction(BaseFragment fragment, Function0<?> proceed) {
        checkForDemoOrgAndProceed(fragment, proceed);
    }

    public static void runAction(BaseFragment fragment, Function0<?> proceed) {
        checkForDemoOrgAndProceed(fragment, proceed);
    }

    public static void runDeferredAction(BaseFragment fragment, Function0<?> proceed) {
        checkForDemoOrgAndProceed(fragment, proceed);
    }

    public static void runWithFragment(BaseFragment fragment, Function0<?> proceed) {
        checkForDemoOrgAndProceed(fragment, proceed);
    }

    public static void showComponentAction(BaseFragment fragment, Function0<?> proceed) {
        checkForDemoOrgAndProceed(fragment, proceed);
    }

    public static void showConfirmationDialog(BaseFragment fragment, Function0<?> proceed) {
        checkForDemoOrgAndProceed(fragment, proceed);
    }

    public static void showDialog(BaseFragment fragment, Function0<?> proceed) {
        checkForDemoOrgAndProceed(fragment, proceed);
    }
}
