// Stand-in for GamesClientImpl (SDK, not served here): the Play Games client for popups.
package f4;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;

public class GamesApiClient extends GoogleApi
{
    public GamesApiClient(Activity activity, GoogleSignInAccount account)
    {
        super(activity);
    }
}
