package callbacks;

import change.ChangeResult;

/** Callback for the on-change event. */
public interface ChangeCallback {
  /**
   * Receives the result of a change.
   */
  void onChanged(ChangeResult result);
}
