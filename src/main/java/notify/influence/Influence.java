/*
 * Immutable pair of an influence id and a channel; the constructor rejects a null id and runs
 * Validation.checkChannel on the channel before storing either field.
 */
package notify.influence;

import tasks.Preconditions;
import tasks.Validation;

public class Influence {
    public final String influenceId;
    public final int channel;

    public Influence(String influenceId, int channel) {
        Preconditions.requireNonNull(influenceId, "influenceId");
        Validation.checkChannel(channel, "channel");

        this.influenceId = influenceId;
        this.channel = channel;
    }
}
