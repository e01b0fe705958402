// Stand-in for the ads SDK's flag registry (ad services are not rebuilt).
package mobileads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
