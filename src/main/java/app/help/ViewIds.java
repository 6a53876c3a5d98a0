/*
 * Exposes the ids of the tutorial page's image, background image, subtitle and text views as
 * app.help constants, each equal to its R.id value.
 */
package app.help;

import org.melvedor.android.R;

public final class ViewIds {
    public static final int fragment_help_tutorial_imageview = R.id.fragment_help_tutorial_imageview;
    public static final int fragment_help_tutorial_imageview_background = R.id.fragment_help_tutorial_imageview_background;
    public static final int fragment_help_tutorial_subtitle_text = R.id.fragment_help_tutorial_subtitle_text;
    public static final int fragment_help_tutorial_text = R.id.fragment_help_tutorial_text;
}
