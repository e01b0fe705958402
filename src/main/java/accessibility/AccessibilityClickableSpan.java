package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * ClickableSpan that, when clicked, performs the given action on the node it belongs to and
 * passes its span id along in the action arguments.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
  public final int spanId;
  public final AccessibilityNodeInfoCompat provider;
  public final int action;

  public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat provider, int action) {
    super();
    this.spanId = spanId;
    this.provider = provider;
    this.action = action;
  }

  @Override
  public final void onClick(View widget) {
    Bundle arguments = new Bundle();
    arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    AccessibilityNodeInfo node = provider.info;
    node.performAction(action, arguments);
  }
}
