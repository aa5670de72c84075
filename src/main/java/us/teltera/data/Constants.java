/*
 * Holds the preferences file name and shared preference key strings.
 */
package us.teltera.data;

public class Constants
{
    public static String PACKAGE_NAME = "us.teltera.trueorfalse";

    public static final String DECLINED_TO_SIGN_IN = "declined_to_sign_in";

    public static final String PUSH_ON = "pushOn";

}
