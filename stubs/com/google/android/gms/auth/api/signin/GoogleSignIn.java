// Stand-in for GoogleSignIn (SDK, not served here): the last signed-in account (a3.a_2, GoogleSignInHelper, AccountHelper).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import tasks.BackgroundTaskImpl;

public class GoogleSignIn
{
    /** A sign-in result Intent carries an account as this String extra (the account's email). */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /** The last signed-in account; none until a result Intent carries one. */
    public static GoogleSignInAccount account;

    public static GoogleSignInAccount getLastSignedInAccount(Context context)
    {
        return account;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
    {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (email == null)
        {
            // 12501: sign-in cancelled.
            return new BackgroundTaskImpl<>(null, new ApiException(12501));
        }
        account = new GoogleSignInAccount(email);
        return new BackgroundTaskImpl<>(account, null);
    }
}
