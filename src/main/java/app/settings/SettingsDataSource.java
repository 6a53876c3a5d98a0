/*
 * A marker interface that declares no methods for implementers.
 */
package app.settings;

public interface SettingsDataSource {
}
