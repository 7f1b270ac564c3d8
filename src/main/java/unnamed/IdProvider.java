/*
 * Gives each new record a fresh random version-4 UUID string as its id.
 */
package unnamed;

import java.util.UUID;

/** Random UUID ids. */
public final class IdProvider implements IdGenerator {

    @Override
    public String newId() {
        return UUID.randomUUID().toString();
    }
}
