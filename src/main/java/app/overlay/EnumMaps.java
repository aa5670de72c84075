/*
 * Holds two int tables, sized to the KeyStatus and OutputPrefix enums and filled once in the
 * static initializer with fixed slot-to-case numbers.
 */
package app.overlay;

import prefix.OutputPrefix;
import status.KeyStatus;

public final class EnumMaps {
    public static final int[] keyStatusSwitch = new int[KeyStatus.values().length];
    public static final int[] outputPrefixSwitch;

    static {
        // Each store has its own NoSuchFieldError catch, so one failing entry leaves the others
        // set; slots that are never assigned stay 0.
        try {
            keyStatusSwitch[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            keyStatusSwitch[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        outputPrefixSwitch = new int[OutputPrefix.values().length];
        try {
            outputPrefixSwitch[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            outputPrefixSwitch[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            outputPrefixSwitch[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            outputPrefixSwitch[4] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
