/*
 * Runs the extension under Robolectric inside a screen built as a real activity, and prints each
 * event it raises instead of checking it. Two dialogs are shown in turn. The first is closed with
 * Accept after four stars are chosen. The second is closed with Cancel.
 */
package co.com.ixdetro.RatingBarDialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Does the host's part: a screen creates the extension, shows it, and prints the events it gets. */
@RunWith(RobolectricTestRunner.class)
public class RatingBarDialogExample {

    public static class Screen extends Form {
        @Override
        public void dispatchEvent(Component component, String eventName, Object... args) {
            // A screen's events all arrive here through EventDispatcher, for example AfterRating
            // with the chosen rating as its one argument.
            System.out.println(eventName + " " + Arrays.toString(args));
        }
    }

    @Test
    public void run() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        RatingBarDialog rating = new RatingBarDialog(screen);

        rating.Show("How was it?", 5, "Cancel", "Accept", Color.YELLOW);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((RatingBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setRating(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        rating.Show("How was it?", 5, "Cancel", "Accept", Color.YELLOW);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs any work still queued on the main looper, so its output appears before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
