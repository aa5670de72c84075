// Stand-in for Play Billing's list copier (SDK, not served here).
package i4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class j4_2
{
    public static List<Object> t(Collection<?> elements)
    {
        return new ArrayList<>(elements);
    }
}
