/*
 * An immutable tutorial page that crosses Intents as a Parcelable: writeToParcel flattens the
 * seven fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package app.help;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tutorial page. Literal text and subtitle win over their resource ids; -1 means no resource.
 */
public class TutorialItem implements Parcelable {

  public final String text;
  public final String subtitle;
  public final int textRes;
  public final int subtitleRes;
  public final int backgroundImageRes;
  public final int imageRes;
  public final boolean animatedImage;

  public TutorialItem(String text, String subtitle, int textRes, int subtitleRes,
      int backgroundImageRes, int imageRes, boolean animatedImage) {
    this.text = text;
    this.subtitle = subtitle;
    this.textRes = textRes;
    this.subtitleRes = subtitleRes;
    this.backgroundImageRes = backgroundImageRes;
    this.imageRes = imageRes;
    this.animatedImage = animatedImage;
  }

  /**
   * Reads in exactly the order writeToParcel writes: two strings, the four ids, then the flag
   * byte; moving one field on either side shifts every value after it.
   */
  protected TutorialItem(Parcel in) {
    this(in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
        in.readByte() != 0);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text);
    dest.writeString(subtitle);
    dest.writeInt(textRes);
    dest.writeInt(subtitleRes);
    dest.writeInt(backgroundImageRes);
    dest.writeInt(imageRes);
    // A boolean goes as byte 1 or 0; the reader maps any non-zero byte to true.
    dest.writeByte((byte) (animatedImage ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TutorialItem> CREATOR = new Creator<TutorialItem>() {
    @Override
    public TutorialItem createFromParcel(Parcel in) {
      return new TutorialItem(in);
    }

    @Override
    public TutorialItem[] newArray(int size) {
      return new TutorialItem[size];
    }
  };
}
