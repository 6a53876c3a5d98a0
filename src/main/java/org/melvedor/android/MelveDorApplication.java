/*
 * Sets up app-wide services when the process starts. attachBaseContext installs MultiDex, then
 * onCreate enables Firebase offline persistence and plants a logging tree. It also initialises
 * dependency injection, records the files directory path and creates the analytics instance. Last,
 * it subscribes to new-book notification settings through the injected settings object.
 */
package org.melvedor.android;

import app.data.core.Injection;
import app.data.core.logging.LoggingTree;
import app.settings.FirebaseSettings;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.database.FirebaseDatabase;

import rx.Subscriber;

public class MelveDorApplication extends MultiDexApplication {

    public FirebaseAnalytics firebaseAnalytics;

    public static String filesPath;


    // Obtain the FirebaseAnalytics instance.
    public synchronized FirebaseAnalytics getFirebaseAnalytics(){
        // Created lazily on first call; synchronized, so callers on any thread get the same
        // instance.
        if(firebaseAnalytics == null){
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        return firebaseAnalytics;
    }

    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded from the start.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        d.e.a.a_2.a(this);
        // Firebase only accepts this setting before the database instance is first used, so it is
        // set early.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        // enable Timber
        l.a.a_2.a(new LoggingTree());

        // Must run before Injection.provideSettings below.
        Injection.init(this);
        getResources().getBoolean(R.bool.is_tablet);

        // Static, so it is readable without a context once onCreate has run.
        filesPath = getFilesDir().getPath();
        // setup firebase analytics
        getFirebaseAnalytics();

        ((FirebaseSettings) Injection.provideSettings(getApplicationContext()))
                .observeNewBookNotifications()
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean enabled) {

                    }
                });
    }
}
