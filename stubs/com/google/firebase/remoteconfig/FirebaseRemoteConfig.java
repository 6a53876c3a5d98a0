// Stand-in for Firebase Remote Config (not served by any registry here): the parameters its server
// holds are read from server.properties beside this file.
package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig instance;

  private final Properties parameters = new Properties();

  /**
   * Values are available as soon as the object exists, while the library serves them only after
   * fetch and activate.
   */
  private FirebaseRemoteConfig() {
    try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("server.properties")) {
      parameters.load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  /** The parameter's value, or "" for a parameter the server does not hold. */
  public String getString(String key) {
    return parameters.getProperty(key, "");
  }
}
