/*
 * Callback interface that delivers one influence result: its id, channel, InfluenceType and a q3_2
 * value.
 */
package notify.influence;

import com.onesignal.q3_2;

public interface InfluenceCallback {
    void onInfluenceResult(String influenceId, int channel, InfluenceType type, q3_2 deserializeResult);
}
