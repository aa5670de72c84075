// Stand-in for ConsentForm (SDK, not served here): the older consent SDK's form; it loads, and show() reports it opened.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm
{
    public final ConsentFormListener listener;
    public final URL privacyUrl;
    public boolean loaded;
    public boolean shown;

    private ConsentForm(Builder builder)
    {
        this.listener = builder.listener;
        this.privacyUrl = builder.privacyUrl;
    }

    /** Loads the form; onConsentFormLoaded is posted to the main looper. */
    public void load()
    {
        // Nothing is fetched and loading always succeeds, so onConsentFormError is never called.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                loaded = true;
                if (listener != null)
                {
                    listener.onConsentFormLoaded();
                }
            }
        });
    }

    /**
     * Unlike the library, no dialog appears and onConsentFormClosed is never called, so no consent
     * choice comes back.
     */
    public void show()
    {
        shown = true;
        if (listener != null)
        {
            listener.onConsentFormOpened();
        }
    }

    public static class Builder
    {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalizedOption;
        public boolean nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl)
        {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener)
        {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption()
        {
            personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption()
        {
            nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build()
        {
            return new ConsentForm(this);
        }
    }
}
