// Stand-in for GoogleSignInClient (SDK, not served here): sign-in Intent, sign-out, silent sign-in (a3.b_2, signin.SignInClient).
package a3;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import errors.ApiRequestException;
import com.google.android.gms.tasks.Task;
import tasks.BackgroundTaskImpl;
import signin.SignInHelper;

public class SignInClient
{
    public final Activity activity;
    public final GoogleSignInOptions options;

    public SignInClient(Activity activity, GoogleSignInOptions options)
    {
        this.activity = activity;
        this.options = options;
    }

    /** getSignInIntent: a plain Intent the app starts for result. */
    public Intent e()
    {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** signOut. */
    public Task<Void> f()
    {
        SignInHelper.account = null;
        return new BackgroundTaskImpl<>(null, null);
    }

    /** the last signed-in account, else a failure (4: sign-in required). */
    public Task<GoogleSignInAccount> silentSignIn()
    {
        if (SignInHelper.account == null)
        {
            return new BackgroundTaskImpl<>(null, new ApiRequestException(4));
        }
        return new BackgroundTaskImpl<>(SignInHelper.account, null);
    }
}
