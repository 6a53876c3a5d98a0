/*
 * Builds one page of a help tutorial from a TutorialItem and a page index passed in the fragment's
 * arguments. onCreate reads both values into fields, and onCreateView uses them to fill the
 * inflated layout: text and subtitle, then a background image and a main image loaded through
 * Glide. Each field of the item is either a literal value or a resource id, and -1 marks an id as
 * unset.
 */
package app.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class TutorialFragment extends Fragment {

    public TutorialItem tutorialItem;
    public int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Arguments must already be set with a parcelable under "arg_tut_item"; a missing
        // "arg_page" makes getInt return 0.
        tutorialItem = args.getParcelable("arg_tut_item");
        pageIndex = args.getInt("arg_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(LayoutIds.fragment_help_tutorial_image, container, false);

        view.setTag(pageIndex);

        ImageView imageView = view.findViewById(ViewIds.fragment_help_tutorial_imageview);

        ImageView backgroundView = view.findViewById(ViewIds.fragment_help_tutorial_imageview_background);

        TextView subTitle = view.findViewById(ViewIds.fragment_help_tutorial_subtitle_text);

        TextView bodyText = view.findViewById(ViewIds.fragment_help_tutorial_text);

        // A non-empty literal string wins over the resource id. If both are unset, the text
        // already in the layout stays.
        if(!TextUtils.isEmpty(tutorialItem.text)) {
            bodyText.setText(tutorialItem.text);
        }
        else if(tutorialItem.textRes != -1) {
            bodyText.setText(tutorialItem.textRes);
        }

        if(!TextUtils.isEmpty(tutorialItem.subtitle)) {
            subTitle.setText(tutorialItem.subtitle);
        }
        else if(tutorialItem.subtitleRes != -1) {
            subTitle.setText(tutorialItem.subtitleRes);
        }

        // Loads are started through Glide.with(this), so they are tied to this fragment.
        if(tutorialItem.backgroundImageRes != -1){
            Glide.with(this)
                    .load(tutorialItem.backgroundImageRes)
                    .into(backgroundView);
        }

        // At most one of this load and the next runs for the main image, chosen by animatedImage.
        // For example, a valid imageRes with animatedImage true skips this branch and takes the
        // GIF path below.
        if(tutorialItem.imageRes != -1 && !tutorialItem.animatedImage) {
            Glide.with(this)
                    .load(tutorialItem.imageRes)
                    .into(imageView);
        }

        if(tutorialItem.imageRes != -1 && tutorialItem.animatedImage) {
            // The GIF is decoded with no disk caching, so it is read from the resource again
            // whenever it is not held in memory.
            Glide.with(this)
                    .asGif()
                    .load(tutorialItem.imageRes)
                    .apply(
                            new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .into(imageView);
        }

        return view;
    }
}
