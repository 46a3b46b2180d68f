// Stand-in for App Inventor's runtime, the host that loads this extension.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    /** Hands the event and its arguments to the screen that the component was created on. */
    public static void dispatchEvent(Component component, String eventName, Object... args) {
        component.$form().dispatchEvent(component, eventName, args);
    }
}
