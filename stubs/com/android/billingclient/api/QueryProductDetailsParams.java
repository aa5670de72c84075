// Stand-in for QueryProductDetailsParams (SDK, not served here): with its Builder and Product.
package com.android.billingclient.api;

import java.util.List;

/**
 * Takes the builder's list as is, without the library's non-empty check.
 */
public class QueryProductDetailsParams
{
    public final List<Object> products;

    public QueryProductDetailsParams(Builder builder)
    {
        this.products = builder.a;
    }

    public static class Builder
    {
        public List<Object> a;
    }

    public static class Product
    {
        public final String a;
        public final String b;

        public Product(Builder builder)
        {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static class Builder
        {
            public String a;
            public String b;
        }
    }
}
