// Stand-in for GoogleSignInAccount (SDK, not served here): a signed-in Google account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount
{
    public final String email;

    public GoogleSignInAccount(String email)
    {
        this.email = email;
    }
}
