// Stand-in for GoogleSignInOptions (SDK, not served here): sign-in options; `DEFAULT_GAMES_SIGN_IN` is the default games sign-in.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions
{
    public static final Scope u = new Scope("email");
    public static final Scope v = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope w = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(java.util.Arrays.asList(v)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> i;
    public final Account j;
    public final boolean k;
    public final boolean l;
    public final boolean m;
    public final String n;
    public final String o;
    public final ArrayList<Object> p;
    public final String q;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map extensions, String logSessionId)
    {
        this.i = scopes;
        this.j = account;
        this.k = idTokenRequested;
        this.l = serverAuthCodeRequested;
        this.m = forceCodeForRefreshToken;
        this.n = serverClientId;
        this.o = hostedDomain;
        this.p = new ArrayList<>(extensions.values());
        this.q = logSessionId;
    }

    /** The extensions list as a map by position. */
    public static Map i0(ArrayList<Object> extensions)
    {
        Map<Integer, Object> map = new HashMap<>();
        for (int index = 0; index < extensions.size(); index++)
        {
            map.put(index, extensions.get(index));
        }
        return map;
    }

    /**
     * Unlike the library's builder, this one copies nothing and has no request methods: build
     * returns the very options passed in, so callers share them and cannot extend them.
     */
    public static class Builder
    {
        public final GoogleSignInOptions options;

        public Builder(GoogleSignInOptions options)
        {
            this.options = options;
        }

        public GoogleSignInOptions build()
        {
            return options;
        }
    }
}
