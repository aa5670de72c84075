/*
 * Mutable holder for a direct and an indirect OverlayBody; the constructor stores both without
 * checks, so either may be null.
 */
package notify.influence;

import overlay.OverlayBody;

public final class OutcomeSource {
    public OverlayBody directBody;
    public OverlayBody indirectBody;

    public OutcomeSource(OverlayBody directBody, OverlayBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    /**
     * A null body prints as "null" through string concatenation.
     */
    public String toString() {
        return "OSOutcomeSource{directBody=" + directBody + ", indirectBody=" + indirectBody + '}';
    }
}
