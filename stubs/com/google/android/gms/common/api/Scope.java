// Stand-in for Scope (SDK, not served here): an OAuth scope name.
package com.google.android.gms.common.api;

public class Scope
{
    public final String name;

    public Scope(String name)
    {
        this.name = name;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Scope && name.equals(((Scope) other).name);
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }
}
