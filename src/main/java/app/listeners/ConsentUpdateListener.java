/*
 * Reacts to a consent-information update by hiding the settings screen's privacy row when f() on
 * the ConsentInformation instance for the stored activity returns false. A failed update does
 * nothing, so the row keeps its current visibility.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import us.teltera.trueorfalse.ConfigActivity;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final ConfigActivity configActivity;
    public final Activity activity;

    public ConsentUpdateListener(ConfigActivity configActivity, Activity activity){
        this.configActivity = configActivity;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if(!ConsentInformation.getInstance(activity).f()){
            configActivity.privacyRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) { }
}
