/*
 * Creates one shared database instance on the first call and returns that same instance
 * afterwards.
 */
package com.garvito.atinka.utils;

import com.google.firebase.database.FirebaseDatabase;

/** The database, with its offline persistence turned on once, before its first use. */
public class OfflineFeature {

    private static FirebaseDatabase mDatabase;

    public static FirebaseDatabase getDatabase() {
        if (mDatabase == null) {
            mDatabase = FirebaseDatabase.getInstance();
            // Firebase refuses this setting once the instance has been used, which is why it sits
            // inside the first-call branch.
            mDatabase.setPersistenceEnabled(true);
        }
        return mDatabase;
    }
}
