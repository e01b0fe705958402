// Stand-in for AppCompat's locale storage: the language tags the app stored, or "".
package localestorage;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class AppLanguageUtil {
    public static final String FILE_NAME = "application_locales_record_file";

    public static String readStoredLocales(Context context) {
        try (FileInputStream in = context.openFileInput(FILE_NAME)) {
            // Reads plain trimmed text, where AppCompat parses an XML record.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}
