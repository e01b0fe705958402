/*
 * Lets the user set the lock pattern. The layout's pattern view reports each finished drawing to a
 * PatternListenerAdapter of kind 0 that holds this activity. The adapter uses statusText and
 * patternView to show a refusal, or it stores the pattern, sets the result and finishes.
 */
package com.dramenia.puppy.pattern.lockscreen;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import patternlock.PatternListenerAdapter;

/**
 * Pattern setup. A pattern of at least four dots is stored and the screen returns RESULT_OK; a
 * shorter one is refused and can be drawn again. Leaving without a pattern returns
 * RESULT_CANCELED, the default result.
 */
public class InsertPatternActivity extends AppCompatActivity {

    public TextView statusText;
    public LockPatternView patternView;

    /**
     * The adapter is built along with the activity, but it only reads the view fields when a
     * drawing ends, which is after onCreate has set them.
     */
    public final PatternListenerAdapter patternListener = new PatternListenerAdapter(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_pattern);
        statusText = findViewById(R.id.statusText);
        patternView = findViewById(R.id.lockPatternView);
        patternView.setOnPatternListener(patternListener);
    }
}
