/*
 * Turns a Firebase Query into an RxJava source that keeps emitting. Each subscription registers
 * its own ValueSubscriber as a value listener. That listener maps every snapshot through the
 * mapper and passes it on while the subscriber is subscribed. An UnsubscribeAction holding that
 * same listener is then attached to the subscriber, so the listener can later be removed from the
 * query. Database cancellation reaches the subscriber as onError.
 */
package app.zip.subscribe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CancellableSubscribeAction<T> implements Observable.OnSubscribe<T> {
  public final Query producer;
  public final Func1<DataSnapshot, T> mapper;

  public CancellableSubscribeAction(Query parent, Func1<DataSnapshot, T> transformer) {
    this.producer = parent;
    this.mapper = transformer;
  }

  @Override public void call(Subscriber<? super T> subscriber) {

    ValueSubscriber<T> valueSubscriber = new ValueSubscriber<>(subscriber, mapper);

    Query producer = this.producer;

    // A new listener per subscription means two subscribers add two separate listeners to the
    // query.
    producer.addValueEventListener(valueSubscriber);

    // The same valueSubscriber registered above is used here, so removeEventListener gets that exact
    // instance when this action runs.
    UnsubscribeAction parent = new UnsubscribeAction(this, valueSubscriber);

    k.u.a_2 unsubscriber = new k.u.a_2(parent);
    // In RxJava, Subscriber.add unsubscribes the added subscription when this subscriber
    // unsubscribes.
    subscriber.add(unsubscriber);
  }

  public static class ValueSubscriber<T> implements ValueEventListener {
    public final Subscriber<? super T> subscriber;
    public final Func1<DataSnapshot, T> mapper;

    public ValueSubscriber(Subscriber<? super T> subscriberDelegateOperation, Func1<DataSnapshot, T> transformer) {
      subscriber = subscriberDelegateOperation;
      mapper = transformer;
    }

    @Override public void onDataChange(DataSnapshot event) {
      // Events are mapped only while the subscriber is subscribed. This class never calls the
      // subscriber's onCompleted().
      if (!subscriber.isUnsubscribed()) {
        T value = mapper.call(event);
        subscriber.onNext(value);
      }
    }

    @Override public void onCancelled(DatabaseError error) {
      // onError is sent without the isUnsubscribed check that onDataChange makes.
      subscriber.onError(error.toException());
    }
  }
}
