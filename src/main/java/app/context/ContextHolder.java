/*
 * Keeps an Android Context in a final field that only the constructor sets.
 */
package app.context;

import android.content.Context;

public class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
