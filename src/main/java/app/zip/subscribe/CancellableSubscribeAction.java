package app.zip.subscribe;

import d.d.b.o.n;
import d.d.b.o.o;
import d.d.b.o.t;
import d.d.b.o.x.s0;
import d.d.b.o.x.w0;

import k.l_2;

/**
 * Like SubscribeAction, but it emits for every event and gives the subscriber an UnsubscribeAction
 * wrapped in k.u.a_2.
 */
public class CancellableSubscribeAction<T> implements k.b.a_2 {
  public final o producer;
  public final k.p.d_2<d.d.b.o.a_2, T> mapper;

  public CancellableSubscribeAction(o parent, k.p.d_2<d.d.b.o.a_2, T> transformer) {
    this.producer = parent;
    this.mapper = transformer;
  }

  @Override public void a(Object value) {

    @SuppressWarnings("unchecked") l_2<? super T> subscriber = (l_2<? super T>) value;
    ValueSubscriber<T> valueSubscriber = new ValueSubscriber<>(subscriber, mapper);

    o producer = this.producer;

    s0 task = new s0(producer.a, valueSubscriber, producer.a());
    w0.b.a(task);

    n operation = new n(producer, task);
    producer.a.b(operation);

    // The same valueSubscriber given to s0 is used here, so producer.a receives that exact
    // instance when this action runs.
    UnsubscribeAction parent = new UnsubscribeAction(this, valueSubscriber);

    k.u.a_2 unsubscriber = new k.u.a_2(parent);
    subscriber.a(unsubscriber);
  }

  public static class ValueSubscriber<T> implements t {
    public final l_2<? super T> subscriber;
    public final k.p.d_2<d.d.b.o.a_2, T> mapper;

    public ValueSubscriber(l_2<? super T> subscriberDelegateOperation, k.p.d_2<d.d.b.o.a_2, T> transformer) {
      subscriber = subscriberDelegateOperation;
      mapper = transformer;
    }

    @Override public void a(d.d.b.o.a_2 event) {
      // Events are mapped only while subscriber.d_5.e is false. This class never calls the
      // subscriber's c().
      if (!subscriber.d_5.e) {
        T value = mapper.a(event);
        subscriber.a(value);
      }
    }

    @Override public void a(d.d.b.o.b error) {
      subscriber.a(error.a());
    }
  }
}
