package unnamed;

import c.p.r;

import org.melvedor.android.presentation.readbook.BookDetailActivity;

/**
 * Steps the book detail pager one page back or forward; activity must be a BookDetailActivity, as
 * every call casts it.
 */
public final class PageNavigator<T> implements r {
    public final Object activity;
    /** 0 moves to the previous page, 1 moves to the next page. */
    public final int direction;

    public PageNavigator(final int direction, final Object activity) {
        this.direction = direction;
        this.activity = activity;
    }

    @Override
    public final void a(final Object t) {
        switch (this.direction) {
            case 0:
                // The argument carries no data; any non-null value fails this cast.
                final Void ignoredPrevious = (Void) t;
                // On the first page, moving back does nothing.
                if (BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() != 0) {
                    BookDetailActivity.getViewPager((BookDetailActivity)this.activity).a(BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() - 1, true);
                    return;
                }
                break;
            case 1:
                final Void ignoredNext = (Void) t;
                // Advances only while below the last child index; with 3 children it stops at item
                // 2.
                if (BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() != BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getChildCount() - 1) {
                    BookDetailActivity.getViewPager((BookDetailActivity)this.activity).a(BookDetailActivity.getViewPager((BookDetailActivity)this.activity).getCurrentItem() + 1, true);
                    break;
                }
                break;
            default:
                throw null;
        }
    }
}
