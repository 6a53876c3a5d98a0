// Stand-in for Firebase Realtime Database (not served by any registry here): the whole database is
// an in-memory JSON tree on this machine, with no server and no disk.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

  private static FirebaseDatabase instance;

  final Gson gson = new Gson();
  final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();
  private JsonObject root = new JsonObject();

  public static synchronized FirebaseDatabase getInstance() {
    if (instance == null) {
      instance = new FirebaseDatabase();
    }
    return instance;
  }

  /** The tree only lives in memory here: there is nothing to persist. */
  public void setPersistenceEnabled(boolean enabled) {
  }

  public DatabaseReference getReference(String path) {
    List<String> keys = new ArrayList<>();
    for (String key : path.split("/")) {
      if (!key.isEmpty()) keys.add(key);
    }
    return new DatabaseReference(this, keys);
  }

  synchronized JsonElement get(List<String> path) {
    JsonElement node = root;
    for (String key : path) {
      if (!(node instanceof JsonObject)) return null;
      node = ((JsonObject) node).get(key);
    }
    return node;
  }

  /** Replaces the value at path (null removes it) and tells every listener on or around it. */
  void set(List<String> path, Object value) {
    JsonElement element = value == null ? null : gson.toJsonTree(value);
    List<Map.Entry<Query, ValueEventListener>> affected = new ArrayList<>();
    synchronized (this) {
      if (path.isEmpty()) {
        root = element instanceof JsonObject ? (JsonObject) element : new JsonObject();
      } else {
        JsonObject parent = root;
        for (String key : path.subList(0, path.size() - 1)) {
          JsonElement child = parent.get(key);
          if (!(child instanceof JsonObject)) {
            child = new JsonObject();
            parent.add(key, child);
          }
          parent = (JsonObject) child;
        }
        String last = path.get(path.size() - 1);
        if (element == null || element.isJsonNull()) {
          parent.remove(last);
        } else {
          parent.add(last, element);
        }
      }
      // Every listener at, above or below the path is called here even when its data did not
      // change, while the library calls it only on a real change.
      for (Map.Entry<Query, ValueEventListener> entry : listeners) {
        if (isPrefix(entry.getKey().path, path) || isPrefix(path, entry.getKey().path)) {
          affected.add(entry);
        }
      }
    }
    // Listeners run on the writing thread after the lock is released, while the library calls them
    // on the main thread.
    for (Map.Entry<Query, ValueEventListener> entry : affected) {
      entry.getValue().onDataChange(entry.getKey().snapshot());
    }
  }

  synchronized void addListener(Query query, ValueEventListener listener) {
    listeners.add(new AbstractMap.SimpleEntry<>(query, listener));
  }

  synchronized void removeListener(List<String> path, ValueEventListener listener) {
    listeners.removeIf(entry -> entry.getValue() == listener && entry.getKey().path.equals(path));
  }

  private static boolean isPrefix(List<String> prefix, List<String> path) {
    return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
  }
}
