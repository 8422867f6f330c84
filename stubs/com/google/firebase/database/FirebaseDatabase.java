/*
 * Stand-in for the Firebase Realtime Database, which no registry here serves: the database is JSON read
 * from the file that the system property firebase.json names (none: an empty database).
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Serves references by looking up one top-level key of the loaded JSON, unlike Firebase, where a
 * slash-separated path reaches nested children.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final JsonElement root;

    private FirebaseDatabase(JsonElement root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.json");
            if (file == null) {
                instance = new FirebaseDatabase(new JsonObject());
            } else {
                try (Reader reader = new FileReader(file)) {
                    instance = new FirebaseDatabase(new JsonParser().parse(reader));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the database " + file, e);
                }
            }
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
        // the database is a local file already: it stays there, on line or off
    }

    /** The reference of a top-level path of the database. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path, root.getAsJsonObject().get(path));
    }
}
