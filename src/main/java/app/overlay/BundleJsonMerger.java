/*
 * ValueTransform that merges the Bundle held in OverlayParams into the incoming JSONObject,
 * converting the Bundle through the shared JsonConverter.
 */
package app.overlay;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import client.JsonConverter;

public final class BundleJsonMerger implements ValueTransform {
    public final OverlayParams params;

    @Override // app.overlay.ValueTransform
    public final Object apply(Object obj) {
        OverlayParams overlayParams = this.params;
        JSONObject json = (JSONObject) obj;
        Bundle bundle = overlayParams.bundle;
        // With no Bundle, the input JSON passes through unchanged.
        if (bundle != null) {
            JsonConverter jsonConverter;
            JSONObject bundleJson;
            try {
                jsonConverter = JsonConverter.instance;
                bundleJson = jsonConverter.helper.toJson(bundle);
            } catch (JSONException unused) {
                // If the Bundle cannot be converted, the input JSON is returned as it came in.
                return json;
            }
            try {
                jsonConverter.helper.merge(json, bundleJson);
            } catch (JSONException unused) {
                // If the merge throws, the converted Bundle JSON is returned in place of the
                // input.
                json = bundleJson;
            }
        }
        return json;
    }

    public BundleJsonMerger(ObjectFactory objectFactory, OverlayParams overlayParams) {
        this.params = overlayParams;
    }
}
