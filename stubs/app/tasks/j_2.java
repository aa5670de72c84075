// Stand-in for QueryProductDetailsParams (SDK, not served here): with its Builder (a_2) and Product (b_2).
package app.tasks;

import java.util.List;

public class j_2
{
    public final List<Object> products;

    public j_2(a_2 builder)
    {
        this.products = builder.a;
    }

    public static class a_2
    {
        public List<Object> a;
    }

    public static class b_2
    {
        public final String a;
        public final String b;

        public b_2(a_2 builder)
        {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static class a_2
        {
            public String a;
            public String b;
        }
    }
}
