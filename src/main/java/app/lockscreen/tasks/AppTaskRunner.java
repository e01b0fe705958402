/*
 * Holds a D2.f task and runs it synchronously on the caller's thread each time runTask is called.
 */
package app.lockscreen.tasks;

import com.dramenia.puppy.pattern.lockscreen.MyApp;

public final class AppTaskRunner {
    public final D2.f task;

    public AppTaskRunner(D2.f task) {
        this.task = task;
    }

    public final void runTask() {
        MyApp app = MyApp.instance;
        task.run();
    }
}
