// Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {

  /**
   * Only the cause is kept here, and there are no code, message or details getters like the
   * library's.
   */
  private final Throwable cause;

  private DatabaseError(Throwable cause) {
    this.cause = cause;
  }

  public static DatabaseError fromException(Throwable cause) {
    return new DatabaseError(cause);
  }

  public DatabaseException toException() {
    return new DatabaseException("Firebase Database error: " + cause.getMessage(), cause);
  }
}
