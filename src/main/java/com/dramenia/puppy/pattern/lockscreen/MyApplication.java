/*
 * Application subclass holding two process-wide static boolean flags, both initially false.
 */
package com.dramenia.puppy.pattern.lockscreen;

import android.app.Application;

public class MyApplication extends Application {
    public static boolean appPaused;
    public static boolean appReady;
}
