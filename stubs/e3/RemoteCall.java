// Stand-in for RemoteCall (SDK, not served here): the body of a Play Games call; returns the Task's result.
package e3;

import com.google.android.gms.common.api.GoogleApi;

public interface RemoteCall
{
    Object a(GoogleApi api);
}
