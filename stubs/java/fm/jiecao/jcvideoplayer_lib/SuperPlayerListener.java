// Stand-in for the app's patched jiecao player module: told when the user starts the video.
package fm.jiecao.jcvideoplayer_lib;

public interface SuperPlayerListener {
    void onStart();
}
