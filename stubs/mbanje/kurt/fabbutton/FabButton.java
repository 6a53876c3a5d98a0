// Stand-in for the FabButton view library (not served by any registry here): a plain view group
// that inflates from a layout.
package mbanje.kurt.fabbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FabButton extends FrameLayout {

  public FabButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
