// Stand-in for the store's review screen host (a store service, not rebuilt): closes at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

public final class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
