// Stand-in for androidx.percentlayout (not served by any registry here): a plain RelativeLayout
// that inflates from a layout; percentage attributes are not read.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

  /**
   * Only this inflation constructor exists here, unlike the library's three.
   */
  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
