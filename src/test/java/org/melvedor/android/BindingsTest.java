/*
 * Inflates the generated bindings for the phone and sw600dp book detail layouts and for the
 * reader's two-page screen, binds data, and reads back the views they drive: texts, visibilities,
 * click wiring and the pressed colour of the download button. Both detail bindings share
 * BookDetailBaseBinding, so one helper checks their download button.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.BookDetailAltBinding;
import app.databinding.BookDetailBaseBinding;
import app.databinding.BookDetailBinding;
import app.databinding.FragmentPageBinding;
import app.main.core.domain.model.book.BookItem;
import app.main.core.domain.model.page.PageItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Inflation uses a context themed with AppTheme, so views read their styled attributes from
     * the app's theme rather than the bare application's.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * description goes into the JSON unescaped, so callers pass plain text without quotes or
     * backslashes; createdDate is epoch milliseconds.
     */
    private static BookItem book(String description) {
        return new Gson().fromJson("{\"bookTitle\":\"Moon\",\"createdDate\":1583366400000,\"bookDescription\":\""
                + description + "\"}", BookItem.class);
    }

    /** The download button shows its word, passes clicks to the bound listener, and draws in another colour when pressed. */
    private static void assertDownloadButtonWorks(BookDetailBaseBinding binding) {
        List<String> clicks = new ArrayList<>();
        binding.setClickListener(view -> clicks.add("download"));
        binding.executePendingBindings();
        // The button is a view group whose first child is the text label.
        TextView word = (TextView) binding.fabButton.getChildAt(0);
        assertEquals(View.VISIBLE, word.getVisibility());
        assertEquals("Download", word.getText().toString());
        binding.fabButton.performClick();
        assertEquals(Arrays.asList("download"), clicks);

        int unpressed = backgroundColour(binding.fabButton);
        binding.fabButton.setPressed(true);
        // Pressing changes the drawable state, so the shape drawn for it must carry a different
        // colour.
        assertNotEquals(unpressed, backgroundColour(binding.fabButton));
    }

    /** The colour of the shape the background draws in the view's current state. */
    private static int backgroundColour(View view) {
        // getCurrent() returns the drawable the background shows for the current state; the cast
        // requires it to be a GradientDrawable.
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void phoneBookDetailShowsBookAndHidesCardForEmptyDescription() {
        // With default qualifiers the root carries the plain layout tag, so DataBindingUtil yields
        // BookDetailBinding; a different class would fail the assignment.
        BookDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.book_detail, null, false, null);
        BookItem book = book("About the moon");

        binding.setBook(book);
        binding.executePendingBindings();
        assertEquals("Moon", binding.collapsingToolbar.getTitle().toString());
        // Compared with the method's own output, so the check holds in any locale or time zone.
        assertEquals(book.getCreatedDateFormatted(), binding.createdDateText.getText().toString());
        assertEquals("About the moon", binding.aboutText.getText().toString());
        assertEquals(View.VISIBLE, binding.cardView.getVisibility());

        // An empty description must take the card out of the layout entirely (GONE).
        binding.setBook(book(""));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.cardView.getVisibility());
        assertDownloadButtonWorks(binding);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletBookDetailShowsBook() {
        // Under sw600dp the root tag is the sw600dp variant, so the same layout id yields
        // BookDetailAltBinding, whose views are named differently from the phone one.
        BookDetailAltBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.book_detail, null, false, null);
        BookItem book = book("About the moon");

        binding.setBook(book);
        binding.executePendingBindings();
        assertEquals("Moon", binding.titleText.getText().toString());
        assertEquals("Moon", binding.toolbar.getTitle().toString());
        assertEquals(book.getCreatedDateFormatted(), binding.dateText.getText().toString());
        assertEquals("About the moon", binding.descriptionText.getText().toString());
        assertDownloadButtonWorks(binding);
    }

    @Test
    public void pageBindingShowsTwoPagesFollowsVisibilityRulesAndWiresClicks() {
        FragmentPageBinding binding = FragmentPageBinding.inflate(LayoutInflater.from(context), null, false);
        List<String> clicks = new ArrayList<>();

        // The first page's HTML is rendered, so its text reads "Once upon" without the tags.
        binding.setFirstItem(new PageItem("<b>Once</b> upon", "file:///pages/1.png"));
        // Empty text must hide the second text view (GONE) while its image and container stay
        // visible.
        binding.setSecondItem(new PageItem("", "file:///pages/2.png"));
        binding.setFirstClickListener(view -> clicks.add("first"));
        binding.setSecondClickListener(view -> clicks.add("second"));
        binding.executePendingBindings();
        assertEquals("Once upon", binding.firstText.getText().toString());
        assertEquals(View.VISIBLE, binding.firstText.getVisibility());
        assertEquals(View.VISIBLE, binding.firstImage.getVisibility());
        assertEquals(View.GONE, binding.secondText.getVisibility());
        assertEquals(View.VISIBLE, binding.secondImage.getVisibility());
        assertEquals(View.VISIBLE, binding.secondContainer.getVisibility());
        binding.firstContainer.performClick();
        binding.secondContainer.performClick();
        assertEquals(Arrays.asList("first", "second"), clicks);

        // An empty image path must hide the first image.
        binding.setFirstItem(new PageItem("The end", ""));
        // A null second page, as on the last screen of an odd count, must leave its container
        // INVISIBLE rather than GONE.
        binding.setSecondItem(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.firstImage.getVisibility());
        assertEquals(View.VISIBLE, binding.firstContainer.getVisibility());
        assertEquals(View.INVISIBLE, binding.secondContainer.getVisibility());
    }
}
