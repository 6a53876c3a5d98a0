// Stand-in for the AndroidX data binding runtime (not served by any registry here): inflates a
// layout and asks the app's DataBinderMapperImpl for its binding, as the real toolchain does.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

  private static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
  private static DataBindingComponent defaultComponent;

  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToRoot, DataBindingComponent bindingComponent) {
    View root = inflater.inflate(layoutId, parent, attachToRoot);
    // Only parent's last child is bound here, while the library binds every child the inflation
    // added.
    if (parent != null && attachToRoot) {
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    return (T) mapper.getDataBinder(bindingComponent, root, layoutId);
  }
}
