/*
 * Builds a fixed set of accessibility action wrappers when the class loads. Each wrapper pairs an
 * integer action id with a platform AccessibilityAction, an optional ActionCommand and the class
 * of its arguments. For the power-of-two ids from 1 to 2097152, the static block passes a null
 * platform action, so the constructor creates a fresh AccessibilityAction from the id with no
 * label. The later entries reuse the platform's predefined AccessibilityAction constants, or null
 * below a required SDK level. Equality and hashing look only at the wrapped platform action.
 * toString asks AccessibilityNodeInfoCompat for a symbolic name and falls back to the action's
 * label.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Wraps a platform {@link AccessibilityAction} together with its id, an optional command and
 * the class of its arguments.
 */
public final class AccessibilityActionCompat {
  /**
   * The named constants point at some of the instances built in the static block, and they are
   * assigned only there.
   */
  public static final AccessibilityActionCompat ACTION_CLICK;
  public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
  public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
  public static final AccessibilityActionCompat ACTION_EXPAND;
  public static final AccessibilityActionCompat ACTION_COLLAPSE;
  public static final AccessibilityActionCompat ACTION_DISMISS;
  public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;
  public static final AccessibilityActionCompat ACTION_SCROLL_UP;
  public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
  public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;

  /**
   * The id given at construction. For entries built from a platform constant, it is the
   * android.R.id resource value passed alongside that constant.
   */
  public final int actionId;
  public final ActionCommand transformer;
  /**
   * Typed as Object and cast to AccessibilityAction where it is read. It is never null once the
   * constructor finishes, because a null argument is replaced by a new AccessibilityAction.
   */
  public final Object platformAction;
  /**
   * Class describing the action's arguments, or null when none are expected. For example, ids 256
   * and 512 carry GranularityArgs and 131072 carries SelectionArgs.
   */
  public final Class actionClass;

