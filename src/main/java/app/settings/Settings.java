/*
 * Empty interface implemented by FirebaseSettings; SettingsProvider hands out instances through
 * it.
 */
package app.settings;

public interface Settings {
}
