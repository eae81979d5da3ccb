/*
 * Declares read-only accessors for a listed item: visibility, title, subtitle, priority, key and
 * enabled state.
 */
package unnamed;

public interface MediaItem {

    boolean isVisible();

    String getSubtitle();

    String getTitle();

    int getPriority();

    String getKey();

    boolean isEnabled();
}
