// Stand-in for the app's patched jiecao player module (the served 5.5.4 AAR lacks its listener):
// a frame that plays nothing itself; there is no full-screen mode to leave and no playback to stop.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when the player used the back key (to leave full screen); never, here. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
