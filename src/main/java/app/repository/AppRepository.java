/*
 * A marker type with no methods; RemoteConfigRepository implements it.
 */
package app.repository;

public interface AppRepository {
}
