// Stand-in for AppCompat's locale internals: a delegate with its context.
package appcompat;

import android.content.Context;

public class ContextHolder extends LocaleRegistry {
    public Context context;
}
