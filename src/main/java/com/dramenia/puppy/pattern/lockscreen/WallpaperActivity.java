/*
 * Offers fifteen theme buttons; a tap stores that button's number, 1 to 15, under "selecttheme" in
 * the private "SettingPreference" preferences, shows a toast and closes the screen. onCreate must
 * run before any click, because it creates the shared editor and registers this activity as every
 * button's listener. All writes go through that single editor, so a value is saved only when
 * onClick reaches its commit. The status and navigation bars are also painted black.
 */
package com.dramenia.puppy.pattern.lockscreen;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity itself is the listener, so one switch on the view id dispatches every button.
 */
public class WallpaperActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and reused by every click, so puts wait in this editor until commit.
     */
    public SharedPreferences.Editor editor;

    /**
     * Keeps the default back handling, which closes the screen without writing any theme.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The lint warning is suppressed because the switch below uses resource ids as case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each button maps to its own number; for example, tapping btn_theme7 puts 7, then the
        // shared tail commits, shows the toast and finishes.
        switch (v.getId()) {
            case R.id.btn_theme1:
                editor.putInt("selecttheme", 1);
                break;
            case R.id.btn_theme2:
                editor.putInt("selecttheme", 2);
                break;
            case R.id.btn_theme3:
                editor.putInt("selecttheme", 3);
                break;
            case R.id.btn_theme4:
                editor.putInt("selecttheme", 4);
                break;
            case R.id.btn_theme5:
                editor.putInt("selecttheme", 5);
                break;
            case R.id.btn_theme6:
                editor.putInt("selecttheme", 6);
                break;
            case R.id.btn_theme7:
                editor.putInt("selecttheme", 7);
                break;
            case R.id.btn_theme8:
                editor.putInt("selecttheme", 8);
                break;
            case R.id.btn_theme9:
                editor.putInt("selecttheme", 9);
                break;
            case R.id.btn_theme10:
                editor.putInt("selecttheme", 10);
                break;
            case R.id.btn_theme11:
                editor.putInt("selecttheme", 11);
                break;
            case R.id.btn_theme12:
                editor.putInt("selecttheme", 12);
                break;
            case R.id.btn_theme13:
                editor.putInt("selecttheme", 13);
                break;
            case R.id.btn_theme14:
                editor.putInt("selecttheme", 14);
                break;
            case R.id.btn_theme15:
                editor.putInt("selecttheme", 15);
                break;
            // A click from a view with any other id returns here, so nothing is committed, no
            // toast appears and the screen stays open.
            default:
                return;
        }
        // commit writes synchronously, so the stored theme is already saved when the screen
        // closes.
        editor.commit();
        // The application context is used, so the toast can outlive this activity after finish.
        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.down_theme), Toast.LENGTH_LONG).show();
        // Only one choice is made per visit; the screen closes right after saving.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        // The editor is kept in a field because onClick writes through it.
        this.editor = getSharedPreferences("SettingPreference", MODE_PRIVATE).edit();
        Window window = getWindow();
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the bar colours set below are ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
        // Every id must exist in activity_wallpaper, otherwise the lookup yields null and the
        // listener registration below throws a NullPointerException.
        Button btn_theme1 = findViewById(R.id.btn_theme1);
        Button btn_theme2 = findViewById(R.id.btn_theme2);
        Button btn_theme3 = findViewById(R.id.btn_theme3);
        Button btn_theme4 = findViewById(R.id.btn_theme4);
        Button btn_theme5 = findViewById(R.id.btn_theme5);
        Button btn_theme6 = findViewById(R.id.btn_theme6);
        Button btn_theme7 = findViewById(R.id.btn_theme7);
        Button btn_theme8 = findViewById(R.id.btn_theme8);
        Button btn_theme9 = findViewById(R.id.btn_theme9);
        Button btn_theme10 = findViewById(R.id.btn_theme10);
        Button btn_theme11 = findViewById(R.id.btn_theme11);
        Button btn_theme12 = findViewById(R.id.btn_theme12);
        Button btn_theme13 = findViewById(R.id.btn_theme13);
        Button btn_theme14 = findViewById(R.id.btn_theme14);
        Button button_theme15 = findViewById(R.id.btn_theme15);
        // Registering this activity for all fifteen buttons routes every tap into onClick.
        btn_theme1.setOnClickListener(this);
        btn_theme2.setOnClickListener(this);
        btn_theme3.setOnClickListener(this);
        btn_theme4.setOnClickListener(this);
        btn_theme5.setOnClickListener(this);
        btn_theme6.setOnClickListener(this);
        btn_theme7.setOnClickListener(this);
        btn_theme8.setOnClickListener(this);
        btn_theme9.setOnClickListener(this);
        btn_theme10.setOnClickListener(this);
        btn_theme11.setOnClickListener(this);
        btn_theme12.setOnClickListener(this);
        btn_theme13.setOnClickListener(this);
        btn_theme14.setOnClickListener(this);
        button_theme15.setOnClickListener(this);
    }
}
