/*
 * ChaCha20 variant with a 12-byte nonce: setupState builds the 16-word initial state from the key,
 * a 32-bit block counter and three nonce words.
 */
package app.overlay;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends ChaChaBase {
    public ChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override // app.overlay.ChaChaBase
    public final int getNonceSize() {
        return 12;
    }

    @Override // app.overlay.ChaChaBase
    public final int[] setupState(int[] nonce, int counter) {
        int length = nonce.length;
        // Any nonce other than exactly 3 ints is rejected; a 2-int nonce, for example, is reported
        // as 64 bits.
        if (length != 3) {
            throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(length * 32)));
        }
        int[] state = new int[16];
        ChaChaState.initialize(state, key);
        // Word 12 holds the counter and words 13 to 15 the nonce.
        state[12] = counter;
        System.arraycopy(nonce, 0, state, 13, length);
        return state;
    }
}
