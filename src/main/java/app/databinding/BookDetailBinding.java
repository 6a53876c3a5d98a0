/*
 * Binds a BookItem and a click listener to a book detail layout built around a collapsing toolbar
 * and a card. The book's title goes to the collapsing toolbar, and its formatted creation date and
 * description go to two text views. The card is set to GONE when the description is null or empty.
 * The setters and executeBindings use the same dirty bits as BookDetailAltBinding: 1 for the
 * listener, 2 for the book, 4 for a full refresh.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import mbanje.kurt.fabbutton.FabButton;

import org.melvedor.android.R;

public class BookDetailBinding extends BookDetailBaseBinding {

    /**
     * Slots 6 to 19. Slots 0 to 5 hold the root, the collapsing toolbar, the card, the date and
     * about text views, and the FAB.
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
        sViewsWithIds.put(R.id.image_view_book_cover, 13);
        sViewsWithIds.put(R.id.toolbar_background_gradient, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.scrollViewBookInfo, 16);
        sViewsWithIds.put(R.id.textview_about_heading, 17);
        sViewsWithIds.put(R.id.contributor_card, 18);
        sViewsWithIds.put(R.id.recyclerview_contributors, 19);
    }

    public long dirtyFlags;
    public final FrameLayout rootLayout;
    /**
     * The date and description live in these two fields, because the base's dateText and
     * descriptionText are passed as null for this layout.
     */
    public final TextView createdDateText;
    public final TextView aboutText;

    public BookDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into an array indexed as in sViewsWithIds
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sViewsWithIds));
    }

    private BookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for relTopTitleSection, viewDivider and the base's descriptionText,
        // titleText and dateText, so those base fields are null in this binding.
        super(bindingComponent, root, 0,
                (CircularProgressBar) bindings[6], (AppBarLayout) bindings[12], (Button) bindings[10], (CardView) bindings[2], (CollapsingToolbarLayout) bindings[1],
                (CardView) bindings[18], (CoordinatorLayout) bindings[11], (FabButton) bindings[5], (ImageView) bindings[13], (ImageView) bindings[8],
                (LinearLayout) bindings[7], (RecyclerView) bindings[19], null, (NestedScrollView) bindings[16], null,
                null, null, (TextView) bindings[9], (TextView) bindings[17],
                (Toolbar) bindings[15], (View) bindings[14], null);
        // Marks everything pending until invalidateAll below sets the refresh bit 4.
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.fabButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createdDateText = (TextView) bindings[3];
        this.createdDateText.setTag(null);
        this.aboutText = (TextView) bindings[4];
        this.aboutText.setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Uses the same id 3 as the listener setter of the other detail binding, then schedules a
        // pass.
        notifyPropertyChanged(3);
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
            // Bit 4 lies inside both masks 6 and 5, so the next pass rewrites every bound view.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reads and clears the bits in one locked step, so a setter racing with this pass
            // triggers another one.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        BookItem book = this.book;

        String descriptionProp = null;
        // Starts at 0, the value of View.VISIBLE, and is recomputed only when the book or refresh
        // bit is set.
        int visibility = 0;
        String titleProp = null;
        String createdAtProp = null;

        // Example: a book whose description is "" makes descriptionHidden true, so the card goes
        // GONE and aboutText gets "". A null book also hides the card, because descriptionProp
        // stays null.
        if ((dirtyFlags & 6) != 0) {
            if (book != null) {
                descriptionProp = book.getBookDescription();
                titleProp = book.getBookTitle();
                createdAtProp = book.getCreatedDateFormatted();
            }
            // TextUtils.isEmpty treats null and a zero-length string alike.
            final boolean descriptionHidden = TextUtils.isEmpty(descriptionProp);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= descriptionHidden ? 16 : 8;
            }

            // prepare for Binding
            visibility = descriptionHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 6) != 0) {

            this.cardView.setVisibility(visibility);
            // The title is shown in the collapsing toolbar, since this layout has no title text
            // view.
            this.collapsingToolbar.setTitle(titleProp);
            TextViewBindingAdapter.setText(this.createdDateText, createdAtProp);
            TextViewBindingAdapter.setText(this.aboutText, descriptionProp);
        }
        // Each block depends only on its own mask, so updating the listener after the book views
        // does not change the result.
        if ((dirtyFlags & 5) != 0) {

            this.fabButton.setOnClickListener(clickListener);
        }
    }
}
