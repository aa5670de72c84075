/*
 * Exposes the app's custom C2D_MESSAGE permission name as a constant.
 */
package us.teltera.trueorfalse;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "us.teltera.trueorfalse.permission.C2D_MESSAGE";
    }

    public Manifest()
    {
    }
}
