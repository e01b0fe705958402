package callbacks;

import status.OperationStatus;

/** Callback that receives a status. */
public interface ResultCallback {
  /**
   * Receives the status of a finished operation.
   */
  void onComplete(OperationStatus status);
}
