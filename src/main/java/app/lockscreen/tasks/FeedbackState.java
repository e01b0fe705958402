/*
 * Three feedback states; their ordinals follow the declared order Correct, Animate, Wrong.
 */
package app.lockscreen.tasks;

public enum FeedbackState {
    Correct,
    Animate,
    Wrong;

    FeedbackState() {
    }
}
