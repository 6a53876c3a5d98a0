// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): one node of the
// in-memory tree, mapped onto classes with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

  private final Gson gson;
  private final String key;
  private final JsonElement value;
  private final String orderByChild;

  DataSnapshot(Gson gson, String key, JsonElement value, String orderByChild) {
    this.gson = gson;
    this.key = key;
    this.value = value;
    this.orderByChild = orderByChild;
  }

  public String getKey() {
    return key;
  }

  public boolean exists() {
    return value != null && !value.isJsonNull()
        && !(value.isJsonObject() && value.getAsJsonObject().size() == 0);
  }

  public <T> T getValue(Class<T> valueType) {
    return exists() ? gson.fromJson(value, valueType) : null;
  }

  /** The children by key, or by the value of orderByChild when the query names one. */
  public Iterable<DataSnapshot> getChildren() {
    List<Map.Entry<String, JsonElement>> entries = new ArrayList<>();
    if (value instanceof JsonObject) {
      entries.addAll(((JsonObject) value).entrySet());
    }
    // Keys compare as plain strings here, so "10" sorts before "9". The library puts keys that
    // parse as integers first, in numeric order.
    Comparator<Map.Entry<String, JsonElement>> byKey = Map.Entry.comparingByKey();
    entries.sort(orderByChild == null ? byKey : ((Comparator<Map.Entry<String, JsonElement>>)
        (a, b) -> compareValues(childValue(a.getValue()), childValue(b.getValue()))).thenComparing(byKey));
    List<DataSnapshot> children = new ArrayList<>();
    for (Map.Entry<String, JsonElement> entry : entries) {
      children.add(new DataSnapshot(gson, entry.getKey(), entry.getValue(), null));
    }
    return children;
  }

  private JsonElement childValue(JsonElement child) {
    return child instanceof JsonObject ? ((JsonObject) child).get(orderByChild) : null;
  }

  /** Missing values first, then false, true, numbers, text, and nested objects last. */
  private static int compareValues(JsonElement a, JsonElement b) {
    int rank = Integer.compare(rank(a), rank(b));
    if (rank != 0 || rank(a) == 0 || rank(a) == 4) return rank;
    JsonPrimitive x = a.getAsJsonPrimitive();
    JsonPrimitive y = b.getAsJsonPrimitive();
    if (x.isBoolean()) return Boolean.compare(x.getAsBoolean(), y.getAsBoolean());
    if (x.isNumber()) return Double.compare(x.getAsDouble(), y.getAsDouble());
    return x.getAsString().compareTo(y.getAsString());
  }

  private static int rank(JsonElement element) {
    if (element == null || element.isJsonNull()) return 0;
    if (!element.isJsonPrimitive()) return 4;
    JsonPrimitive primitive = element.getAsJsonPrimitive();
    return primitive.isBoolean() ? 1 : primitive.isNumber() ? 2 : 3;
  }
}
