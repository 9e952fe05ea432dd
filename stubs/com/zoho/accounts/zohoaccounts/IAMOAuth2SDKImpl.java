// Stand-in for the sign-in SDK's implementation (com.zoho.accounts, not to be had): a local
// account store on this machine, kept in the shared preferences "iam_local_account". Signing in
// creates the local account when there is none (named by the login_id login parameter, else
// user@localhost), issues a fresh random access token and makes the account the current user.
// The account's base domain (where the app's service URLs point) is the store's "base_domain"
// setting, "localhost" unless set: this machine.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IAMOAuth2SDKImpl extends IAMOAuth2SDK {
    static final String STORE = "iam_local_account";
    static final String DEFAULT_EMAIL = "user@localhost";
    static final String DEFAULT_BASE_DOMAIN = "localhost";

    private static IAMOAuth2SDKImpl sdk;

    /** The signed-in user, or null. */
    public static UserData m;
    /** The callback of the web session under way. */
    public static IAMTokenCallback n;
    /** Told when the SDK's native part fails to load; the stand-in has none. */
    public static AbiErrorCallback q;

    public interface AbiErrorCallback {
        void onAbiError();
    }

    /** The application context. */
    public final Context d;

    private IAMOAuth2SDKImpl(Context context) {
        Context app = context.getApplicationContext();
        d = app != null ? app : context;
        m = loadSignedInUser();
    }

    public static synchronized IAMOAuth2SDKImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application (a fresh process) reads its own account store.
        if (sdk == null || (app != null && sdk.d != app)) {
            sdk = new IAMOAuth2SDKImpl(context);
        }
        return sdk;
    }

    /** The store made by getInstance; null before. */
    static IAMOAuth2SDKImpl current() {
        return sdk;
    }

    /** Makes [user] the current user. */
    public static void j0(UserData user) {
        m = user;
    }

    /** The current user, as seen through an instance. */
    public UserData getM() {
        return m;
    }

    private SharedPreferences store() {
        return d.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    @Override
    public void init(String scope, String channel) {
        if (IAMConfig.Builder.a == null) {
            IAMConfig.Builder.a = new IAMConfig.Builder();
        }
    }

    @Override
    public void u(List<ZIAMLoginModel> loginModels, EnvironmentType environment) {
        IAMConfig.p.n = new ArrayList<>(loginModels);
        IAMConfig.p.o = loginModels.isEmpty() ? null : loginModels.get(0);
    }

    @Override
    public void m(Activity activity, IAMTokenCallback callback) {
        signIn(activity, callback);
    }

    @Override
    public void p(Activity activity, IAMTokenCallback callback) {
        signIn(activity, callback);
    }

    @Override
    public void n(Activity activity, IAMTokenCallback callback) {
        signIn(activity, callback);
    }

    private void signIn(Activity activity, IAMTokenCallback callback) {
        if (activity != null && activity.isFinishing()) {
            callback.c(IAMErrorCodes.activity_closing);
            return;
        }
        callback.d();
        SharedPreferences prefs = store();
        String email = prefs.getString("email", null);
        if (email == null) {
            email = loginId();
        }
        String zuid = prefs.getString("zuid", null);
        if (zuid == null) {
            zuid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L));
        }
        String name = prefs.getString("name", email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
        String token = UUID.randomUUID().toString().replace("-", "");
        DCLData dcl = dcl();
        prefs.edit()
                .putString("zuid", zuid)
                .putString("email", email)
                .putString("name", name)
                .putString("token", token)
                .putBoolean("signed_in", true)
                .apply();
        m = new UserData(zuid, name, email, dcl);
        callback.b(new IAMToken(token, IAMErrorCodes.OK));
    }

    /** The login id the app passed in its login parameters, else the default account. */
    private static String loginId() {
        ZIAMLoginModel model = IAMConfig.p.o;
        Map<String, String> params = model != null ? model.c : null;
        String id = params != null ? params.get("login_id") : null;
        return id != null && !id.isEmpty() ? id : DEFAULT_EMAIL;
    }

    private DCLData dcl() {
        return new DCLData(store().getString("base_domain", DEFAULT_BASE_DOMAIN), "", false);
    }

    private UserData loadSignedInUser() {
        SharedPreferences prefs = store();
        if (!prefs.getBoolean("signed_in", false)) {
            return null;
        }
        return new UserData(prefs.getString("zuid", ""), prefs.getString("name", ""), prefs.getString("email", ""),
                dcl());
    }

    @Override
    public boolean isUserSignedIn() {
        return m != null && store().getBoolean("signed_in", false);
    }

    @Override
    public boolean k() {
        return isUserSignedIn();
    }

    @Override
    public boolean j() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public UserData getCurrentUser() {
        return m;
    }

    @Override
    public IAMToken e(UserData user) {
        SharedPreferences prefs = store();
        String token = prefs.getString("token", null);
        if (user == null || !isUserSignedIn() || token == null || !user.h.equals(prefs.getString("zuid", null))) {
            return new IAMToken(null, IAMErrorCodes.no_user);
        }
        return new IAMToken(token, IAMErrorCodes.OK);
    }

    @Override
    public void a(UserData user, IAMTokenCallback callback) {
        IAMToken token = e(user);
        if (token.c == IAMErrorCodes.OK) {
            callback.b(token);
        } else {
            callback.c(token.c);
        }
    }

    @Override
    public void c(SilentVerificationConfigs configs, UserData user, boolean fromPush, EnhanceTokenCallback callback) {
        IAMToken token = e(user);
        if (token.c == IAMErrorCodes.OK) {
            callback.a(token);
        } else {
            callback.b(token);
        }
    }

    /** Closes the account of [user]: the local account is removed and nobody stays signed in. */
    void closeAccount(UserData user) {
        SharedPreferences prefs = store();
        if (user != null && user.h.equals(prefs.getString("zuid", null))) {
            prefs.edit().clear().apply();
        }
        m = null;
    }

    @Override
    public void refreshAccounts() {
        m = loadSignedInUser();
    }

    /** Signs the current user out: the account stays in the store, signed out and without its token. */
    @Override
    public void logout(OnLogoutListener listener) {
        store().edit().remove("token").putBoolean("signed_in", false).commit();
        m = null;
        listener.b();
    }

    /** Signs in another account: the local store has one, so this signs it in for the pending callback. */
    public void addNewAccount(Activity activity) {
        IAMTokenCallback callback = n;
        signIn(activity, callback != null ? callback : new IAMTokenCallback() {
            @Override
            public void b(IAMToken token) {
            }

            @Override
            public void c(IAMErrorCodes error) {
            }
        });
    }

    /** No account management screen here. */
    public boolean canManageAccounts() {
        return false;
    }

    /** The accounts of the store: the local one once it has signed in. */
    List<UserData> storedUsers() {
        SharedPreferences prefs = store();
        List<UserData> users = new ArrayList<>();
        String zuid = prefs.getString("zuid", null);
        if (zuid != null) {
            users.add(new UserData(zuid, prefs.getString("name", ""), prefs.getString("email", ""), dcl()));
        }
        return users;
    }

    /** WeChat sign-in: signs the local account in, as m(). */
    public void presentWeChatLogin(Activity activity, IAMTokenCallback callback) {
        signIn(activity, callback);
    }

    /** Goes on to the login once the privacy policy is accepted. */
    public void proceedToLogin(Activity activity, IAMTokenCallback callback) {
        if (callback == null) {
            addNewAccount(activity);
        } else {
            signIn(activity, callback);
        }
    }
}
