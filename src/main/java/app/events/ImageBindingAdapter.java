/*
 * A static helper; Glide.with(view) ties each load to the lifecycle of the screen holding view.
 */
package app.events;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageBindingAdapter {

  /** Glide loads the image at path (a file path or a URL) into view. */
  public static void loadImage(ImageView view, String path) {
    Glide.with(view).load(path).into(view);
  }
}
