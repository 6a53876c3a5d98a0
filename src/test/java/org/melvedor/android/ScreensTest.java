/*
 * Drives the two ViewPager screens end to end under Robolectric: the reader with seven pages,
 * stepped forward past its end and back past its start, and the tutorial with two items, checking
 * that literal text wins over resource ids. Helpers fetch the current page's view or its data
 * binding.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.databinding.FragmentPageBinding;
import app.help.TutorialActivity;
import app.help.TutorialItem;
import app.main.core.domain.model.page.PageItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvedor.android.presentation.readbook.BookDetailActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static View currentPage(ViewPager pager) {
        // Runs pending main-thread work first, so fragment transactions from a page change have
        // taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        // The test relies on instantiateItem returning the fragment already shown at that
        // position.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    static FragmentPageBinding currentScreen(ViewPager pager) {
        // Data binding keeps each binding as a tag on its root view under R.id.dataBinding.
        return (FragmentPageBinding) currentPage(pager).getTag(androidx.databinding.library.R.id.dataBinding);
    }

    @Test
    public void readerStepsForwardToLastScreenAndBackToFirstAndStopsAtBoth() {
        ArrayList<PageItem> pages = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            pages.add(new PageItem("Page " + i, ""));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra(BookDetailActivity.EXTRA_PAGES, pages);
        ViewPager pager = BookDetailActivity.getViewPager(
                Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get());

        assertEquals("Page 1", currentScreen(pager).firstText.getText().toString());
        assertEquals("Page 2", currentScreen(pager).secondText.getText().toString());
        // Seven pages make screens 0 to 3: three clicks reach screen 3, and the fourth must leave
        // it there.
        for (int i = 0; i < 4; i++) {
            currentScreen(pager).secondContainer.performClick();
        }
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Page 7", currentScreen(pager).firstText.getText().toString());
        // Page 7 has no partner, so the second half is hidden but keeps its space.
        assertEquals(View.INVISIBLE, currentScreen(pager).secondContainer.getVisibility());

        for (int expected = 2; expected >= 0; expected--) {
            currentScreen(pager).firstContainer.performClick();
            assertEquals(expected, pager.getCurrentItem());
        }
        // Already on screen 0, a further back click must not move.
        currentScreen(pager).firstContainer.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void tutorialPagesItemsWithLiteralTextBeforeResourceText() throws InterruptedException {
        ArrayList<TutorialItem> items = new ArrayList<>();
        // Literal text and a text id both set: "Pick a book" must win; subtitle is null, so its id
        // supplies "About this book".
        items.add(new TutorialItem("Pick a book", null, R.string.retry, R.string.about_book, -1, R.drawable.sad_cloud, false));
        // Text is null, so its id supplies "MelveDor"; -1 marks no subtitle id, background or
        // image.
        items.add(new TutorialItem(null, "Turn the pages", R.string.app_name, -1, -1, -1, false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putParcelableArrayListExtra(TutorialActivity.EXTRA_TUTORIAL_ITEMS, items);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager_tutorial);

        assertEquals(2, pager.getAdapter().getCount());
        View page = currentPage(pager);
        assertEquals("Pick a book", ((TextView) page.findViewById(R.id.fragment_help_tutorial_text)).getText().toString());
        assertEquals("About this book", ((TextView) page.findViewById(R.id.fragment_help_tutorial_subtitle_text)).getText().toString());
        ImageView image = page.findViewById(R.id.fragment_help_tutorial_imageview);
        // Glide decodes on its own threads and posts the result to the main looper.
        for (int waited = 0; image.getDrawable() == null && waited < 10_000; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());

        // Moves the pager directly through the TutorialView method rather than by swiping.
        activity.setCurrentPage(1);
        page = currentPage(pager);
        assertEquals("MelveDor", ((TextView) page.findViewById(R.id.fragment_help_tutorial_text)).getText().toString());
        assertEquals("Turn the pages", ((TextView) page.findViewById(R.id.fragment_help_tutorial_subtitle_text)).getText().toString());
    }
}
