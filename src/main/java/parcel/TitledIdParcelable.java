/*
 * Parcelable carrying a string label and an int id, written as numbered fields: field 1 is the
 * label and field 2 is the id. CREATOR is a ParcelCreator built with code 1.
 */
package parcel;

import creators.ParcelCreator;
import parcelio.ParcelWriter;
import safeparcel.BaseSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable holding a label and an integer id. */
public final class TitledIdParcelable extends BaseSafeParcelable {
  public static final Parcelable.Creator<TitledIdParcelable> CREATOR =
      new ParcelCreator(1);
  public final String label;
  public final int id;

  public TitledIdParcelable(int id, String label) {
    this.label = label;
    this.id = id;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = ParcelWriter.beginObject(dest, 20293);
    ParcelWriter.writeString(dest, 1, this.label);
    // Field 2 gets a header declaring 4 bytes, which matches the single int written next.
    ParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(this.id);
    // Closes the object begun above, using the start position that beginObject returned.
    ParcelWriter.finishObject(dest, start);
  }
}
