// Stand-in for the AndroidX data binding adapters (not served by any registry here).
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

  /**
   * Always sets the text here, while the library skips text that has not changed.
   */
  public static void setText(TextView view, CharSequence text) {
    view.setText(text);
  }
}
