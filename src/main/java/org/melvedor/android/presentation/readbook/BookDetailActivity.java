/*
 * Shows a book as a ViewPager of screens, each a PageFragment holding two consecutive pages from
 * the Intent's list. The fragments and this activity share one activity-scoped EventViewModel: a
 * fragment's clicks set its retry or load event, and the observers registered here pass them to
 * PageNavigator instances that move this pager.
 */
package org.melvedor.android.presentation.readbook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.events.EventViewModel;
import app.main.core.domain.model.page.PageItem;

import java.util.List;

import org.melvedor.android.R;

/**
 * The reader: pages through the PageItems of its Intent two at a time. A page's first half steps
 * back, its second half forward.
 */
public class BookDetailActivity extends AppCompatActivity {

    public static final String EXTRA_PAGES = "pages";

    private ViewPager viewPager;

    /**
     * Static accessor so ScreensTest can drive the pager of a built activity.
     */
    public static ViewPager getViewPager(BookDetailActivity activity) {
        return activity.viewPager;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
        viewPager = findViewById(R.id.view_pager_pages);

        final List<PageItem> pages = (List<PageItem>) getIntent().getSerializableExtra(EXTRA_PAGES);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Rounds up: 7 pages give (7 + 1) / 2 = 4 screens, an empty list none.
                return (pages.size() + 1) / 2;
            }

            @Override
            public Fragment getItem(int position) {
                int first = 2 * position;
                // Screen 3 of 7 pages starts at index 6; index 7 is past the end, so its second
                // page is null.
                return PageFragment.newInstance(pages.get(first),
                        first + 1 < pages.size() ? pages.get(first + 1) : null);
            }
        });

        EventViewModel events = new ViewModelProvider(this).get(EventViewModel.class);
        events.getRetryEvent().observe(this, new PageNavigator<>(0, this));
        events.getLoadEvent().observe(this, new PageNavigator<>(1, this));
    }
}
