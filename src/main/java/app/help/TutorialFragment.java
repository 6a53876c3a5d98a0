package app.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import d.b.a.c_2;
import d.b.a.o.n.k_2;
import d.b.a.s.e_2;

public class TutorialFragment extends Fragment {

    public TutorialItem tutorialItem;
    public int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        tutorialItem = args.getParcelable("arg_tut_item");
        pageIndex = args.getInt("arg_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(LayoutIds.fragment_help_tutorial_image, container, false);

        // The page index is stored as the view's tag, so the page can be identified from its view.
        view.setTag(pageIndex);

        ImageView imageView = view.findViewById(ViewIds.fragment_help_tutorial_imageview);

        ImageView backgroundView = view.findViewById(ViewIds.fragment_help_tutorial_imageview_background);

        TextView subTitle = view.findViewById(ViewIds.fragment_help_tutorial_subtitle_text);

        TextView bodyText = view.findViewById(ViewIds.fragment_help_tutorial_text);

        // Literal text wins over the resource id. -1 means "no resource". If neither is set, the
        // layout's own text stays.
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

        // Loads are started through c_2.a(this), so they are tied to this fragment.
        if(tutorialItem.backgroundImageRes != -1){
            c_2.a(this)
                    .a(tutorialItem.backgroundImageRes)
                    .a(backgroundView);
        }

        // Static and animated images are mutually exclusive and chosen by animatedImage. With
        // imageRes -1, neither load runs.
        if(tutorialItem.imageRes != -1 && !tutorialItem.animatedImage) {
            c_2.a(this)
                    .a(tutorialItem.imageRes)
                    .a(imageView);
        }

        if(tutorialItem.imageRes != -1 && tutorialItem.animatedImage) {
            c_2.a(this)
                    .d()
                    .a(tutorialItem.imageRes)
                    .a_7(
                            new e_2()
                                    .a(k_2.b)
                    )
                    .a(imageView);
        }

        return view;
    }
}
