package unnamed;

import com.ixbetia.eagle.data.dao.Swing;

/**
 * Reads pre-impact bat velocity values from a swing.
 */
public class SwingValueConverter {

	/**
	 * Gets the pre-impact bat velocity of the swing as stored.
	 */
	public static float getPreImpactBatVel(Swing swing) {
		// The stored double is narrowed to float without unit conversion.
		return (float) swing.getPre_impact_bat_vel();
	}

	/**
	 * Gets the pre-impact bat velocity of the swing converted for display.
	 */
	public static float getNormalizedPreImpactBatVel(Swing swing) {
		return (float) UnitUtils.toDisplaySpeed(swing.getPre_impact_bat_vel());
	}
}
