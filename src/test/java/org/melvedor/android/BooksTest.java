/*
 * Runs the book data path against the FirebaseDatabase instance at bd_books: the repository's live
 * list, one-shot SubscribeAction queries, BookMapper on present and missing paths, and how each
 * subscriber kind turns a cancelled query into onError.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.books.data.BookMapper;
import app.books.data.FirebaseBookRepository;
import app.main.core.domain.model.book.BookItem;
import app.zip.subscribe.CancellableSubscribeAction;
import app.zip.subscribe.FirebaseObservableListeners;
import app.zip.subscribe.SubscribeAction;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.Subscription;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    private final FirebaseDatabase database = FirebaseDatabase.getInstance();
    private final DatabaseReference books = database.getReference("bd_books");

    @Before
    public void emptyBooks() {
        // Each test starts with nothing stored under bd_books.
        books.setValue(null);
    }

    /**
     * No id field is stored; the repository has to take ids from the keys.
     */
    private static Map<String, Object> book(String title, long createdDate) {
        Map<String, Object> book = new HashMap<>();
        book.put("bookTitle", title);
        book.put("createdDate", createdDate);
        return book;
    }

    private static List<String> ids(List<BookItem> items) {
        return items.stream().map(BookItem::getId).collect(Collectors.toList());
    }

    @Test
    public void observeBooksEmitsInCreatedOrderWithKeysAsIdsUntilUnsubscribed() {
        books.child("b").setValue(book("Later", 2000));
        // Inserted out of date order: b is written first but is newer.
        books.child("a").setValue(book("Sooner", 1000));
        List<List<BookItem>> seen = new ArrayList<>();

        Subscription subscription = new FirebaseBookRepository(database, new FirebaseObservableListeners())
                .observeBooks().subscribe(seen::add);
        // The first list arrives on subscribing, already sorted by createdDate, with each key as
        // its id.
        assertEquals(Arrays.asList("a", "b"), ids(seen.get(0)));
        assertEquals("Sooner", seen.get(0).get(0).getBookTitle());

        books.child("c").setValue(book("Oldest", 500));
        // c is the oldest yet last by key, so c, a, b shows ordering by createdDate, not key; the
        // change itself yields a second list.
        assertEquals(Arrays.asList("c", "a", "b"), ids(seen.get(1)));

        subscription.unsubscribe();
        books.child("d").setValue(book("Unseen", 3000));
        // After unsubscribing, adding d must not produce a third list.
        assertEquals(2, seen.size());
    }

    @Test
    public void singleValueQueryEmitsOnceAndCompletesAndMissingPathCompletesEmpty() {
        books.child("a").setValue(book("Only", 1000));

        TestSubscriber<BookItem> found = new TestSubscriber<>();
        // A single-value query for a present path gives exactly one BookItem and then completes.
        Observable.create(new SubscribeAction<>(books.child("a"), BookMapper.INSTANCE)).subscribe(found);
        found.assertValueCount(1);
        found.assertCompleted();
        assertEquals("Only", found.getOnNextEvents().get(0).getBookTitle());

        TestSubscriber<BookItem> missing = new TestSubscriber<>();
        Observable.create(new SubscribeAction<>(books.child("none"), BookMapper.INSTANCE)).subscribe(missing);
        missing.assertNoValues();
        // A path with nothing stored maps to null, as the next test shows, yet no value may reach
        // the subscriber; the stream still completes.
        missing.assertCompleted();
    }

    @Test
    public void bookMapperGivesBookAtPathAndNullWhereNoneIs() {
        books.child("a").setValue(book("Moon", 1000));

        assertEquals("Moon", BookMapper.INSTANCE.call(snapshotOf(books.child("a"))).getBookTitle());
        assertNull(BookMapper.INSTANCE.call(snapshotOf(books.child("none"))));
    }

    @Test
    public void cancelledQueriesReachOnError() {
        // The later assertion needs the text "Permission denied" to survive into the error it
        // builds.
        DatabaseError error = DatabaseError.fromException(new IllegalStateException("Permission denied"));

        TestSubscriber<BookItem> live = new TestSubscriber<>();
        new CancellableSubscribeAction.ValueSubscriber<>(live, BookMapper.INSTANCE).onCancelled(error);
        // The live subscriber must pass on the DatabaseException type that toException() produces.
        live.assertError(error.toException().getClass());

        TestSubscriber<BookItem> once = new TestSubscriber<>();
        new SubscribeAction.CompletingSubscriber<>(once, BookMapper.INSTANCE).onCancelled(error);
        // The completing subscriber is checked by message instead: the original text must still
        // appear.
        assertTrue(once.getOnErrorEvents().get(0).getMessage().contains("Permission denied"));
    }

    private static DataSnapshot snapshotOf(Query query) {
        // A one-element array, since the anonymous listener cannot assign a local variable.
        DataSnapshot[] snapshot = new DataSnapshot[1];
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                snapshot[0] = data;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Holds a value only if the listener ran before addListenerForSingleValueEvent returned;
        // otherwise, or on cancel, null comes back.
        return snapshot[0];
    }
}
