package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

// Stand-in: kotlinx.serialization Json { } builder blocks R8 merged (kind 11: the mappers' Json,
// which reads stored JSON leniently: unknown keys are ignored).
public final class TaggedLambda implements Function1<JsonBuilder, Unit> {
    public final byte kind;

    public TaggedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
