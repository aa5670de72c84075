// Stand-in for AnnotatedData (SDK, not served here): a Play Games result holder (games.DataResult).
package r3;

public class b_2<T>
{
    public final T a;

    public b_2(T data)
    {
        this.a = data;
    }
}
