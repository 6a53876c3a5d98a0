/*
 * Exposes the tutorial image page's layout id as an app.help constant.
 */
package app.help;

import org.melvedor.android.R;

public final class LayoutIds {
    public static final int fragment_help_tutorial_image = R.layout.fragment_help_tutorial_image;
}
