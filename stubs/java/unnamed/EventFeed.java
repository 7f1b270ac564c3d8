package unnamed;

import kotlinx.coroutines.flow.Flow;

// Stand-in: Compose foundation's InteractionSource (its interactions flow) under a renamed name.
public interface EventFeed {
    Flow<Object> events();
}
