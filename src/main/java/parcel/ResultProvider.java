package parcel;

import pending.ResultHandle;

/** Provides a {@link ResultHandle}. */
public interface ResultProvider {
  /**
   * Returns the handle for the pending result.
   */
  ResultHandle getResult();
}
