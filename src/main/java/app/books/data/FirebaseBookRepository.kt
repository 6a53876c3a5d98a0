/*
 * Exposes books from the Firebase Realtime Database as an Rx stream. observeBooks queries the
 * bd_books node and passes that query, with BookListMapper, to the injected
 * FirebaseObservableListeners.
 */
package app.books.data

import app.main.core.domain.model.book.BookItem
import app.books.data.BookListMapper as BookItemListMapper
import app.zip.subscribe.FirebaseObservableListeners
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import rx.Observable

class FirebaseBookRepository(
    firebaseDatabase: FirebaseDatabase,
    private val firebaseObservableListeners: FirebaseObservableListeners
) : BookRepository {
    /**
     * Each reference is resolved once, from the injected database, when the repository is
     * constructed.
     */
    private val booksRef: DatabaseReference = firebaseDatabase.getReference("bd_books")
    private val languagesRef: DatabaseReference = firebaseDatabase.getReference("bd_languages")
    private val contributorsRef: DatabaseReference = firebaseDatabase.getReference("bd_contributors")
    private val rolesRef: DatabaseReference = firebaseDatabase.getReference("bd_roles")

    override fun observeBooks(): Observable<List<BookItem>> {
        // Ordering by createdDate sorts children by that field, and the mapper keeps this order.
        return firebaseObservableListeners.observe(booksRef.orderByChild("createdDate"), BookItemListMapper)
    }
}
