/*
 * Observable.create defers all work, so nothing touches the query until someone subscribes, and
 * each subscriber runs the same CancellableSubscribeAction for itself.
 */
package app.zip.subscribe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import rx.Observable;
import rx.functions.Func1;

public class FirebaseObservableListeners {

  /**
   * Emits the mapped snapshot of query now and on every change, until unsubscribed.
   */
  public <T> Observable<T> observe(Query query, Func1<DataSnapshot, T> mapper) {
    return Observable.create(new CancellableSubscribeAction<>(query, mapper));
  }
}
