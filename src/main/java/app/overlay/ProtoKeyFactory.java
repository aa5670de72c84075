/*
 * Key factory whose getPrimitive wraps the raw key bytes of a KeyProtoHolder in a KeyPrimitive.
 */
package app.overlay;

import java.security.InvalidAlgorithmParameterException;

public final class ProtoKeyFactory extends KeyFactoryBase {
    public ProtoKeyFactory(Class cls) {
        super(cls);
    }

    @Override // app.overlay.KeyFactoryBase
    public final Object getPrimitive(KeyProto keyProto) throws InvalidAlgorithmParameterException {
        // The cast throws ClassCastException for any KeyProto that is not a KeyProtoHolder.
        KeyProtoHolder keyProtoHolder = (KeyProtoHolder) keyProto;
        return new KeyPrimitive(keyProtoHolder.getKeyValue().toByteArray());
    }
}
