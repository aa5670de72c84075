// Stand-in for AchievementsClientImpl (SDK, not served here): Play Games achievements (f4.n).
package f4;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.games.AchievementsClient;

public class AchievementsApiClient extends GoogleApi implements AchievementsClient
{
    /** Ids of the unlocked achievements (the server's record, shared by every client). */
    public static final List<String> unlocked = new ArrayList<>();

    public AchievementsApiClient(Activity activity)
    {
        super(activity);
    }
}
