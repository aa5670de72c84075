// Stand-in for the Mobile Ads client singleton (SDK, not served here): `d.c` reads start-up flags.
package l2;

import app.overlay.rj;

public class r_2
{
    public static final r_2 d = new r_2();

    public final rj c = new rj();
}
