package app.zip.subscribe;

import d.d.b.o.n;
import d.d.b.o.o;
import d.d.b.o.t;
import d.d.b.o.x.s0;
import d.d.b.o.x.w0;

import k.l_2;

/**
 * Registers a CompletingSubscriber with the producer. Unlike CancellableSubscribeAction, it
 * attaches no unsubscribe hook.
 */
public class SubscribeAction<T> implements k.b.a_2 {
  public final o producer;
  public final k.p.d_2<d.d.b.o.a_2, T> mapper;

  public SubscribeAction(o completable, k.p.d_2<d.d.b.o.a_2, T> transformer) {
    this.producer = completable;
    this.mapper = transformer;
  }

  @Override public void a(Object value) {
    @SuppressWarnings("unchecked") l_2<? super T> subscriber = (l_2<? super T>) value;
    CompletingSubscriber<T> operator = new CompletingSubscriber<>(subscriber, mapper);
    o completable = producer;

    s0 task = new s0(completable.a, new d.d.b.o.l_2(completable, operator), completable.a());
    w0.b.a(task);

    n operation = new n(completable, task);
    completable.a.b(operation);
  }

  public static class CompletingSubscriber<T> implements t {
    public final l_2<? super T> downstream;
    public final k.p.d_2<d.d.b.o.a_2, T> mapper;

    public CompletingSubscriber(l_2<? super T> subscriber, k.p.d_2<d.d.b.o.a_2, T> transformer) {
      downstream = subscriber;
      mapper = transformer;
    }

    @Override public void a(d.d.b.o.a_2 snapshot) {

      // A mapped value is sent only when snapshot.c() is true and downstream.d_5.e is false.
      // downstream.c() runs after every snapshot either way.
      if (snapshot.c()) {
        if (!downstream.d_5.e) {
          T value = mapper.a(snapshot);
          downstream.a(value);
        }
      }
      downstream.c();
    }

    /**
     * Errors go to downstream.a as error.a().
     */
    @Override public void a(d.d.b.o.b error) {
      downstream.a(error.a());
    }
  }
}
