/*
 * Turns a Firebase Query into an RxJava source that reads once. Each subscription registers a
 * CompletingSubscriber with addListenerForSingleValueEvent, which Firebase fires once, so at most
 * one snapshot arrives. The snapshot is mapped and emitted when present, and then the stream
 * completes. A path with no data therefore gives an empty stream rather than an error. Nothing is
 * added to the subscriber, unlike CancellableSubscribeAction.
 */
package app.zip.subscribe;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SubscribeAction<T> implements Observable.OnSubscribe<T> {
  public final Query producer;
  public final Func1<DataSnapshot, T> mapper;

  public SubscribeAction(Query completable, Func1<DataSnapshot, T> transformer) {
    this.producer = completable;
    this.mapper = transformer;
  }

  @Override public void call(Subscriber<? super T> subscriber) {
    CompletingSubscriber<T> operator = new CompletingSubscriber<>(subscriber, mapper);

    // Each subscription starts its own read, so two subscribers cause two reads of the query.
    producer.addListenerForSingleValueEvent(operator);
  }

  public static class CompletingSubscriber<T> implements ValueEventListener {
    public final Subscriber<? super T> downstream;
    public final Func1<DataSnapshot, T> mapper;

    public CompletingSubscriber(Subscriber<? super T> subscriber, Func1<DataSnapshot, T> transformer) {
      downstream = subscriber;
      mapper = transformer;
    }

    @Override public void onDataChange(DataSnapshot snapshot) {

      // A mapped value is sent only when the snapshot exists and downstream is still subscribed.
      // downstream.onCompleted() runs after every snapshot either way.
      if (snapshot.exists()) {
        if (!downstream.isUnsubscribed()) {
          T value = mapper.call(snapshot);
          downstream.onNext(value);
        }
      }
      // For a snapshot whose exists() is false, only onCompleted is sent and the mapper is never
      // called.
      downstream.onCompleted();
    }

    /**
     * Errors go to downstream.onError as error.toException().
     */
    @Override public void onCancelled(DatabaseError error) {
      downstream.onError(error.toException());
    }
  }
}
