/*
 * Picks the generated binding for a layout id and its root view's tag, since one id can cover
 * several resource variants whose roots differ only in tag. Unknown pairs, a tagless root
 * included, throw.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.BookDetailAltBinding;
import app.databinding.BookDetailBinding;
import app.databinding.ContributorItemBinding;
import app.databinding.FragmentPageBindingImpl;

import org.melvedor.android.R;

/**
 * The binding class of each data-bound layout, chosen by the tag on the layout's root (the sw600dp
 * book detail layout has its own), as the data binding toolchain generates it.
 */
public class DataBinderMapperImpl {

  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_page && "layout/fragment_page_0".equals(tag)) {
      return new FragmentPageBindingImpl(component, view);
    }
    if (layoutId == R.layout.book_detail && "layout/book_detail_0".equals(tag)) {
      return new BookDetailBinding(component, view);
    }
    // Same id as the check above; the sw600dp tag alone selects the tablet binding.
    if (layoutId == R.layout.book_detail && "layout-sw600dp/book_detail_0".equals(tag)) {
      return new BookDetailAltBinding(component, view);
    }
    if (layoutId == R.layout.contributor_item && "layout/contributor_item_0".equals(tag)) {
      return new ContributorItemBinding(component, view);
    }
    // The message carries both values, so a mismatch shows which one is off.
    throw new IllegalArgumentException("No binding for layout " + layoutId + " with root tag " + tag);
  }
}
