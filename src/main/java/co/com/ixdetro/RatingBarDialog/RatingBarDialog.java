/*
 * A non-visible App Inventor extension that shows a star rating bar in a dialog and reports the
 * user's choice back as block events. Show passes its arguments to showRatingBar, which builds a
 * RatingBar, centers it in a LinearLayout and adds Accept and Cancel buttons. Accept reads the
 * current rating and raises AfterRating, while Cancel raises AfterCancel. The context stored by
 * the constructor is the only state the calls share, and each call builds a new dialog.
 */
package co.com.ixdetro.RatingBarDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

@DesignerComponent(version = RatingBarDialog.VERSION, description = "Rating Dialog developed by Jordan Pike", category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://assets.example/rating-icon.png")
@SimpleObject(external = true)
public class RatingBarDialog extends AndroidNonvisibleComponent implements Component {

    public static final int VERSION = 1;
    private ComponentContainer container;
    private Context context;
    private static final String LOG_TAG = "Rating Dialog";

    public RatingBarDialog(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        // The form's context is kept so that showRatingBar can build its views and dialog later.
        this.context = container.$context();

        Log.d(LOG_TAG, "Rating Dialog created");
    }

    @SimpleFunction(description = "Method for displaying a Rating Bar in a Dialog. Parameters: String title: Text to be shown in the title of the Rating Bar Dialog. number numberStars: The number of stars shown in the Rating Bar. String acceptText: Text to be shown in the Accept Button.  String cancelText: Text to be shown in the Cancel Button. number color: Specify the color of the stars when are selected.")
    public void Show(String title, int numberStars, String cancelText, String acceptText, int color) {
        // The arguments are passed on unchanged and in the same order.
        showRatingBar(title, numberStars, cancelText, acceptText, color);
    }

    public void showRatingBar(String title, int numberStars, String cancelText, String acceptText, int color) {

        AlertDialog.Builder popDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog);

        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(numberStars);
        // A step size of 1 snaps the bar to whole stars, so AfterRating reports a whole number
        // held in a float, such as 3.0.
        ratingBar.setStepSize(1);
        // The bar opens with every star filled. For example, with numberStars 5, pressing Accept
        // without touching the bar reports 5.0.
        ratingBar.setRating(numberStars);

        // Tint the filled stars with the chosen color
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Layer 2 of a standard RatingBar progress drawable is the filled-star layer. SRC_ATOP
        // paints the color only over that layer's opaque pixels, so empty stars keep their default
        // look.
        stars.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);


        /* Dialog layout */
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // Width
                LinearLayout.LayoutParams.MATCH_PARENT); // Height
        layout.setLayoutParams(parameters);
        // CENTER places the bar in the middle of a layout that fills the dialog's width.
        layout.setGravity(Gravity.CENTER);
        layout.addView(ratingBar);

        popDialog.setIcon(android.R.drawable.btn_star_big_on);
        popDialog.setTitle(title);
        popDialog.setView(layout);

        // Button OK
        popDialog.setPositiveButton(acceptText,

                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The rating is read when the button is clicked, not when the dialog is
                        // built, so it reflects the stars the user picked.
                        float rating = ratingBar.getRating();
                        // The event is raised before the dialog is dismissed.
                        AfterRating(rating);
                        dialog.dismiss();
                    }

                })

                // Button Cancel
                .setNegativeButton(cancelText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Only this button raises AfterCancel. No cancel listener is set
                                // on the dialog, so closing it with Back or by tapping outside
                                // raises neither event.
                                AfterCancel();
                                dialog.cancel();
                            }
                        });
        popDialog.create();
        // show() returns at once; the user's choice arrives later through the listeners above.
        popDialog.show();

    }

    @SimpleEvent
    public void AfterRating(float value) {
        // Raises the AfterRating block, with the selected rating as its only argument.
        EventDispatcher.dispatchEvent(this, "AfterRating", value);
    }

    @SimpleEvent
    public void AfterCancel() {
        // Raises the AfterCancel block, which takes no arguments.
        EventDispatcher.dispatchEvent(this, "AfterCancel");
    }


}
