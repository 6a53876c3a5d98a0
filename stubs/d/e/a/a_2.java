// Stand-in for an unidentified library's start-up call, made by MelveDorApplication.onCreate; it
// has nothing to start here.
package d.e.a;

import android.content.Context;

public final class a_2 {

  public static void a(Context context) {
  }
}
