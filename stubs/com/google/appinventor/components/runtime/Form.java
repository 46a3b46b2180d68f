// Stand-in for App Inventor's runtime, the host that loads this extension.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

/** A screen: its own container, and where its components' events land. */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Context $context() {
        return this;
    }

    /** The app's event blocks override this; a screen without blocks ignores the event. */
    public void dispatchEvent(Component component, String eventName, Object... args) {
    }
}
