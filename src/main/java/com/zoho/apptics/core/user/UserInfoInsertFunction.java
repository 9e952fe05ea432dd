/*
 * Adapts a user insert to a Kotlin Function1 whose single argument is the coroutine Continuation.
 * This lets the stored dao and user info be passed wherever a one-argument suspend lambda is
 * expected. invoke delegates to UserDao.DefaultImpls.insertUser and returns whatever it returns.
 */
package com.zoho.apptics.core.user;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UserInfoInsertFunction implements Function1 {
    public final UserDao_Impl userDao;
    public final AppticsUserInfo userInfo;

    public UserInfoInsertFunction(UserDao_Impl userDao_Impl, AppticsUserInfo appticsUserInfo) {
        this.userDao = userDao_Impl;
        this.userInfo = appticsUserInfo;
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        UserDao_Impl userDao_Impl = this.userDao;
        AppticsUserInfo appticsUserInfo = this.userInfo;
        // getClass() forces a NullPointerException here if the dao is null, before delegating.
        userDao_Impl.getClass();
        return UserDao.DefaultImpls.insertUser(userDao_Impl, appticsUserInfo, continuation);
    }
}
