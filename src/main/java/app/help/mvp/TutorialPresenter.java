/*
 * Holds the context and the TutorialView it drives; the constructor leaves items and pages null.
 */
package app.help.mvp;

import android.content.Context;

import java.util.List;

import app.help.TutorialFragment;
import app.help.TutorialItem;

public class TutorialPresenter {

    public final Context context;
    public List<TutorialItem> items;
    public List<TutorialFragment> pages;
    public TutorialView view;

    public TutorialPresenter(Context context, TutorialView view) {
        this.view =view;
        this.context = context;
    }
}