  static {
    // Standard actions without a named constant are created here as well.
    new AccessibilityActionCompat(1);
    new AccessibilityActionCompat(2);
    new AccessibilityActionCompat(4);
    new AccessibilityActionCompat(8);
    ACTION_CLICK = new AccessibilityActionCompat(16);
    new AccessibilityActionCompat(32);
    new AccessibilityActionCompat(64);
    new AccessibilityActionCompat(128);
    new AccessibilityActionCompat(256, GranularityArgs.class);
    new AccessibilityActionCompat(512, GranularityArgs.class);
    new AccessibilityActionCompat(1024, HtmlElementArgs.class);
    new AccessibilityActionCompat(2048, HtmlElementArgs.class);
    ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
    ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
    new AccessibilityActionCompat(16384);
    new AccessibilityActionCompat(32768);
    new AccessibilityActionCompat(65536);
    new AccessibilityActionCompat(131072, SelectionArgs.class);
    ACTION_EXPAND = new AccessibilityActionCompat(262144);
    ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
    ACTION_DISMISS = new AccessibilityActionCompat(1048576);
    new AccessibilityActionCompat(2097152, TextArgs.class);
    // Read once so that actions needing a newer SDK can be passed as null. On SDK 28, for example,
    // ACTION_PAGE_UP becomes null, so the constructor builds new
    // AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead.
    int sdkInt = Build.VERSION.SDK_INT;
    // Unlike the page, window, tooltip and later actions below, these platform constants are
    // referenced with no SDK check.
    new AccessibilityActionCompat(AccessibilityAction.ACTION_SHOW_ON_SCREEN,
        android.R.id.accessibilityActionShowOnScreen, null, null, null);
    ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_TO_POSITION,
        android.R.id.accessibilityActionScrollToPosition, null, null, ScrollPositionArgs.class);
    ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_UP,
        android.R.id.accessibilityActionScrollUp, null, null, null);
    new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_LEFT,
        android.R.id.accessibilityActionScrollLeft, null, null, null);
    ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_DOWN,
        android.R.id.accessibilityActionScrollDown, null, null, null);
    new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_RIGHT,
        android.R.id.accessibilityActionScrollRight, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_UP : null,
        android.R.id.accessibilityActionPageUp, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_DOWN : null,
        android.R.id.accessibilityActionPageDown, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_LEFT : null,
        android.R.id.accessibilityActionPageLeft, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_RIGHT : null,
        android.R.id.accessibilityActionPageRight, null, null, null);
    new AccessibilityActionCompat(AccessibilityAction.ACTION_CONTEXT_CLICK,
        android.R.id.accessibilityActionContextClick, null, null, null);
    new AccessibilityActionCompat(AccessibilityAction.ACTION_SET_PROGRESS,
        android.R.id.accessibilityActionSetProgress, null, null, ProgressArgs.class);
    // Move window needs SDK 26 and expects MoveWindowArgs. Below that level, a plain action is
    // built from the resource id but still carries that argument class.
    new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityAction.ACTION_MOVE_WINDOW : null,
        android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArgs.class);
    new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
        android.R.id.accessibilityActionShowTooltip, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
        android.R.id.accessibilityActionHideTooltip, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
        android.R.id.accessibilityActionPressAndHold, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityAction.ACTION_IME_ENTER : null,
        android.R.id.accessibilityActionImeEnter, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityAction.ACTION_DRAG_START : null,
        android.R.id.accessibilityActionDragStart, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityAction.ACTION_DRAG_DROP : null,
        android.R.id.accessibilityActionDragDrop, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityAction.ACTION_DRAG_CANCEL : null,
        android.R.id.accessibilityActionDragCancel, null, null, null);
    new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
        android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
    // Obtained through Api34Actions only on SDK 34 or later. On lower levels it is built from the
    // resource id like the other null entries.
    ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(
        sdkInt >= 34 ? Api34Actions.scrollInDirection() : null,
        android.R.id.accessibilityActionScrollInDirection, null, null, null);
  }

  /**
   * Shorthand with no label, command or argument class, so a new platform action is created for
   * the id.
   */
  public AccessibilityActionCompat(int actionId) {
    this(null, actionId, null, null, null);
  }

  /** Returns the action id. */
  public final int getId2() {
    return ((AccessibilityAction) platformAction).getId();
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (!(other instanceof AccessibilityActionCompat)) {
      return false;
    }
    AccessibilityActionCompat otherActionCompat = (AccessibilityActionCompat) other;
    if (platformAction == null) {
      if (otherActionCompat.platformAction != null) {
        return false;
      }
    } else if (!platformAction.equals(otherActionCompat.platformAction)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Consistent with equals: two wrappers whose platform actions are equal get the same hash.
    return (platformAction != null) ? platformAction.hashCode() : 0;
  }

  @Override
  public final String toString() {
    final StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
    // If the symbolic lookup yields ACTION_UNKNOWN and the platform action has a label, the label
    // text is printed. An unknown action with no label prints as ACTION_UNKNOWN.
    String actionName = AccessibilityNodeInfoCompat.getActionSymbolicName(actionId);
    if (actionName.equals("ACTION_UNKNOWN")
        && ((AccessibilityAction) platformAction).getLabel() != null) {
      actionName = ((AccessibilityAction) platformAction).getLabel().toString();
    }
    return builder.append(actionName).toString();
  }

  /**
   * Used for the standard ids whose arguments have a dedicated class.
   */
  public AccessibilityActionCompat(int actionId, Class actionClass) {
    this(null, actionId, null, null, actionClass);
  }

  /**
   * label is only used when platformAction is null, to build the new platform action. When an
   * action is passed in, label is ignored.
   */
  public AccessibilityActionCompat(
      Object platformAction, int actionId, String label, ActionCommand transformer,
      Class actionClass) {
    this.actionId = actionId;
    this.transformer = transformer;

    if (platformAction == null) {
      this.platformAction = new AccessibilityAction(actionId, label);
    } else {
      this.platformAction = platformAction;
    }
    this.actionClass = actionClass;
  }
}
