/*
 * Checks how the extension's dialog looks and which events each way of closing it raises. Before
 * each test, a fresh screen shows one dialog, and the test keeps that dialog and its rating bar. A
 * button press, or a back press followed by idling the main looper, closes the dialog. The test
 * then compares the events the screen recorded and checks that the dialog is no longer showing.
 */
package co.com.ixdetro.RatingBarDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingBarDialogTest {

    /** A screen whose event blocks record each event with its arguments. */
    public static class Screen extends Form {
        /**
         * Holds one entry per event, as the name joined with its bracketed arguments, for example
         * AfterRating[3.0] or AfterCancel[].
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void dispatchEvent(Component component, String eventName, Object... args) {
            events.add(eventName + Arrays.toString(args));
        }
    }

    private Screen screen;
    private AlertDialog dialog;
    private RatingBar bar;

    @Before
    public void show() {
        // Every test gets a new activity, so events from one test never leak into the next.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        new RatingBarDialog(screen).Show("Rate us", 5, "Later", "Send", Color.RED);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The bar is reached as the first child of the dialog's LinearLayout view.
        bar = (RatingBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
    }

    /**
     * Idling afterwards runs the click's queued work, including the dismissal, before any
     * assertion reads the state.
     */
    private void press(int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showOpensAFullTintedBarWithBothButtons() {
        assertTrue(dialog.isShowing());
        assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
        assertEquals(5, bar.getNumStars());
        // The bar starts full, at five of five stars, although the test never sets a rating.
        assertEquals(5f, bar.getRating(), 0f);
        // In a RatingBar's LayerDrawable, index 2 is the filled-stars layer, so only the chosen
        // stars carry the red SRC_ATOP tint.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                ((LayerDrawable) bar.getProgressDrawable()).getDrawable(2).getColorFilter());
        assertEquals("Send", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void acceptRaisesAfterRatingWithTheChosenRating() {
        bar.setRating(3);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("AfterRating[3.0]"), screen.events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelRaisesAfterCancel() {
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("AfterCancel[]"), screen.events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPressClosesWithoutAnEvent() {
        // A back press cancels the dialog without clicking either button, so the record must stay
        // empty.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), screen.events);
        assertFalse(dialog.isShowing());
    }
}
