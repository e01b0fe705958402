/*
 * Exposes a NodeProviderDelegate to the platform as an AccessibilityNodeProvider. Node creation,
 * focus lookup and actions are forwarded to the delegate, and the returned compat wrappers are
 * unwrapped to their platform AccessibilityNodeInfo. Text search does not consult the delegate and
 * reports null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import nodes.NodeProviderDelegate;

import java.util.List;

/** Adapts {@link NodeProviderDelegate} to {@link AccessibilityNodeProvider}. */
public class NodeProviderAdapter extends AccessibilityNodeProvider {
  public final NodeProviderDelegate delegate;
  public NodeProviderAdapter(NodeProviderDelegate delegate) {
    super();
    this.delegate = delegate;
  }
  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    AccessibilityNodeInfoCompat provider = delegate.createNodeInfo(virtualViewId);
    // A null wrapper from the delegate becomes a null node instead of a NullPointerException on
    // info.
    return provider == null ? null : provider.info;
  }

  @Override
  public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text,
      int virtualViewId) {
    // Only touches the delegate, which throws if it is null. The result is null for any text.
    delegate.getClass();
    return null;
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    AccessibilityNodeInfoCompat provider = delegate.findFocus(focus);
    return provider == null ? null : provider.info;
  }

  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
    return delegate.performAction(virtualViewId, action, arguments);
  }
}
