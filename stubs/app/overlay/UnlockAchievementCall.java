// Stand-in for the Play Games unlock-achievement call (SDK, not served here): records the id.
package app.overlay;

import com.google.android.gms.common.api.GoogleApi;

import e3.RemoteCall;

public class UnlockAchievementCall implements RemoteCall
{
    public final String id;

    public UnlockAchievementCall(String id)
    {
        this.id = id;
    }

    public Object a(GoogleApi api)
    {
        f4.AchievementsApiClient.unlocked.add(id);
        return null;
    }
}
