/*
 * Serves a fixed, prebuilt list of TutorialFragment pages to a view pager. Only the page on screen
 * is moved to the resumed state.
 */
package app.help.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.help.TutorialFragment;

import java.util.List;

public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    public List<TutorialFragment> pages;

    public TutorialPagerAdapter(FragmentManager fm, List<TutorialFragment> pages) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself; position must be between 0 and size minus 1.
        return pages.get(position);
    }
}
