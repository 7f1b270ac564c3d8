/*
 * Concrete database whose three DAO accessors each return an instance created lazily on first call
 * and cached afterwards. Kotlin's default lazy is synchronized, so each DAO is built at most once
 * even under concurrent calls. createInvalidationTracker names the tables subscriptions, profiles
 * and profile_secrets. createOpenDelegate returns an AppDatabaseOpenDelegate bound to this
 * database. No auto-migrations or migration specs are declared, and each DAO is listed as needing
 * no type converters.
 */
package com.belnenex.vpn.data.local.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.ConfigHolder;
import unnamed.DaoFactory;
import unnamed.DatabaseSchemaDelegate;
import unnamed.InvalidationTracker;
import unnamed.ProfileDao;
import unnamed.SubscriptionDao;
import unnamed.TypeRefs;

public final class AppDatabase_Impl extends AppDatabase
{
    public final Lazy subscriptionDaoLazy;
    public final Lazy profileDaoLazy;
    public final Lazy profileSecretDaoLazy;
    
    {
        // Each lazy holds its own DaoFactory bound to this database, tagged 0, 1 and 2 for the
        // subscription, profile and secret fields in that order.
        this.subscriptionDaoLazy = LazyKt.lazy(new DaoFactory(this, (byte) 0));
        this.profileDaoLazy = LazyKt.lazy(new DaoFactory(this, (byte) 1));
        this.profileSecretDaoLazy = LazyKt.lazy(new DaoFactory(this, (byte) 2));
    }
    
    @Override
    public final ProfileDao profileDao() {
        return (ProfileDao)this.profileDaoLazy.getValue();
    }
    
    @Override
    public final ConfigHolder profileSecretDao() {
        return (ConfigHolder)this.profileSecretDaoLazy.getValue();
    }
    
    @Override
    public final SubscriptionDao subscriptionDao() {
        return (SubscriptionDao)this.subscriptionDaoLazy.getValue();
    }
    
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        final LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
        // The three table names given here are the only ones this tracker is built with, so a new
        // table has to be added to this call as well.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "subscriptions", "profiles", "profile_secrets");
    }
    
    @Override
    public final DatabaseSchemaDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }
    
    @Override
    public final List createAutoMigrations(final LinkedHashMap linkedHashMap) {
        // A new empty list on every call: no automatic migrations are provided.
        return new ArrayList<>();
    }
    
    @Override
    public final Set requiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }
    
    @Override
    public final LinkedHashMap requiredTypeConverters() {
        // Maps each DAO type to an empty list, declaring that none of them needs a type converter.
        final LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(TypeRefs.of(SubscriptionDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(TypeRefs.of(ProfileDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(TypeRefs.of(ConfigHolder.class), CollectionsKt.emptyList());
        return linkedHashMap;
    }
}
