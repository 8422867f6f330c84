/* Stand-in for Firebase's DatabaseReference: a path's key and the JSON under it (see FirebaseDatabase). */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final String key;
    private final JsonElement value;

    DatabaseReference(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The references of the children under this path, in the order of the file. */
    public List<DatabaseReference> getChildren() {
        List<DatabaseReference> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                children.add(new DatabaseReference(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    /** The value under this path, as an object of the given class. */
    public <T> T getValue(Class<T> valueType) {
        // Reads at once with Gson field mapping; Firebase's DatabaseReference has no getValue, and
        // its values reach listeners as DataSnapshots.
        return new Gson().fromJson(value, valueType);
    }
}
