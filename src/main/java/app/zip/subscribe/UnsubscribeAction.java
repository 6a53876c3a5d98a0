package app.zip.subscribe;

import d.d.b.o.t;

public class UnsubscribeAction implements k.p.a_2 {

  public final CancellableSubscribeAction parent;
  public final t subscription;

  public UnsubscribeAction(CancellableSubscribeAction parent, t subscription) {
    this.parent = parent;
    this.subscription = subscription;
  }

  /**
   * Passes the ValueSubscriber that CancellableSubscribeAction registered to the parent producer's
   * a method.
   */
  @Override public void call() {
    parent.producer.a(subscription);
  }
}
