/*
 * Reacts to touch exploration turning on or off by changing whether a dropdown icon view is
 * important for accessibility. The owner's target must be a DropdownIconDelegate. Equality and
 * hashing defer to the owner, so two listeners wrapping equal owners count as one when added to or
 * removed from AccessibilityManager.
 */
package accessibility;

import viewsupport.ViewRegistry;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import endicon.DropdownIconDelegate;
import endicon.TaggedCallback;
import textinput.InputChecks;

import java.util.WeakHashMap;

/** Listener for touch exploration state changes. */
public final class TouchExplorationStateListener
    implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final TaggedCallback owner;

  public TouchExplorationStateListener(TaggedCallback owner) {
    this.owner = owner;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TouchExplorationStateListener)) {
      return false;
    }
    return owner.equals(((TouchExplorationStateListener)o).owner);
  }

  @Override
  public final int hashCode() {
    return owner.hashCode();
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    // Throws ClassCastException if the owner's target is not a DropdownIconDelegate.
    DropdownIconDelegate delegate = (DropdownIconDelegate) owner.target;
    // Nothing changes when the delegate has no text view or the text view is editable, so only
    // non-editable dropdowns have their icon toggled.
    if (delegate.autoCompleteTextView == null || InputChecks.isEditable(delegate.autoCompleteTextView)) {
      return;
    }
    // While touch exploration is on, the icon is hidden from accessibility.
    int importantForAccessibility = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO :
        View.IMPORTANT_FOR_ACCESSIBILITY_YES;
    // Reading the registry makes sure its class is initialized.
    WeakHashMap registry = ViewRegistry.registry;
    delegate.iconView.setImportantForAccessibility(importantForAccessibility);
  }
}
