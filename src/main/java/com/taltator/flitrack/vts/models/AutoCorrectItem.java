/*
 * Holds a user id, user name and password, and enforces non-null values for all three. Kotlin's
 * Intrinsics checks in the constructor and in each setter throw on null, so the getters never
 * return null.
 */
package com.taltator.flitrack.vts.models;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCorrectItem {
    private String password;
    private String userId;
    private String userName;

    /**
     * Parameter order is userId, userName, password, which differs from the field declaration
     * order.
     */
    public AutoCorrectItem(String userId, String userName, String password) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        this.userId = userId;
        this.userName = userName;
        this.password = password;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setPassword(String password) {
        // The "<set-?>" text is the parameter name reported in the null-parameter exception
        // message.
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }
}
