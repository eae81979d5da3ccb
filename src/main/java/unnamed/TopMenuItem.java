/*
 * Holds one menu row: label and icon resource ids, a selected flag that shows the right-hand
 * marker, and an optional background resource. A background of -1 means none, and TopMenuAdapter
 * then draws its position-based gray instead.
 */
package unnamed;

public class TopMenuItem {
    public int textResId;
    public int iconResId;

    /**
     * -1 marks no background resource. The no-argument constructor keeps this value and leaves the
     * text and icon ids at 0.
     */
    private int backgroundResId = -1;
    private boolean selected = false;

    public TopMenuItem() {

    }

    public TopMenuItem(int textResId, int iconResId, int backgroundResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
        this.backgroundResId = backgroundResId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * True only for the -1 value, so any other value, even 0, is passed to setBackgroundResource.
     */
    public boolean usesGradientBackground() {
        return this.backgroundResId == -1;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }
}
