/*
 * Operations a tutorial screen offers: showing or hiding, paging, finishing or closing, and
 * receiving its page fragments.
 */
package app.help.mvp;

import app.help.TutorialFragment;

import java.util.List;

public interface TutorialView {
    void show();
    void hide();
    void setCurrentPage(int index);

    void finish();
    void close();
    void setTutorials(List<TutorialFragment> items);
}
