// Stand-in for Games (SDK, not served here): the games scope and the games options of an account.
package r3;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public class Games
{
    public static final Scope a = new Scope("https://www.googleapis.com/auth/games_lite");

    public static GoogleSignInAccount c(GoogleSignInAccount account)
    {
        return account;
    }
}
