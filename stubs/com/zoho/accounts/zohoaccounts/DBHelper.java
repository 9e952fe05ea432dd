// Stand-in for the sign-in SDK's account database (com.zoho.accounts, not to be had): reads the
// accounts of the local account store that IAMOAuth2SDKImpl keeps.
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import java.util.List;

public class DBHelper {
    private static DBHelper instance;
    private final Context context;

    private DBHelper(Context context) {
        this.context = context;
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public List<UserData> getAllUsers() {
        return IAMOAuth2SDKImpl.getInstance(context).storedUsers();
    }
}
