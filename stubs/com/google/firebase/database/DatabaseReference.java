// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

  DatabaseReference(FirebaseDatabase database, List<String> path) {
    super(database, path, null);
  }

  public DatabaseReference child(String pathString) {
    List<String> childPath = new ArrayList<>(path);
    for (String key : pathString.split("/")) {
      if (!key.isEmpty()) childPath.add(key);
    }
    return new DatabaseReference(database, childPath);
  }

  /** Stores a map, a bean (through Gson) or a plain value here; null removes the value. */
  public void setValue(Object value) {
    // Writes and notifies listeners before returning, while the library returns a Task.
    database.set(path, value);
  }
}
