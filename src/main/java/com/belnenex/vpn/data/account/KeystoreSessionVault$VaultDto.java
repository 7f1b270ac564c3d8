/*
 * Bundles a token, an AccountDto, a verified_at long and a credentials_pending flag into one
 * serializable record. The nested serializer reads the four elements into locals, tracks each as a
 * bit in a mask and passes them to the mask-taking constructor. That constructor requires the
 * first three elements and defaults credentials_pending to false when it is absent. Writing emits
 * token, account and verified_at every time, delegating account to AccountDto's own serializer,
 * and emits the flag only when it is true or writesDefaults holds. The descriptor's serial name
 * puts a dot before VaultDto, while the class name uses a dollar sign.
 */
package com.belnenex.vpn.data.account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.CoroutineScopeExtensions;
import unnamed.JvmClassUtil;
import unnamed.SynthesizedSerializer;

@Serializable
public final class KeystoreSessionVault$VaultDto {
    public static final Companion Companion = new Companion();
    public final AccountDto account;
    public final boolean credentialsPending;
    public final String token;
    public final long verifiedAt;

    /**
     * Builds a record directly from values, without the presence checks of the mask-taking
     * constructor.
     */
    public KeystoreSessionVault$VaultDto(String token, AccountDto account, long verifiedAt, boolean credentialsPending) {
        this.token = token;
        this.account = account;
        this.verifiedAt = verifiedAt;
        this.credentialsPending = credentialsPending;
    }

    /**
     * Bits 1, 2 and 4 mark token, account and verified_at, which are required: seen & 7 must be 7,
     * or the constructor throws instead of returning. Bit 8 marks credentials_pending, so seen = 7
     * yields false while seen = 15 keeps the decoded flag.
     */
    public KeystoreSessionVault$VaultDto(int seen, String token, AccountDto account, long verifiedAt, boolean credentialsPending) {
        if (  7 != (seen & 7)) {
            JvmClassUtil.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.account = account;
        this.verifiedAt = verifiedAt;
        if ((seen & 8) == 0) {
            this.credentialsPending = false;
        } else {
            this.credentialsPending = credentialsPending;
        }
    }

    @SynthesizedSerializer
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final  SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches element indices 0 to 3. Account uses AccountDto's serializer, so its
            // shape is decided there.
            return new KSerializer[]{StringSerializer.INSTANCE, AccountDto.$serializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (KeystoreSessionVault$VaultDto) obj);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.belnenex.vpn.data.account.KeystoreSessionVault.VaultDto", serializer, 4);
            classDescriptor.addElement("token", false);
            classDescriptor.addElement("account", false);
            classDescriptor.addElement("verified_at", false);
            // Only credentials_pending is added as optional, which matches the constructor
            // requiring bits 1, 2 and 4 but not 8.
            classDescriptor.addElement("credentials_pending", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override 
        public final KeystoreSessionVault$VaultDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seen = 0;
            String token = null;
            AccountDto accountDto = null;
            // verifiedAt starts at 0 and credentialsPending at false. If verified_at is missing,
            // that 0 never reaches an object, because bit 4 stays clear and the constructor
            // throws.
            long verifiedAt = 0;
            boolean credentialsPending = false;
            while (reading) {
                int index = reader.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    token = reader.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The nested account is decoded by AccountDto's serializer, with the current
                    // local passed as the previous value.
                    accountDto = (AccountDto) reader.decodeSerializableElement(serialDescriptor, 1, AccountDto.$serializer.INSTANCE, accountDto);
                    seen |= 2;
                } else if (index == 2) {
                    verifiedAt = reader.decodeLongElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    credentialsPending = reader.decodeBooleanElement(serialDescriptor, 3);
                    seen |= 8;
                }
            }
            reader.endStructure(serialDescriptor);
            return new KeystoreSessionVault$VaultDto(seen, token, accountDto, verifiedAt, credentialsPending);
        }

        public final void serialize(Encoder encoder, KeystoreSessionVault$VaultDto vaultDto) {
            encoder.getClass();
            vaultDto.getClass();
            CoroutineScopeExtensions writer = new CoroutineScopeExtensions(encoder.beginStructure(descriptor));
            String token = vaultDto.token;
            boolean credentialsPending = vaultDto.credentialsPending;
            writer.writeStringElement(descriptor, 0, token);
            writer.writeElement(descriptor, 1, AccountDto.$serializer.INSTANCE, vaultDto.account);
            writer.writeLongElement(descriptor, 2, vaultDto.verifiedAt);
            // A false flag is left out unless writesDefaults holds. On reading, an absent flag
            // decodes back to false, so both paths give the same value.
            if (writer.writesDefaults(descriptor) || credentialsPending) {
                writer.writeBooleanElement(descriptor, 3, credentialsPending);
            }
            writer.finishWriting(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
