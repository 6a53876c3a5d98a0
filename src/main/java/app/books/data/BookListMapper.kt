/*
 * Converts a snapshot's children into a list of books, keeping the snapshot's child order.
 */
package app.books.data

import app.main.core.domain.model.book.BookItem as Book
import com.google.firebase.database.DataSnapshot
import rx.functions.Func1

object BookListMapper : Func1<DataSnapshot, List<Book>> {
    override fun call(dataSnapshot: DataSnapshot): List<Book> {
        val items = mutableListOf<Book>()
        dataSnapshot.children.forEach {
            val key = it.key
            val bookItem =
                it.getValue(Book::class.java)
            // Each child's database key is written onto the item's id, replacing any id stored in
            // the value.
            bookItem?.id = key
            items.add(bookItem!!)
        }
        return items
    }
}
