/*
 * Supplies a data-access object over one shared database, chosen by the kind byte each time it is
 * invoked. Every call builds a new object.
 */
package unnamed;

import com.belnenex.vpn.data.local.database.AppDatabase;

import kotlin.jvm.functions.Function0;

/** Builds one DAO of the database, picked by kind: 0 subscriptions, 1 profiles, 2 profile secrets. */
public final class DaoFactory implements Function0<Object> {
    public final AppDatabase database;
    public final byte kind;

    public DaoFactory(AppDatabase database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new SubscriptionDao(database);
            case 1:
                return new ProfileDao(database);
            // Any kind other than 0 or 1 lands here, so kind 2 and any other value both yield a
            // ConfigHolder.
            default:
                return new ConfigHolder(database);
        }
    }
}
