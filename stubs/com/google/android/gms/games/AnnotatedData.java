// Stand-in for AnnotatedData (SDK, not served here): a Play Games result holder (games.DataResult).
package com.google.android.gms.games;

public class AnnotatedData<T>
{
    public final T a;

    public AnnotatedData(T data)
    {
        this.a = data;
    }
}
