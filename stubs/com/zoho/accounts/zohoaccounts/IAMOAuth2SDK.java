// Stand-in for the sign-in SDK's entry point (com.zoho.accounts, not to be had). No sign-in
// service is reached: IAMOAuth2SDKImpl keeps a local account store on this machine; presenting
// the login signs its account in and hands the callback the token that requests carry.
// Members keep the names the app calls them by.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs;
import java.util.List;

public abstract class IAMOAuth2SDK {
    /** Accessor the app reaches the SDK through: IAMOAuth2SDK.a.a(context). */
    public static final Accessor a = new Accessor();

    public static final class Accessor {
        public IAMOAuth2SDK a(Context context) {
            return IAMOAuth2SDKImpl.getInstance(context);
        }
    }

    public static IAMOAuth2SDK a(Context context) {
        return IAMOAuth2SDKImpl.getInstance(context);
    }

    public static IAMOAuth2SDK getInstance(Context context) {
        return IAMOAuth2SDKImpl.getInstance(context);
    }

    /** Outcome of a sign-out: a() when it failed, b() when it went through. */
    public interface OnLogoutListener {
        void a();

        void b();
    }

    /** Sets up the SDK with the access scope and the app's channel name. */
    public abstract void init(String scope, String channel);

    /** Sets the login models (one per data centre offered) and the environment. */
    public abstract void u(List<ZIAMLoginModel> loginModels, EnvironmentType environment);

    /** Presents the login: signs the local account in and hands [callback] its token. */
    public abstract void m(Activity activity, IAMTokenCallback callback);

    /** Presents the sign-up: creates the local account when there is none, then as m(). */
    public abstract void p(Activity activity, IAMTokenCallback callback);

    /** Google sign-in: signs the local account in, as m(). */
    public abstract void n(Activity activity, IAMTokenCallback callback);

    public abstract boolean isUserSignedIn();

    /** Whether a user is signed in (for widgets). */
    public abstract boolean k();

    /** Whether the device looks rooted. */
    public abstract boolean j();

    public abstract UserData getCurrentUser();

    /** The token of [user], fetched at once; its status tells a failure. */
    public abstract IAMToken e(UserData user);

    /** Asks for more access for [user]: the callback gets the user's token. */
    public abstract void a(UserData user, IAMTokenCallback callback);

    /** Silent verification of [user]. */
    public abstract void c(SilentVerificationConfigs configs, UserData user, boolean fromPush, EnhanceTokenCallback callback);

    /** Reloads the signed-in user from the account store. */
    public abstract void refreshAccounts();

    /** Signs the current user out (the next start asks for the sign-in again); [listener] hears the outcome. */
    public abstract void logout(OnLogoutListener listener);

    /** Presents the login screen: as m(). */
    public void presentLoginScreen(Activity activity, IAMTokenCallback callback) {
        m(activity, callback);
    }
}
