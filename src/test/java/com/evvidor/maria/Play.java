/*
 * Helpers for MainTest, plus a runner test that prints what each press does. They launch Main,
 * click buttons by number and read state through Robolectric shadows. That state is the
 * background's resource entry name, whether the image view holds a bitmap, the text of every toast
 * shown, and whether the latest dialog is showing.
 */
package com.evvidor.maria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: launches Main in Robolectric and presses the buttons that -Dpresses names, for example
 * mvn -q test -Dtest=Play -Dpresses=1,2,3,4. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * Button n is BUTTONS[n - 1], so 0 or anything above 5 throws ArrayIndexOutOfBoundsException.
     */
    static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};

    static Main launch() {
        // The host tells Robolectric about the sounds, or MediaPlayer.create() returns null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() runs create, start and resume, so Main's onCreate has finished before the tests
        // see it.
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    static void press(Main main, int... buttons) {
        for (int n : buttons) {
            // performClick runs the listener at once. Anything Main posts with a delay waits for
            // idle().
            main.findViewById(BUTTONS[n - 1]).performClick();
        }
    }

    static void idle(int seconds) {
        // This advances the paused main looper's clock, running posted tasks that fall due within
        // those seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String plant(Main main) {
        // This works only when the background was set from a drawable resource, since the name
        // comes from the id it was created from.
        int id = shadowOf(main.findViewById(R.id.relativelayoutid).getBackground()).getCreatedFromResId();
        return main.getResources().getResourceEntryName(id);
    }

    static boolean hasImage(Main main) {
        // A BitmapDrawable means an image is set; a null or other drawable counts as none.
        return ((ImageView) main.findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable;
    }

    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The text is read from the shadow's private field by reflection.
            texts.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        return texts;
    }

    static boolean interstitialShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This is false before any dialog has been opened.
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void play() {
        Main main = launch();
        System.out.println("launched: plant " + plant(main) + ", interstitial shown " + interstitialShown());
        // An unset property splits to one empty string, which is skipped, so nothing is pressed.
        for (String n : System.getProperty("presses", "").split(",")) {
            if (n.isBlank()) {
                continue;
            }
            // The count before the press lets only this press's new messages be printed.
            int before = toasts().size();
            press(main, Integer.parseInt(n.trim()));
            boolean image = hasImage(main);
            // Six seconds covers the image clearing and delayed messages, so the image is shown
            // both before and after.
            idle(6);
            List<String> all = toasts();
            System.out.println("button" + n.trim() + ": plant " + plant(main) + ", image " + image
                    + " (after 6 s " + hasImage(main) + "), messages " + all.subList(before, all.size()));
        }
    }
}
