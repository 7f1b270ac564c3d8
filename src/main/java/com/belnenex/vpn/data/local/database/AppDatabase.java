/*
 * Abstract database type that exposes three DAOs through abstract accessors, implemented by
 * AppDatabase_Impl, and holds one static companion instance.
 */
package com.belnenex.vpn.data.local.database;

import unnamed.AppDatabaseCompanion;
import unnamed.ConfigHolder;
import unnamed.ProfileDao;
import unnamed.SubscriptionDao;
import unnamed.BaseDatabase;

public abstract class AppDatabase extends BaseDatabase
{
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
    
    public abstract ProfileDao profileDao();
    
    public abstract ConfigHolder profileSecretDao();
    
    public abstract SubscriptionDao subscriptionDao();
}
