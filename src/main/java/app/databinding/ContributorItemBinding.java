/*
 * Binding for a contributor row with no bound variables. It maps the avatar and two text views by
 * id, registers itself on the root and leaves their content to other code. When executed it only
 * clears its single refresh bit and writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvedor.android.R;

public class ContributorItemBinding extends ContributorBaseBinding {

  /**
   * Slots 1 to 3; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewContributorAvatar, 1);
    sViewsWithIds.put(R.id.textViewContributorName, 2);
    sViewsWithIds.put(R.id.textViewRole, 3);
  }

  public long dirtyFlags;
  public final ConstraintLayout rootLayout;

  public ContributorItemBinding(DataBindingComponent bindingComponent, View root) {
    // Collects the layout's views into an array indexed as in sViewsWithIds
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  private ContributorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    // The -1 is replaced by the refresh bit 1 in invalidateAll below.
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag. It keeps hasPendingBindings true until the next pass.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so a pass only resets the flag.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
