/*
 * Builds the data-encapsulation key for one of three symmetric schemes, chosen by the template's
 * type URL: AES-GCM, AES-CTR with HMAC, or plain AES-CTR. For the chosen scheme it parses the
 * matching format message from the template value, creates a key with KeyUtil.newKey, and records
 * symmetricKeySize, the number of key bytes the scheme uses. Only the key field for that scheme is
 * assigned; the other key fields stay null, and aesCtrKeySize stays 0 outside the CTR-with-HMAC
 * case.
 */
package app.overlay;

import java.security.GeneralSecurityException;

public final class AeadDemKeyFormat implements DemKeyHelper {
    public final int symmetricKeySize;
    public final String keyTypeUrl;
    public CtrHmacKey ctrHmacKey;
    public int aesCtrKeySize;
    public GcmKey gcmKey;
    public CtrKey ctrKey;

    public AeadDemKeyFormat(DemKeyTemplate keyTemplate) throws GeneralSecurityException {
        String typeUrl = keyTemplate.getTypeUrl();
        this.keyTypeUrl = typeUrl;
        if (typeUrl.equals(AeadKeyTypes.AES_GCM_TYPE_URL)) {
            try {
                GcmKeyFormat gcmFormat = GcmKeyFormat.parseFrom(keyTemplate.getValue(), ProtoRegistry.EMPTY);
                this.gcmKey = (GcmKey) KeyUtil.newKey(keyTemplate);
                this.symmetricKeySize = gcmFormat.getKeySize();
            } catch (InvalidProtoException e) {
                throw new GeneralSecurityException("invalid KeyFormat protobuf, expected AesGcmKeyFormat", e);
            }
        } else if (typeUrl.equals(AeadKeyTypes.AES_CTR_HMAC_TYPE_URL)) {
            try {
                CtrHmacKeyFormat ctrHmacFormat = CtrHmacKeyFormat.parseFrom(keyTemplate.getValue(), ProtoRegistry.EMPTY);
                CtrHmacKey key = (CtrHmacKey) KeyUtil.newKey(keyTemplate);
                this.ctrHmacKey = key;
                this.aesCtrKeySize = ctrHmacFormat.getAesCtrKeyFormat().getKeySize();
                // The total is the CTR key size plus the HMAC key size, e.g. 16 + 32 = 48, while
                // aesCtrKeySize keeps just the CTR share, 16.
                this.symmetricKeySize = this.aesCtrKeySize + ctrHmacFormat.getHmacKeyFormat().getKeySize();
            } catch (InvalidProtoException e) {
                throw new GeneralSecurityException("invalid KeyFormat protobuf, expected AesCtrHmacAeadKeyFormat", e);
            }
        } else if (typeUrl.equals(DemKeyTypes.AES_CTR_TYPE_URL)) {
            try {
                CtrKeyFormat ctrFormat = CtrKeyFormat.parseFrom(keyTemplate.getValue(), ProtoRegistry.EMPTY);
                this.ctrKey = (CtrKey) KeyUtil.newKey(keyTemplate);
                this.symmetricKeySize = ctrFormat.getKeySize();
            } catch (InvalidProtoException e) {
                throw new GeneralSecurityException("invalid KeyFormat protobuf, expected AesCtrHmacAeadKeyFormat", e);
            }
        } else {
            // Any other type URL throws here, so a constructed instance has been through exactly
            // one of the three branches above.
            throw new GeneralSecurityException("unsupported AEAD DEM key type: ".concat(typeUrl));
        }
    }
}
