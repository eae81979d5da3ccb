/*
 * Deprecated settings owner whose getSettings is annotated as never returning null.
 */
package unnamed;

import android.support.annotation.NonNull;

@Deprecated
public interface LegacySettings extends SettingsOwner {
    @NonNull
    public Settings getSettings();
}
