package za.co.galrevia.materialhelptutorial.view;

import androidx.viewpager.widget.ViewPager;

/**
 * A PageIndicator shows a visual indicator of the total views
 * and the current view.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view A view pager that should be bound to this indicator.
	 */
	void setViewPager(ViewPager view);

	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view      A view pager that should be bound to this indicator.
	 * @param initialPosition The position the view pager should set itself to.
	 */
	void setViewPager(ViewPager view, int initialPosition);

	/**
	 * Set the current page of both the ViewPager and indicator.
	 *
	 * @param item The item to set the current position.
	 */
	void setCurrentItem(int item);

	/**
	 * Set a listener that will be invoked whenever the page changes or is incrementally
	 * scrolled. See {@link ViewPager.OnPageChangeListener}.
	 *
	 * @param listener listener to set
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * Notify the indicator that the page list has changed.
	 */
	void notifyDataSetChanged();
}
