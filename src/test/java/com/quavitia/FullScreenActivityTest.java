/*
 * Drives FullScreenActivity under Robolectric and checks what it shows and does for a drawable
 * passed in the launch intent. Each test builds a fresh activity through the two helpers, then
 * reads its views or triggers its buttons. Results are read back from Robolectric shadows: the
 * next started intent for sharing, and the stored wallpaper bitmap for the wallpaper button.
 */
package com.quavitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so its views exist before any
     * test looks them up.
     */
    private static FullScreenActivity start(Intent intent) {
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    /**
     * The drawable's resource id goes in as an int extra under the "fileName" key.
     */
    private static FullScreenActivity startWith(int drawable) {
        return start(new Intent().putExtra("fileName", drawable));
    }

    @Test
    public void showsTheGivenDrawableAtThreeQuartersOfTheDisplay() {
        FullScreenActivity activity = startWith(R.drawable.back7);

        ImageView image = activity.findViewById(R.id.fullImage);
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // Integer division truncates, so a 1080-pixel-wide display expects a width of 810.
        assertEquals(display.widthPixels * 3 / 4, image.getLayoutParams().width);
        assertEquals(display.heightPixels * 3 / 4, image.getLayoutParams().height);
        assertEquals(R.drawable.back7, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsNoImageWithoutExtras() {
        // With no "fileName" extra, the image view is expected to stay empty.
        ImageView image = start(new Intent()).findViewById(R.id.fullImage);

        assertNull(image.getDrawable());
    }

    @Test
    public void optionsMenuHoldsTheSettingsItem() {
        FullScreenActivity activity = startWith(R.drawable.back1);

        Menu menu = new RoboMenu(activity);

        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
        assertEquals(activity.getString(R.string.action_settings), menu.getItem(0).getTitle().toString());
    }

    @Test
    public void shareButtonSharesTheShownImageAsPng() {
        FullScreenActivity activity = startWith(R.drawable.back3);

        activity.findViewById(R.id.sharebtn).performClick();

        // The click starts a chooser, and the share intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        File file = new File(activity.getExternalCacheDir(), "abc.png");
        assertEquals(Uri.parse("file://" + file), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue(file.length() > 0);
    }

    @Test
    public void wallpaperButtonSetsTheShownImageAsSystemWallpaper() {
        FullScreenActivity activity = startWith(R.drawable.back12);

        activity.findViewById(R.id.wallpaperbtn).performClick();

        // sameAs compares pixels, so this checks the wallpaper bitmap matches the shown one, not
        // that it is the same object.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        ImageView image = activity.findViewById(R.id.fullImage);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(wallpaper));
    }
}
