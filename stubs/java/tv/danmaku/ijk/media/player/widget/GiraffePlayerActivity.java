// Stand-in for the GiraffePlayer module's player screen: play(url) hands the video to the system (ACTION_VIEW).
package tv.danmaku.ijk.media.player.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class GiraffePlayerActivity extends AppCompatActivity {

    public static Config configPlayer(Context context) {
        return new Config(context);
    }

    public static class Config {

        private final Context context;
        private String title;

        private Config(Context context) {
            this.context = context;
        }

        public Config setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Opens the video in a player app; logs and returns when none can take it. */
        public void play(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/*");
            intent.putExtra(Intent.EXTRA_TITLE, title);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (RuntimeException e) { // no player app, or a file:// uri refused by StrictMode
                Log.w("GiraffePlayer", "cannot play " + url, e);
            }
        }
    }
}
