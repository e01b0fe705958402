package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import nodes.NodeProviderDelegate;

/** Node provider adapter whose extra data requests add nothing to the node. */
public final class ApiNodeProviderAdapter extends
    NodeProviderAdapter {

  public ApiNodeProviderAdapter(NodeProviderDelegate delegate) {
    super(delegate);
  }

  @Override
  public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
      String extraDataKey, Bundle arguments) {
    delegate.getClass();
  }
}
