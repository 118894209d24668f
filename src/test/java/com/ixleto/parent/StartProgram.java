/*
 * Walks the app from its launcher entry through at most five screens. nextOf turns the
 * AssertionError that waitForNextActivity throws when no screen follows into null, which ends the
 * walk early. show prints a screen's texts before any tap on it, and save renders the final decor
 * view at a fixed size under native graphics so the PNG holds real pixels.
 */
package com.ixleto.parent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: `mvn test -Dtest=StartProgram`): starts the backend stand-in, lets
 * Robolectric create ParentApplication, launches the manifest's launcher activity as Android
 * would and follows the screens it opens. On the first-run guide it taps the last page, as a user
 * must to leave it. It prints each screen's visible texts and saves a PNG of the last one under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // Called only to start the backend before the launcher activity is launched, since the
        // screens it opens may call it.
        AppTestSupport.backend();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AppTestSupport.app().getPackageName());
        // The launcher is resolved from the manifest rather than named; get(0) throws if the
        // package declares no launcher activity.
        ResolveInfo launcher = AppTestSupport.app().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);

        Activity screen = AppTestSupport.launch(main);
        // Five steps bound the walk, so screens that keep opening further screens cannot loop
        // forever.
        for (int step = 0; step < 5; step++) {
            show(screen);
            if (screen.getClass().getSimpleName().startsWith("GuideActivity")) {
                ViewPager pager = (ViewPager) screen.findViewById(screen.getResources()
                        .getIdentifier("splash_layout_gradient_viewpager", "id", screen.getPackageName()));
                // The pager is moved to its last page first because only a tap there leaves the
                // guide; the last attached child is then taken as that page's view.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                View page = pager.getChildAt(pager.getChildCount() - 1);
                page.findViewById(screen.getResources().getIdentifier("iv_img", "id", screen.getPackageName())).performClick();
            }
            Intent next = nextOf(screen);
            if (next == null) {
                break;
            }
            screen = AppTestSupport.launch(next);
        }
        save(screen);
    }

    private static Intent nextOf(Activity screen) {
        try {
            return AppTestSupport.waitForNextActivity(screen);
        } catch (AssertionError stays) {
            return null;
        }
    }

    private static void show(Activity screen) {
        System.out.println("=== " + screen.getClass().getName());
        for (String text : AppTestSupport.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    private static void save(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The decor view has no real window size under Robolectric, so it is measured and laid out
        // at exactly the bitmap's 1080 by 1920 before drawing; otherwise it could draw at zero
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("=== screen saved: " + out.getAbsolutePath());
        shadowOf(screen).getNextStartedActivity();
    }
}
