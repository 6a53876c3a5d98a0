package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.Book;

import d.d.c.p;
import d.d.c.q;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.Callable;

/**
 * Stores the chosen language as JSON under fire_language_pref. A null language is written as the
 * serialized q.a instead of removing the key.
 */
public class SaveLanguageCall implements Callable<k.q.d.g_2<Boolean>> {

  public final SettingsSource source;
  public final Book language;

  public SaveLanguageCall(SettingsSource source, Book language) {
    this.source = source;
    this.language = language;
  }

  @Override public k.q.d.g_2<Boolean> call() {

    d.d.c.j_2 gson = new d.d.c.j_2();

    String languageJson;
    if (language == null) {
      StringWriter writer = new StringWriter();
      try {
        gson.a(q.a, gson.a(writer));
      } catch (IOException e) {
        // The IOException is rethrown unchecked as p because this call() declares no checked
        // exceptions.
        throw new p(e);
      }
      languageJson = writer.toString();
    } else {
      StringWriter writer = new StringWriter();
      try {
        gson.a(language, Book.class, gson.a(writer));
      } catch (IOException e) {
        throw new p(e);
      }
      languageJson = writer.toString();
    }

    // apply() writes asynchronously, so the returned true does not confirm that the value reached
    // disk.
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(source.context).edit();
    edit.putString("fire_language_pref", languageJson);
    edit.apply();
    return new k.q.d.g_2<>(true);
  }
}
