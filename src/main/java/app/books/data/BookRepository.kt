/*
 * Contract for sources that deliver the book list as an RxJava Observable.
 */
package app.books.data

import app.main.core.domain.model.book.BookItem
import rx.Observable

interface BookRepository {
    fun observeBooks(): Observable<List<BookItem>>
}
