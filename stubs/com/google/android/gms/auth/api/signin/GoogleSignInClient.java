// Stand-in for GoogleSignInClient (SDK, not served here): sign-in Intent, sign-out, silent sign-in (a3.b_2, signin.SignInClient).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import tasks.BackgroundTaskImpl;

public class GoogleSignInClient
{
    public final Activity activity;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options)
    {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent()
    {
        // Carries no options, unlike Play services, whose sign-in Intent holds the configured
        // GoogleSignInOptions.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut()
    {
        GoogleSignIn.account = null;
        return new BackgroundTaskImpl<>(null, null);
    }

    /** the last signed-in account, else a failure (4: sign-in required). */
    public Task<GoogleSignInAccount> silentSignIn()
    {
        if (GoogleSignIn.account == null)
        {
            return new BackgroundTaskImpl<>(null, new ApiException(4));
        }
        return new BackgroundTaskImpl<>(GoogleSignIn.account, null);
    }
}
