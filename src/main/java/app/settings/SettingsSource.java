/*
 * Holds the Context and repository that the settings calls read. LoadLanguageCall needs the
 * repository to be a RemoteConfigRepository.
 */
package app.settings;

import android.content.Context;

import app.repository.AppRepository;

public class SettingsSource implements SettingsDataSource {
  public final Context context;
  public final AppRepository repository;

  public SettingsSource(Context context, AppRepository appRepository) {
    this.context = context;
    repository = appRepository;
  }
}
