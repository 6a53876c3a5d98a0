/*
 * Declares the views and variables of a page layout with two item slots. Each slot is a container
 * holding an image and a resizing text view, and each slot has its own PageItem and click
 * listener. The four setters are abstract; the implementation records each value and fills the
 * views on a later binding pass. The static inflate builds the layout through DataBindingUtil and
 * returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.core.domain.model.page.PageItem;

import org.melvedor.android.R;
import org.melvedor.android.presentation.view.AutoResizeTextView;

public abstract class FragmentPageBinding extends ViewDataBinding {
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final LinearLayout firstContainer;
  public final LinearLayout secondContainer;
  public final AutoResizeTextView firstText;
  public final AutoResizeTextView secondText;
  public PageItem firstItem;
  public View.OnClickListener secondClickListener;
  public View.OnClickListener firstClickListener;
  public PageItem secondItem;

  public FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, LinearLayout first_container,
      LinearLayout second_container, AutoResizeTextView firstContentText,
      AutoResizeTextView secondContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstContainer = first_container;
    this.secondContainer = second_container;
    this.firstText = firstContentText;
    this.secondText = secondContentText;
  }

  /**
   * Inflates R.layout.fragment_page through DataBindingUtil with the default binding component and
   * casts the result to this type. attachToRoot decides whether the new view is added to root.
   */
  public static FragmentPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (FragmentPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_page, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Setters only record the value and schedule a rebind; executeBindings in the implementation
   * decides how each item fills its slot.
   */
  public abstract void setFirstItem(PageItem firstItem);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setSecondItem(PageItem secondItem);
}
