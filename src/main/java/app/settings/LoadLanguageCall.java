package app.settings;

import android.preference.PreferenceManager;

import app.model.Book;
import app.repository.RemoteConfigRepository;

import java.io.StringReader;
import java.util.concurrent.Callable;

/**
 * Reads the language that SaveLanguageCall stored under fire_language_pref.
 */
public class LoadLanguageCall implements Callable<k.q.d.g_2<Book>> {

  public final SettingsSource source;

  public LoadLanguageCall(SettingsSource source) {
    this.source = source;
  }

  @Override public k.q.d.g_2<Book> call() {

    d.d.c.j_2 gson = new d.d.c.j_2();

    String languageJson =
        PreferenceManager.getDefaultSharedPreferences(source.context).getString("fire_language_pref", "");

    k.q.d.g_2<Book> value;

    // When nothing is stored, the default language comes from remote config. source.repository
    // must then be a RemoteConfigRepository, or the cast throws ClassCastException.
    if (languageJson.isEmpty()) {

      RemoteConfigRepository appRepository = (RemoteConfigRepository) source.repository;

      value = new k.q.d.g_2<>(
          new Book(appRepository.remoteConfig.getString("default_language_name"), appRepository.remoteConfig
              .getString("default_language_abbreviation"), true,
              appRepository.remoteConfig.getString("default_language_id")));
    } else {
      StringReader reader = new StringReader(languageJson);
      d.d.c.e0.a_2 jsonReader = new d.d.c.e0.a_2(reader);
      jsonReader.e = gson.j;
      Object parsed = gson.a(jsonReader, Book.class);
      d.d.c.j_2.a(parsed, jsonReader);
      value = new k.q.d.g_2<>((Book) d.d.b.y.k.h_2.a(Book.class).cast(parsed));
    }

    return value;
  }
}
