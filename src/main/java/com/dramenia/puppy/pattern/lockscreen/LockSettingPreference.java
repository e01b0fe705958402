/*
 * Builds the settings home. It draws edge to edge and hands both window insets and the pattern
 * screen's result to one SettingsResultHandler. Each button gets a SettingsClickListener with an
 * index from 0 to 5 that chooses its action. The public fields are what those helpers read:
 * lockSwitch to change the switch image, patternLauncher to start the pattern setup, and
 * adContainer and adView for the banner that AdSetupRunnable prepares.
 */
package com.dramenia.puppy.pattern.lockscreen;

import app.lockscreen.tasks.AdSetupRunnable;
import app.lockscreen.tasks.InAppReviewListener;
import app.lockscreen.tasks.SettingsClickListener;
import app.lockscreen.tasks.SettingsResultHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import ads.AdView;

/**
 * Settings home: the pattern lock switch, the pattern, the device password, the wallpapers,
 * sharing the app and the privacy policy. Turning the lock on asks for a pattern first; the
 * result handler then turns it on.
 */
public class LockSettingPreference extends AppCompatActivity {

    public Context context;
    public ImageView lockSwitch;
    public ActivityResultLauncher<Intent> patternLauncher;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setting);
        context = this;

        // With the window no longer fitted to the system bars, the content sits under them, so the
        // insets listener set next has to pad it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        SettingsResultHandler resultHandler = new SettingsResultHandler(this);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), resultHandler);
        // registerForActivityResult must run before the activity is started, which is why the
        // launcher is created in onCreate rather than when the switch is tapped.
        patternLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultHandler);

        lockSwitch = findViewById(R.id.lockSwitch);
        // The switch image comes from the PinCodeLockScreen preference, default off, and is read
        // only here; a change made elsewhere shows after the activity is created again.
        boolean lockOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PinCodeLockScreen", false);
        lockSwitch.setImageResource(lockOn ? R.drawable.lock_switch_on : R.drawable.lock_switch_off);
        // Indexes 0 to 5 follow the order of the controls: switch, change pattern, device
        // password, wallpapers, share, privacy.
        lockSwitch.setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.btn_change_pattern).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.btn_device_password).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.btn_wallpapers).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.btn_share).setOnClickListener(new SettingsClickListener(this, 4));
        findViewById(R.id.btn_privacy).setOnClickListener(new SettingsClickListener(this, 5));

        adContainer = findViewById(R.id.adContainer);
        // The banner is prepared on a new thread so that onCreate does not wait for it.
        new Thread(new AdSetupRunnable(this, 0)).start();

        A.j_2 reviewManager = new A.j_2(this);
        reviewManager.requestReviewFlow().a(new InAppReviewListener(this, reviewManager));
    }
}
