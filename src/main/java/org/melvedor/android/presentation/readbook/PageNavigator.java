/*
 * Observer that turns each change it sees into a one-page step on a BookDetailActivity's
 * ViewPager. The direction given to the constructor picks the way, and the changed value is only
 * cast to Void and otherwise unused.
 */
package org.melvedor.android.presentation.readbook;

import androidx.lifecycle.Observer;

import org.melvedor.android.presentation.readbook.BookDetailActivity;

public final class PageNavigator<T> implements Observer {
    /**
     * Held as Object but cast to BookDetailActivity on every change, so it must be one.
     */
    public final Object activity;
    /** 0 moves to the previous page, 1 moves to the next page. */
    public final int direction;

    public PageNavigator(final int direction, final Object activity) {
        this.direction = direction;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object t) {
        switch (this.direction) {
            case 0:
                final Void ignoredPrevious = (Void) t;
                // On page 0 nothing happens, so repeated previous events stop at the first page.
                if (BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() != 0) {
                    BookDetailActivity.getViewPager((BookDetailActivity)this.activity).setCurrentItem(BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() - 1, true);
                    return;
                }
                break;
            case 1:
                final Void ignoredNext = (Void) t;
                // Advances only while below the adapter's last page; on the last page it stops.
                if (BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() != BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getAdapter().getCount() - 1) {
                    // With an adapter of 5 pages, item 3 becomes 4; at item 4 the check above
                    // fails and nothing moves.
                    BookDetailActivity.getViewPager((BookDetailActivity)this.activity).setCurrentItem(BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() + 1, true);
                    break;
                }
                break;
            default:
                // Any direction other than 0 or 1 throws a NullPointerException when a change
                // arrives.
                throw null;
        }
    }
}
