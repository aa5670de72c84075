// Stand-in for ImmutableList (SDK, not served here): Play Billing's internal list.
package q4;

import java.util.ArrayList;

public class c_2 extends ArrayList<Object>
{
    public static c_2 q(Object element)
    {
        c_2 list = new c_2();
        list.add(element);
        return list;
    }
}
