package unnamed;

import java.util.UUID;

/** Random UUID ids. */
public final class IdProvider implements IdSource {

    @Override
    public String newId() {
        return UUID.randomUUID().toString();
    }
}
