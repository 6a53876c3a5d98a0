/*
 * Starts the app under Robolectric as a JUnit test that asserts nothing and only prints. It prints
 * the application class, the files path and the subscribed topics. It then builds the reader from
 * five texts and prints each screen's left and right text. It ends with the title and subtitle of
 * each tutorial page. ScreensTest's currentScreen and currentPage helpers find the views of the
 * page on display.
 */
package org.melvedor.android;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.databinding.FragmentPageBinding;
import app.help.TutorialActivity;
import app.help.TutorialItem;
import app.main.core.domain.model.page.PageItem;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvedor.android.presentation.readbook.BookDetailActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): starts the app in Robolectric, opens the
 * reader and the tutorial, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", files at " + MelveDorApplication.filesPath
                + ", topics " + FirebaseMessaging.getInstance().subscribedTopics);

        ArrayList<PageItem> pages = new ArrayList<>();
        String[] texts = {"Once upon a time", "there was a <b>little</b> moon", "who wanted to shine", "all night long", "The end"};
        for (String text : texts) {
            // Only the text varies, and the second argument is always empty. The second text keeps
            // raw <b> tags, so the output shows what the reader makes of markup.
            pages.add(new PageItem(text, ""));
        }
        // setup() takes the activity through create, start and resume, so the pager and its
        // adapter exist before getViewPager returns.
        ViewPager reader = BookDetailActivity.getViewPager(Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra(BookDetailActivity.EXTRA_PAGES, pages)).setup().get());
        // The loop runs once per adapter page, not once per text, since one screen can show two
        // texts.
        for (int screen = 0; screen < reader.getAdapter().getCount(); screen++) {
            FragmentPageBinding binding = ScreensTest.currentScreen(reader);
            System.out.println("Reader screen " + (screen + 1) + " of " + reader.getAdapter().getCount() + ": left \""
                    + binding.firstText.getText() + "\", right " + (binding.secondContainer.getVisibility() == View.VISIBLE
                    ? "\"" + binding.secondText.getText() + "\"" : "empty"));
            // The loop counter never touches the pager, so only this click moves the reader
            // forward. Without it, every line would print the same screen.
            binding.secondContainer.performClick();
        }

        ArrayList<TutorialItem> items = new ArrayList<>();
        // The two items differ in their second and fourth arguments: the first has text with -1,
        // the second has null with R.string.about_book.
        items.add(new TutorialItem("Pick a free book", "Every book is free to read", -1, -1, -1, -1, false));
        items.add(new TutorialItem("Tap the right page to go on", null, -1, R.string.about_book, -1, -1, false));
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class,
                new Intent().putParcelableArrayListExtra(TutorialActivity.EXTRA_TUTORIAL_ITEMS, items)).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.view_pager_tutorial);
        for (int index = 0; index < items.size(); index++) {
            // The page is selected before it is read, so currentPage returns the page for this
            // index and not the one that was already showing.
            tutorial.setCurrentPage(index);
            View page = ScreensTest.currentPage(pager);
            System.out.println("Tutorial page " + (index + 1) + ": \""
                    + ((TextView) page.findViewById(R.id.fragment_help_tutorial_text)).getText() + "\" / \""
                    + ((TextView) page.findViewById(R.id.fragment_help_tutorial_subtitle_text)).getText() + "\"");
        }
    }
}
