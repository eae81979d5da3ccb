/*
 * Shows a title, content text and an optional image, in one of two argument formats. Arguments
 * from newInstance carry arrays of titles and contents plus a show-image flag, and fill up to
 * three title and content pairs. Other arguments use the single "title", "textContent" and
 * "imageRes" keys. Views are found in onCreateView and filled in onActivityCreated, which runs
 * after it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class TitledContentFragment extends android.support.v4.app.Fragment {

    // Our Views
    private TextView title;
    private TextView content;
    private ImageView image;

    private TextView title1;
    private TextView content1;

    private TextView title2;
    private TextView content2;

    /**
     * Creates a fragment showing the given titles and contents, optionally with an image.
     */
    public static TitledContentFragment newInstance(boolean showImage, String[] titles, String[] contents) {
        // Values go into the arguments bundle so they survive the framework recreating the
        // fragment.
        TitledContentFragment myFragment = new TitledContentFragment();
        Bundle args = new Bundle();
        args.putStringArray("titles_array", titles);
        args.putStringArray("contents_array", contents);
        args.putBoolean("show_image", showImage);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Inflated with a null parent, so no container layout params are applied to the layout's
        // root element.
        View v = inflater.inflate(R.layout.fragment_blurfragment, null);

        title = (TextView) v.findViewById(R.id.tv_title);
        content = (TextView) v.findViewById(R.id.tv_content);
        image = (ImageView) v.findViewById(R.id.iv_image);

        title1 = (TextView) v.findViewById(R.id.tv_title1);
        content1 = (TextView) v.findViewById(R.id.tv_content1);
        title2 = (TextView) v.findViewById(R.id.tv_title2);
        content2 = (TextView) v.findViewById(R.id.tv_content2);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            // Whether titles_array is present picks the format; String[] is Serializable, so
            // getSerializable finds the array that newInstance stored.
            if (args.getSerializable("titles_array") == null) {
                String titleStr = args.getString("title");
                String contentStr = args.getString("textContent");

                int resID = getArguments().getInt("imageRes", 0);

                // An empty or missing title hides the title view; otherwise a colon is appended,
                // so "Speed" shows as "Speed:".
                if (TextUtils.isEmpty(titleStr)) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText(titleStr+":");
                }

                content.setText(contentStr);

                // When imageRes is 0 or missing, the image view keeps whatever the layout gives
                // it.
                if (resID != 0) {
                    image.setImageResource(resID);
                }

            } else {
                String[] titles = args.getStringArray("titles_array");
                String[] contents = args.getStringArray("contents_array");

                // The image resource is fixed; show_image only sets whether it is visible.
                if (args.getBoolean("show_image")) {
                    image.setImageResource(R.drawable.ct_0_vertical_angle_at_impact);
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.GONE);
                }

                // Index 0 fills the first pair, and index 1 reveals and fills the second. Every
                // index from 2 upward writes to the third pair, so with four titles the fourth
                // overwrites the third. contents must be at least as long as titles, or the loop
                // throws ArrayIndexOutOfBoundsException.
                if (titles != null && contents != null) {
                    for (int i = 0; i < titles.length; i++) {
                        if (i == 0) {
                            title.setText(titles[i]);
                            content.setText(contents[i]);
                        } else if (i == 1) {
                            title1.setVisibility(View.VISIBLE);
                            title1.setText(titles[i]);
                            content1.setVisibility(View.VISIBLE);
                            content1.setText(contents[i]);
                        } else {
                            title2.setVisibility(View.VISIBLE);
                            title2.setText(titles[i]);
                            content2.setVisibility(View.VISIBLE);
                            content2.setText(contents[i]);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(TitledContentFragment.this);
    }
}
