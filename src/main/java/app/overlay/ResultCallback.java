/*
 * One ValueTransform class with three behaviours chosen by variant; target and the input must have
 * the types that variant casts them to.
 */
package app.overlay;

import org.json.JSONObject;

public final class ResultCallback implements ValueTransform {
    public final int variant;
    public final Object target;

    public ResultCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // app.overlay.ValueTransform
    public final Object apply(Object obj) {
        switch (this.variant) {
            // Variant 0 writes the JSON into the TokenSignal's data and returns the signal itself.
            case 0:
                TokenSignal tokenSignal = (TokenSignal) this.target;
                JSONObject json = (JSONObject) obj;
                JsonPutter.writeTo(tokenSignal.data, json);
                return tokenSignal;
            case 1:
                // Variant 1 ignores the input and returns the target's result.
                return ((ResultSource) this.target).getResult();
            // Any other variant treats the input as an Exception, reports it under the
            // AttestationTokenSignal label, and returns null.
            default:
                ErrorHandler errorHandler = (ErrorHandler) this.target;
                Exception exc = (Exception) obj;
                ErrorState errorState = errorHandler.state;
                ErrorReporter.forContext(errorState.context, errorState.config).reportException(exc, "AttestationTokenSignal");
                return null;
        }
    }
}
