/*
 * Deserializes one snapshot into a single book for Rx mapping; the result is null when no value
 * exists.
 */
package app.books.data

import app.main.core.domain.model.book.BookItem as BookDetails
import com.google.firebase.database.DataSnapshot
import rx.functions.Func1

object BookMapper : Func1<DataSnapshot, BookDetails?> {
    override fun call(dataSnapshot: DataSnapshot): BookDetails? {
        return dataSnapshot.getValue(BookDetails::class.java)
    }
}
