/*
 * Base type for the contributor row binding: it forwards only the root and observable field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContributorBaseBinding extends ViewDataBinding {
  public ContributorBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageViewContributorAvatar, TextView textViewContributorName,
      TextView textViewRole) {
    super(bindingComponent, root, localFieldCount);
  }
}
