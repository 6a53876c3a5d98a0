/*
 * Removes one value listener from the query held by a CancellableSubscribeAction. The parent is
 * kept only to reach its producer.
 */
package app.zip.subscribe;

import com.google.firebase.database.ValueEventListener;

import rx.functions.Action0;

public class UnsubscribeAction implements Action0 {

  public final CancellableSubscribeAction parent;
  public final ValueEventListener subscription;

  public UnsubscribeAction(CancellableSubscribeAction parent, ValueEventListener subscription) {
    this.parent = parent;
    this.subscription = subscription;
  }

  /**
   * Passes the ValueSubscriber that CancellableSubscribeAction registered to the parent producer's
   * removeEventListener.
   */
  @Override public void call() {
    parent.producer.removeEventListener(subscription);
  }
}
