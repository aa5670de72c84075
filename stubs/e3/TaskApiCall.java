// Stand-in for TaskApiCall (SDK, not served here): a Play Games call and its method key, with its Builder (e3.q_2, e3.q_2.a_2).
package e3;

public class TaskApiCall
{
    public final RemoteCall a;
    public final int d;

    public TaskApiCall(RemoteCall call, int methodKey)
    {
        this.a = call;
        this.d = methodKey;
    }

    public static class Builder<T>
    {
        public RemoteCall a;
        public int d;

        public TaskApiCall a()
        {
            return new TaskApiCall(a, d);
        }
    }
}
