/*
 * Saved state for a lock view: a string, an int mode and three flags, written after the superclass
 * state. writeToParcel and the Parcel constructor read and write the fields positionally, so their
 * order must stay identical.
 */
package app.lockscreen.tasks;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class LockViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<LockViewSavedState> CREATOR = new I2.d_2(2);
    public final boolean animated;
    public final boolean enabled;
    public final int mode;
    public final String pattern;
    public final boolean vibrate;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.pattern);
        parcel.writeInt(this.mode);
        // The flags go through writeValue as boxed Booleans, so the reader must use readValue and
        // unbox, not readInt.
        parcel.writeValue(Boolean.valueOf(this.enabled));
        parcel.writeValue(Boolean.valueOf(this.vibrate));
        parcel.writeValue(Boolean.valueOf(this.animated));
    }

    public LockViewSavedState(Parcelable parcelable, String str, int i, boolean z, boolean z2, boolean z3) {
        super(parcelable);
        this.pattern = str;
        this.mode = i;
        this.enabled = z;
        this.vibrate = z2;
        this.animated = z3;
    }

    public LockViewSavedState(Parcel parcel) {
        super(parcel);
        this.pattern = parcel.readString();
        this.mode = parcel.readInt();
        // Each readValue result is cast to Boolean and unboxed into a primitive field.
        this.enabled = (Boolean) parcel.readValue(LockViewSavedState.class.getClassLoader());
        this.vibrate = (Boolean) parcel.readValue(LockViewSavedState.class.getClassLoader());
        this.animated = (Boolean) parcel.readValue(LockViewSavedState.class.getClassLoader());
    }
}
