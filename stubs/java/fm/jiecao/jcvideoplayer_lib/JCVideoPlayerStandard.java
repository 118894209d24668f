// Stand-in for the app's patched jiecao player module: shows the video's first frame; a tap hands
// the video to the system's player (ACTION_VIEW) and tells the SuperPlayerListener.
package fm.jiecao.jcvideoplayer_lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer implements View.OnClickListener {
    public ImageView thumbImageView;
    private String url;
    private SuperPlayerListener superPlayerListener;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    /** The video and how it is shown (the screen mode and title are not used here). */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        return true;
    }

    public void setSuperPlayerListener(SuperPlayerListener listener) {
        superPlayerListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        try {
            getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w("JCVideoPlayerStandard", "no video player for " + url);
            return;
        }
        if (superPlayerListener != null) {
            superPlayerListener.onStart();
        }
    }
}
