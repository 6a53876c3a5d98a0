// Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): reads the in-memory tree.
package com.google.firebase.database;

import java.util.List;

public class Query {

  final FirebaseDatabase database;
  final List<String> path;
  final String orderByChild;

  Query(FirebaseDatabase database, List<String> path, String orderByChild) {
    this.database = database;
    this.path = path;
    this.orderByChild = orderByChild;
  }

  /** Children come sorted by the value of their child key; those without it come first. */
  public Query orderByChild(String key) {
    return new Query(database, path, key);
  }

  /** Called now with the current data, then again on every change at, above or below this path. */
  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    database.addListener(this, listener);
    listener.onDataChange(snapshot());
    return listener;
  }

  public void addListenerForSingleValueEvent(ValueEventListener listener) {
    // Called before returning here, while the library delivers it later on the main thread.
    listener.onDataChange(snapshot());
  }

  public void removeEventListener(ValueEventListener listener) {
    database.removeListener(path, listener);
  }

  DataSnapshot snapshot() {
    String key = path.isEmpty() ? null : path.get(path.size() - 1);
    return new DataSnapshot(database.gson, key, database.get(path), orderByChild);
  }
}
