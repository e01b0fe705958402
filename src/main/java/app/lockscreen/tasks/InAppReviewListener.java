/*
 * Listener for an h2.j_2 task on the settings screen. When task.d() is true it reads the task
 * result as I2.c and, depending on its n field, either builds a new h2.j_2 and calls f(null) on
 * it, or starts PlayCoreDialogWrapperActivity and takes the task from a fresh h2.e_2. Both
 * branches then attach a B_2(5) listener to the chosen task.
 */
package app.lockscreen.tasks;

import F2.B_2;

import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.puppy.pattern.lockscreen.LockSettingPreference;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class InAppReviewListener implements h2.b_2 {
    public final AppCompatActivity activity;
    public final Object handlerHolder;

    public InAppReviewListener(AppCompatActivity activity, Object obj) {
        this.activity = activity;
        this.handlerHolder = obj;
    }

    @Override
    public void c(h2.j_2 task) {
        // Both casts are unchecked: the constructor accepts any AppCompatActivity and Object, so
        // other types fail here with ClassCastException.
        LockSettingPreference settingPreference = (LockSettingPreference) this.activity;
        A.j_2 holder = (A.j_2) this.handlerHolder;
        if (task.d()) {
            I2.c reviewInfo = (I2.c) task.c();
            h2.j_2 flowTask;
            if (reviewInfo.n) {
                flowTask = new h2.j_2();
                flowTask.f(null);
            } else {
                // The intent carries the result's m field, the decor view's current system UI
                // visibility flags, and a receiver built on the holder's Handler together with the
                // task source.
                Intent intent = new Intent(settingPreference, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.m);
                intent.putExtra("window_flags", settingPreference.getWindow().getDecorView().getWindowSystemUiVisibility());
                h2.e_2 taskSource = new h2.e_2();
                Handler handler = (Handler) holder.o;
                intent.putExtra("result_receiver", new I2.e_2(handler, taskSource));
                settingPreference.startActivity(intent);
                flowTask = taskSource.a;
            }
            flowTask.a(new B_2(5));
        }
    }
}
