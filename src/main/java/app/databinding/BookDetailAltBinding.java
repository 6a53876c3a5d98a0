/*
 * Binds a BookItem and a click listener to a book detail layout. In this layout the title, date
 * and description sit in plain TextViews, and the toolbar also shows the title. Each setter stores
 * its value, sets a bit in dirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and writes only the views tied to them. Bit 1 is the click listener, bit 2 the
 * book, and bit 4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.core.domain.model.book.BookItem;

import com.google.android.material.appbar.AppBarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import mbanje.kurt.fabbutton.FabButton;

import org.melvedor.android.R;

public class BookDetailAltBinding extends BookDetailBaseBinding {

    /**
     * Maps layout view ids to slots 6 to 19 of the bindings array. Slots 0 to 5 are not listed
     * here: they hold the root, toolbar, title, date and description text views and the FAB.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_loading_book_info, 6);
        sViewsWithIds.put(R.id.linear_layout_error, 7);
        sViewsWithIds.put(R.id.image_view_sad_cloud, 8);
        sViewsWithIds.put(R.id.text_view_error_screen, 9);
        sViewsWithIds.put(R.id.button_retry, 10);
        sViewsWithIds.put(R.id.coordinator_layout_content, 11);
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.scrollViewBookInfo, 13);
        sViewsWithIds.put(R.id.card_view_main_book_info, 14);
        sViewsWithIds.put(R.id.image_view_book_cover, 15);
        sViewsWithIds.put(R.id.rel_top_title_section, 16);
        sViewsWithIds.put(R.id.view_divider, 17);
        sViewsWithIds.put(R.id.contributor_card, 18);
        sViewsWithIds.put(R.id.recyclerview_contributors, 19);
    }

    /**
     * Pending-work bits, read and written under the lock on this: 1 for the click listener, 2 for
     * the book, 4 to refresh everything. Zero means the views already match the current values.
     */
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    public BookDetailAltBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into an array indexed as in sViewsWithIds
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sViewsWithIds));
    }

    private BookDetailAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the collapsing toolbar and for two other views this layout lacks, so the
        // base field collapsingToolbar stays null in this binding.
        super(bindingComponent, root, 0,
                (CircularProgressBar) bindings[6], (AppBarLayout) bindings[12], (Button) bindings[10], (CardView) bindings[14], null,
                (CardView) bindings[18], (CoordinatorLayout) bindings[11], (FabButton) bindings[5], (ImageView) bindings[15], (ImageView) bindings[8],
                (LinearLayout) bindings[7], (RecyclerView) bindings[19], (RelativeLayout) bindings[16], (NestedScrollView) bindings[13],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[9], null,
                (Toolbar) bindings[1], null, (View) bindings[17]);
        // Marks everything pending until invalidateAll below replaces it with the refresh bit 4.
        this.dirtyFlags = -1;
        // Clears the tag on each view that receives bound values, once mapping has filled the
        // array.
        this.fabButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so DataBindingUtil
        // can return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first executeBindings, so the views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 1
        // also sees the new listener.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies property observers with id 3. requestRebind then schedules executeBindings
        // instead of running it at once, so several setters in a row lead to one pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 left from construction.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 already falls inside both masks used in
            // executeBindings (6 and 5), so older bits add nothing.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setBook(BookItem book) {
        this.book = book;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A setter that runs during
        // this pass sets fresh bits and asks for another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the fields to locals, so the whole pass works from one snapshot even if a setter
        // changes them meanwhile.
        View.OnClickListener clickListener = this.clickListener;
        BookItem book = this.book;

        // These stay null when the book is null, and the text views and toolbar title are then
        // given null.
        String titleProp = null;
        String descriptionProp = null;
        String createdAtProp = null;

        // Mask 6 is bit 2 (book) or bit 4 (refresh). Example: after setBook alone the bits are 2;
        // 2 & 6 = 2, so the texts are rebound, while 2 & 5 = 0 leaves the listener untouched.
        if ((dirtyFlags & 6) != 0) {

            if (book != null) {
                descriptionProp = book.getBookDescription();
                titleProp = book.getBookTitle();
                createdAtProp = book.getCreatedDateFormatted();
            }
        }
        // Mask 5 is bit 1 (listener) or bit 4 (refresh). A null listener is passed to the FAB as
        // is.
        if ((dirtyFlags & 5) != 0) {

            this.fabButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, descriptionProp);
            TextViewBindingAdapter.setText(this.titleText, titleProp);
            TextViewBindingAdapter.setText(this.dateText, createdAtProp);
            // The toolbar shows the same title string as titleText.
            this.toolbar.setTitle(titleProp);
        }
    }
}
