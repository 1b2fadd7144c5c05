/*
 * Robolectric tests that drive a freshly launched Main through the Play helpers. Buttons are
 * pressed by number: 1 to 3 give care, 4 ends the turn and 5 starts over. Each test then checks
 * the layout background's resource name, the image view, the toasts shown so far and the media
 * players read by reflection.
 */
package com.evvidor.maria;

import static com.evvidor.maria.Play.hasImage;
import static com.evvidor.maria.Play.plant;
import static com.evvidor.maria.Play.press;
import static com.evvidor.maria.Play.toasts;
import static com.evvidor.maria.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.widget.Button;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** The presses of button1, button2 and button3 that make each turn's plant grow. */
    private static final int[][] RIGHT_MIX = {{1, 2, 3}, {1, 1, 2, 3}, {1, 1, 2, 2, 3}, {1, 1, 2, 2, 3, 3},
            {1, 1, 1, 2, 2, 3, 3}, {1, 1, 1, 2, 2, 2, 3, 3}};
    /**
     * These are field names in Main, read by reflection. PLAYERS[n - 1] is the player that button
     * n starts.
     */
    private static final String[] PLAYERS = {"player", "player2", "player3"};

    private Main main;

    @Before
    public void launch() {
        // Robolectric resets the application for each test, so the toast list counts only this
        // launch's toasts and indexes such as subList(5, 7) start from it.
        main = Play.launch();
    }

    /**
     * Each turn is that turn's right mix followed by button 4, so the count is only valid from
     * turn 0 and up to 6.
     */
    private void growTurns(int turns) {
        for (int turn = 0; turn < turns; turn++) {
            press(main, RIGHT_MIX[turn]);
            press(main, 4);
        }
    }

    private String lastToast() {
        List<String> all = toasts();
        // This throws on an empty list, so it is only called after a press that shows a toast.
        return all.get(all.size() - 1);
    }

    @Test
    public void launchShowsFirstPlantAndLabelledButtons() {
        assertEquals("planta1", plant(main));
        assertFalse(hasImage(main));
        for (int id : Play.BUTTONS) {
            assertFalse(((Button) main.findViewById(id)).getText().toString().isEmpty());
        }
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        assertTrue(Play.interstitialShown());
    }

    @Test
    public void bannerShowsOnceLoaded() {
        // Only the stub banner's loadAd paints a grey ColorDrawable, so this proves loadAd was
        // called.
        assertTrue(main.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void careButtonsShowImagePlaySoundAndClear() {
        for (int n = 1; n <= 3; n++) {
            press(main, n);
            assertTrue(hasImage(main));
            assertTrue(ReflectionHelpers.<MediaPlayer>getField(main, PLAYERS[n - 1]).isPlaying());
            // The image must clear within three seconds of simulated main-looper time.
            idle(3);
            assertFalse(hasImage(main));
        }
    }

    @Test
    public void destroyReleasesThePlayers() {
        // This is a second activity with its own players. It relies on the media info provider
        // that launch() set in @Before.
        Main destroyed = Robolectric.buildActivity(Main.class).setup().destroy().get();
        for (String player : PLAYERS) {
            MediaPlayer released = ReflectionHelpers.getField(destroyed, player);
            // END is the state MediaPlayer enters after release().
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());
        }
    }

    @Test
    public void rightMixGrowsThePlant() {
        growTurns(1);
        assertEquals("planta2", plant(main));
        assertEquals(main.getString(R.string.grown), lastToast());
    }

    @Test
    public void wrongMixKillsThePlantAndStillAdvancesTheTurn() {
        // This is row 1's mix given on turn 0, with one press of button 1 too many.
        press(main, 1, 1, 2, 3, 4);
        assertEquals("plantamala1", plant(main));
        assertEquals(main.getString(R.string.dead), lastToast());
        // Row 0's mix is wrong on turn 1, and the second dead image shows that the turn still
        // moved on.
        press(main, 1, 2, 3, 4);
        assertEquals("plantamala2", plant(main));
        // After two dead turns, a right mix names the plant from the turn count (planta4), not
        // from the number of grown turns.
        press(main, RIGHT_MIX[2]);
        press(main, 4);
        assertEquals("planta4", plant(main));
    }

    @Test
    public void endingATurnWithNoCareKeepsTheTurn() {
        // With no care pressed, button 4 toasts "nothing" and leaves the turn unchanged, so
        // growTurns below still starts at row 0.
        press(main, 4);
        assertEquals(main.getString(R.string.nothing), lastToast());
        assertEquals("planta1", plant(main));
        growTurns(1);
        assertEquals("planta2", plant(main));
    }

    @Test
    public void sixRightTurnsHarvestThenTheFinalMessagesFollow() {
        growTurns(6);
        assertEquals("secadocogollos", plant(main));
        // Toasts 0 to 5 are the six "grown" messages, and the harvest adds "fin" as toast 6.
        assertEquals(Arrays.asList(main.getString(R.string.grown), main.getString(R.string.fin)), toasts().subList(5, 7));
        // The last three messages are delayed and appear only after five seconds of simulated
        // time.
        idle(5);
        assertEquals(Arrays.asList(main.getString(R.string.fin2), main.getString(R.string.fin3),
                main.getString(R.string.fin4)), toasts().subList(7, 10));
        // Once harvested, presses change neither the plant nor the toast count.
        press(main, 1, 4);
        assertEquals("secadocogollos", plant(main));
        assertEquals(10, toasts().size());
    }

    @Test
    public void resetInMidGameStartsOver() {
        growTurns(2);
        // Care pressed before the reset is cleared too, as the next button 4 shows "nothing".
        press(main, 1, 5);
        assertEquals("planta1", plant(main));
        press(main, 4);
        assertEquals(main.getString(R.string.nothing), lastToast());
        growTurns(1);
        assertEquals("planta2", plant(main));
    }
}
