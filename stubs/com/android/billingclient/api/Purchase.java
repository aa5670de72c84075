// Stand-in for Purchase (SDK, not served here): Play Billing purchase over its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase
{
    public final JSONObject c;

    public Purchase(String json) throws JSONException
    {
        this.c = new JSONObject(json);
    }
}
