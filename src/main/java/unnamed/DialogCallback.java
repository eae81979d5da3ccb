package unnamed;

import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;

/**
 * Callback of a message banner from MessageDialogs: the banner going away counts as cancel.
 */
public abstract class DialogCallback implements LifecycleCallback {
    public abstract void onConfirm();

    public abstract void onCancel();

    @Override
    public void onDisplayed() {
    }

    /**
     * Any removal of the banner calls onCancel; nothing here tells whether onConfirm ran before
     * it.
     */
    @Override
    public void onRemoved() {
        onCancel();
    }
}
