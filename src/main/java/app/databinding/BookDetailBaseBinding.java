/*
 * Declares the views and variables shared by the book detail bindings, so either layout's binding
 * can be held through one type and driven with setBook and setClickListener. The constructor
 * accepts every view either layout might contain and hands the root to ViewDataBinding. It keeps
 * seven of those views in final fields. Subclasses pass null for views their layout lacks, so some
 * of these fields are null depending on the subclass. The book and clickListener fields are
 * written by the subclass setters and read in their executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.domain.model.book.BookItem;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import mbanje.kurt.fabbutton.FabButton;

public abstract class BookDetailBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FabButton fabButton;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView dateText;
    public final Toolbar toolbar;
    /**
     * Set through the subclass setBook, which also marks it dirty. Assigning the field directly
     * schedules no rebind.
     */
    public BookItem book;
    public View.OnClickListener clickListener;

    /**
     * Only seven of these views are kept. The rest are accepted so that each subclass can pass its
     * layout's full set in one call.
     */
    public BookDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, CircularProgressBar activityLoadingBookInfo, AppBarLayout appBarLayout,
                                    Button buttonRetry, CardView cardViewMainBookInfo, CollapsingToolbarLayout collapsing_toolbar,
                                    CardView contributorCard, CoordinatorLayout coordinatorLayout, FabButton fabButton, ImageView imageViewBookCover,
                                    ImageView imageViewSadCloud, LinearLayout linearLayoutError, RecyclerView recyclerviewContributors,
                                    RelativeLayout relTopTitleSection, NestedScrollView scrollViewBookInfo, TextView textViewBookDescription,
                                    TextView textViewBookTitle, TextView textViewBookDate, TextView textViewErrorScreen, TextView textviewAboutHeading,
                                    Toolbar toolbar, View toolbarBackgroundGradient, View viewDivider) {
        // localFieldCount is the number of observable fields the binding watches; both book detail
        // subclasses pass 0.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardViewMainBookInfo;
        this.collapsingToolbar = collapsing_toolbar;
        this.fabButton = fabButton;
        this.descriptionText = textViewBookDescription;
        this.titleText = textViewBookTitle;
        this.dateText = textViewBookDate;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind. The views change only
     * when executeBindings runs later.
     */
    public abstract void setBook(BookItem item);

    /**
     * Works like setBook, but under its own dirty bit, so a listener change alone does not rewrite
     * the texts.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);
}
