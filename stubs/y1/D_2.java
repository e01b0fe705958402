// Stand-in for the ads SDK's utilities (ad services are not rebuilt): opens an address in the browser.
package y1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class D_2 {
    public static void r(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
