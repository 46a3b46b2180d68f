// Stand-in for App Inventor's runtime, the host that loads this extension.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The screen that the component was created on. */
    Form $form();
}
