/*
 * Filled by reflection: in the tests Gson uses the empty constructor and sets private fields, so a
 * missing createdDate stays 0; only id has a setter.
 */
package app.main.core.domain.model.book;

import java.text.DateFormat;
import java.util.Date;

/**
 * A free picture book as stored under bd_books. The database key is not part of the stored value:
 * the mappers copy it into id.
 */
public class BookItem {

  private String bookTitle;
  private String bookDescription;
  /** Epoch milliseconds. */
  private long createdDate;
  private String id;

  public BookItem() {
  }

  public String getBookTitle() {
    return bookTitle;
  }

  public String getBookDescription() {
    return bookDescription;
  }

  public long getCreatedDate() {
    return createdDate;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /** The creation date as text in the device's locale, e.g. "Mar 5, 2020". */
  public String getCreatedDateFormatted() {
    // Uses the device's default locale and time zone, so tests compare against this method rather
    // than a literal.
    return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(createdDate));
  }
}
