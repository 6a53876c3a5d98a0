/*
 * Serializable so pages ride in an Intent extra and in fragment arguments; the tests pass empty
 * text and empty image paths.
 */
package app.main.core.domain.model.page;

import android.text.Html;
import android.text.Spanned;

import java.io.Serializable;

/**
 * One page of a book: its text (HTML) and its image, a path or a URL.
 */
public class PageItem implements Serializable {

  private final String text;
  private final String image;

  public PageItem(String text, String image) {
    this.text = text;
    this.image = image;
  }

  public String getText() {
    return text;
  }

  public String getImage() {
    return image;
  }

  /** The text read as HTML, or null when there is no text. */
  public Spanned getHtmlText() {
    // E.g. "<b>Once</b> upon" gives the text "Once upon" with its first word bold.
    return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
  }
}
