package unnamed;

import com.belnenex.vpn.data.account.AwgNodeDto;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * AccountDto's lazily made child serializers: kind 0 the subscriptions map (String to String),
 * kind 1 the awg_nodes list.
 */
public final class SerializerFactory implements ZeroArgFunction {
    public final byte kind;

    public SerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        }
        return new ArrayListSerializer(AwgNodeDto.$serializer.INSTANCE);
    }
}
