// Stand-in for the AndroidX data binding runtime's ViewDataBinding (not served by any registry
// here): collects a layout's views and runs the generated executeBindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private final View root;
  private boolean rebindRequested;

  /**
   * Here bindingComponent and localFieldCount are ignored, while the library keeps the component
   * and sets up one observer slot per local field.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.root = root;
  }

  /**
   * The root goes to slot 0, a view tagged binding_N to slot N, and a view whose id is in
   * viewsWithIds to the slot mapped there.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    mapViews(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    // Included layouts get no binding of their own here, unlike the library, which binds them
    // through its includes table.
    if (tag instanceof String && ((String) tag).startsWith("binding_")) {
      bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
    } else if (viewsWithIds != null && viewsWithIds.indexOfKey(view.getId()) >= 0) {
      bindings[viewsWithIds.get(view.getId())] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapViews(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  /** Schedules one executePendingBindings on the main thread. */
  protected void requestRebind() {
    synchronized (this) {
      if (rebindRequested) return;
      rebindRequested = true;
    }
    mainHandler.post(() -> {
      synchronized (this) {
        rebindRequested = false;
      }
      executePendingBindings();
    });
  }

  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  public View getRoot() {
    return root;
  }

  /** No property-change callbacks can be registered with this stand-in, so none are told. */
  public void notifyPropertyChanged(int fieldId) {
  }
}
