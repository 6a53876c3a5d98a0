/*
 * Builds the help tutorial from the TutorialItem list in its Intent: onCreate turns each item into
 * a TutorialFragment whose arguments carry the item and its index, stores items and fragments on
 * the presenter, and hands the fragments to a TutorialPagerAdapter on the ViewPager. The
 * TutorialView methods show, hide, move or finish that pager for the presenter.
 */
package app.help;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.help.adapter.TutorialPagerAdapter;
import app.help.mvp.TutorialPresenter;
import app.help.mvp.TutorialView;

import java.util.ArrayList;
import java.util.List;

import org.melvedor.android.R;

/**
 * The help tutorial: one TutorialFragment a page for the TutorialItems of its Intent.
 */
public class TutorialActivity extends AppCompatActivity implements TutorialView {

    /**
     * Key of the ArrayList<TutorialItem> extra; onCreate needs it present, since a missing list
     * fails at size().
     */
    public static final String EXTRA_TUTORIAL_ITEMS = "tutorial_items";

    private ViewPager viewPager;
    private TutorialPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tutorial);
        viewPager = findViewById(R.id.view_pager_tutorial);

        presenter = new TutorialPresenter(this, this);
        presenter.items = getIntent().getParcelableArrayListExtra(EXTRA_TUTORIAL_ITEMS);
        presenter.pages = new ArrayList<>();
        for (int i = 0; i < presenter.items.size(); i++) {
            Bundle args = new Bundle();
            args.putParcelable("arg_tut_item", presenter.items.get(i));
            args.putInt("arg_page", i);
            TutorialFragment page = new TutorialFragment();
            page.setArguments(args);
            presenter.pages.add(page);
        }
        setTutorials(presenter.pages);
    }

    @Override
    public void show() {
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the pager also gives up its space in the layout.
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void setCurrentPage(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setTutorials(List<TutorialFragment> items) {
        viewPager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager(), items));
    }
}
