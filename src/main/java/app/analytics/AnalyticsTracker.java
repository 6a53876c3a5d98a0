/*
 * Reports a failed book download to Firebase Analytics as a download_book_failed event. The
 * event's parameters are the book's title and id from toBundle, plus the error message.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.core.domain.model.book.BookItem;

public class AnalyticsTracker {

  public FirebaseAnalytics analytics;

  public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
    analytics = firebaseAnalytics;
  }

  public void logDownloadFailure(BookItem bookItem, String errorMessage) {

    Bundle bookItemBundle = toBundle(bookItem);
    // toBundle returns a new Bundle on each call, so adding error_msg here changes only this
    // event's parameters.
    bookItemBundle.putString("error_msg", errorMessage);

    analytics.logEvent("download_book_failed", bookItemBundle);
  }

  public final Bundle toBundle(BookItem book) {

    Bundle bookBundle = new Bundle();
    bookBundle.putString("book_name", book.getBookTitle());
    bookBundle.putString("book_id", book.getId());

    return bookBundle;
  }
}
