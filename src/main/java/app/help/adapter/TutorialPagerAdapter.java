package app.help.adapter;

import c.m.d.q;
import c.m.d.v;

import app.help.TutorialFragment;

import java.util.List;

public class TutorialPagerAdapter extends v {

    /**
     * The list is held by reference, so changing it changes the page count reported.
     */
    public List<TutorialFragment> pages;

    public TutorialPagerAdapter(q fm, List<TutorialFragment> pages) {
        super(fm, 1);

        this.pages = pages;
    }

    @Override
    public int a() {
        return pages.size();
    }
}
