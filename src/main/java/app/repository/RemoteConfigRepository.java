/*
 * Wraps the FirebaseRemoteConfig it is handed; Injection passes FirebaseRemoteConfig.getInstance()
 * when assembling Settings.
 */
package app.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigRepository implements AppRepository {

  public final FirebaseRemoteConfig remoteConfig;

  public RemoteConfigRepository(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }
}
