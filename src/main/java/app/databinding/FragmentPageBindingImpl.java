/*
 * Fills two page slots from PageItems and wires a click listener to each slot's container. Each
 * setter records its value, sets a dirty bit (1 first listener, 2 second listener, 4 second item,
 * 8 first item, 16 refresh everything) and requests a rebind. executeBindings snapshots the bits
 * and derives the text, image URL, HTML text and visibilities for any slot whose item changed. It
 * then writes only the views behind the set bits.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import app.events.ImageBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.core.domain.model.page.PageItem;

import org.melvedor.android.presentation.view.AutoResizeTextView;

public class FragmentPageBindingImpl extends FragmentPageBinding {

  public long dirtyFlags;
  public final PercentRelativeLayout rootLayout;

  public FragmentPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Collects the layout's views into an array by index
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null));
  }

  private FragmentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots: 0 is the root; the first item uses 1 to 3 (container, image, text) and the
    // second uses 4 to 6.
    super(bindingComponent, root, 0,
        (ImageView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[4], (AutoResizeTextView) bindings[3],
        (AutoResizeTextView) bindings[6]);
    this.dirtyFlags = -1;
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.firstContainer.setTag(null);
    this.secondContainer.setTag(null);
    this.rootLayout = (PercentRelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the -1 set above with the refresh bit, so every view is filled on the first pass.
    invalidateAll();
  }

  @Override
  public void setFirstClickListener(View.OnClickListener firstClickListener) {
    this.firstClickListener = firstClickListener;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    // Each setter has its own property id: 1 for the first listener, 4 for the second listener, 5
    // for the first item and 6 for the second item.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setSecondClickListener(View.OnClickListener secondClickListener) {
    this.secondClickListener = secondClickListener;
    synchronized (this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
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
      // 16 lies inside every mask used in executeBindings (0x14, 0x18, 0x11 and 0x12), so a
      // refresh rewrites both slots and both listeners.
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public void setFirstItem(PageItem firstItem) {
    this.firstItem = firstItem;
    synchronized (this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setSecondItem(PageItem secondItem) {
    this.secondItem = secondItem;
    synchronized (this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Reads and clears the bits in one locked step; a setter running during the pass sets fresh
      // bits and schedules another pass.
      this.dirtyFlags = 0;
    }
    // Copies the four fields to locals so both slots are bound from one consistent snapshot.
    View.OnClickListener firstClickListener = this.firstClickListener;
    View.OnClickListener secondClickListener = this.secondClickListener;
    PageItem secondItem = this.secondItem;
    PageItem firstItem = this.firstItem;

    String firstTextTextKey = null;
    String firstImageImageUrl = null;
    String secondTextTextKey = null;
    String secondImageImageUrl = null;
    int firstTextVISIBLEGONE = 0;
    int firstImageVISIBLEGONE = 0;
    int firstImageViewVISIBLEGONE = 0;
    int secondTextVISIBLEGONE = 0;
    int secondImageVISIBLEGONE = 0;
    int secondImageViewVISIBLEGONE = 0;
    Spanned secondItemHtmlText = null;
    Spanned firstItemHtmlText = null;

    // 0x14 is bit 4 (second item) or bit 16 (refresh).
    if ((dirtyFlags & 0x14L) != 0) {
      if (secondItem != null) {
        secondTextTextKey = secondItem.getText();
        secondImageImageUrl = secondItem.getImage();
        secondItemHtmlText = secondItem.getHtmlText();
      }
      // Named txt2Empty in both slot blocks, but it is true only when the item itself is null, not
      // when its text is empty.
      final boolean txt2Empty = (secondItem == null);
      if ((dirtyFlags & 0x14L) != 0) {
        dirtyFlags |= txt2Empty ? 0x1000L : 0x800L;
      }
      final boolean secondTextIsEmpty = android.text.TextUtils.isEmpty(secondTextTextKey);
      final boolean secondImageIsEmpty = android.text.TextUtils.isEmpty(secondImageImageUrl);
      // A null item sets the whole container to 4, the value of View.INVISIBLE, so the container
      // keeps its space. An item with no text or no image hides just that child with GONE.
      secondImageViewVISIBLEGONE = txt2Empty ? 4 : 0;
      if ((dirtyFlags & 0x14L) != 0) {
        dirtyFlags |= secondTextIsEmpty ? 0x4000L : 0x2000L;
      }
      if ((dirtyFlags & 0x14L) != 0) {
        dirtyFlags |= secondImageIsEmpty ? 0x40L : 0x20L;
      }

      // prepare for Binding
      secondTextVISIBLEGONE = secondTextIsEmpty ? View.GONE : View.VISIBLE;
      secondImageVISIBLEGONE = secondImageIsEmpty ? View.GONE : View.VISIBLE;
    }
    // 0x18 is bit 8 (first item) or bit 16 (refresh). Example: a first item with getText() "" and
    // getImage() "p.png" keeps the container visible, hides firstText with GONE, shows firstImage
    // and passes "p.png" to loadImage.
    if ((dirtyFlags & 0x18L) != 0) {
      if (firstItem != null) {
        firstTextTextKey = firstItem.getText();
        firstImageImageUrl = firstItem.getImage();
        firstItemHtmlText = firstItem.getHtmlText();
      }
      final boolean txt2Empty = (firstItem == null);
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= txt2Empty ? 0x10000L : 0x8000L;
      }
      final boolean firstTextIsEmpty = android.text.TextUtils.isEmpty(firstTextTextKey);
      final boolean firstImageIsEmpty = android.text.TextUtils.isEmpty(firstImageImageUrl);
      firstImageViewVISIBLEGONE = txt2Empty ? 4 : 0;
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= firstTextIsEmpty ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= firstImageIsEmpty ? 0x100L : 0x80L;
      }

      // prepare for Binding
      firstTextVISIBLEGONE = firstTextIsEmpty ? View.GONE : View.VISIBLE;
      firstImageVISIBLEGONE = firstImageIsEmpty ? View.GONE : View.VISIBLE;
    }
    // Each slot is written only under its own mask, so changing the second item leaves the first
    // slot's views untouched.
    if ((dirtyFlags & 0x18L) != 0) {

      this.firstImage.setVisibility(firstImageVISIBLEGONE);
      // loadImage is called even when the URL is null or empty, and in that case the image has
      // just been set to GONE.
      ImageBindingAdapter.loadImage(this.firstImage, firstImageImageUrl);
      this.firstContainer.setVisibility(firstImageViewVISIBLEGONE);
      // The text view shows getHtmlText(), while its visibility comes from getText(), so an item
      // whose getText() is empty hides the text view whatever its HTML holds.
      TextViewBindingAdapter.setText(this.firstText, firstItemHtmlText);
      this.firstText.setVisibility(firstTextVISIBLEGONE);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.secondImage.setVisibility(secondImageVISIBLEGONE);
      ImageBindingAdapter.loadImage(this.secondImage, secondImageImageUrl);
      this.secondContainer.setVisibility(secondImageViewVISIBLEGONE);
      TextViewBindingAdapter.setText(this.secondText, secondItemHtmlText);
      this.secondText.setVisibility(secondTextVISIBLEGONE);
    }
    // 0x11 is bit 1 or refresh, and 0x12 is bit 2 or refresh, so a change to an item alone does
    // not reassign the container listeners.
    if ((dirtyFlags & 0x11L) != 0) {

      this.firstContainer.setOnClickListener(firstClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      this.secondContainer.setOnClickListener(secondClickListener);
    }
  }
}
