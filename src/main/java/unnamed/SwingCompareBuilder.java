/*
 * Builds five side-by-side comparison rows for two swings, which may belong to different users:
 * bat speed at impact, maximum hand speed, time to impact, vertical angle and attack angle. Each
 * side's five display strings and five colors are computed independently from its swing. The rows
 * are then assembled with unit labels chosen from the unit preference. Type-2 swings show "--" in
 * gray, swings with a negative S_user_id are colored level_green, and all others are colored by
 * BatSwingColors for their own user.
 */
package unnamed;

import android.graphics.Color;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.training.CompareDashboardItemData;

import java.util.ArrayList;
import java.util.List;

public class SwingCompareBuilder implements CompareDataSource {
	private CompareDashboardView dataSource;

	public SwingCompareBuilder(CompareDashboardView dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public List<CompareDashboardItemData> getCompareItems(long user1, long swing1, long user2, long swing2) {

		//获取数据
		User u1 = DBManager.getInstance().getUserById(user1);
		// Each swing is looked up by its user id and local id, and each side's user is used only
		// for that side's color thresholds.
		Swing leftSwing = DBManager.getInstance().getSwingByUserAndLId(user1, swing1);
		Swing rightSwing = DBManager.getInstance().getSwingByUserAndLId(user2, swing2);
		User u2 = DBManager.getInstance().getUserById(user2);

		// Strings start empty and colors start unassigned; each branch below assigns all five
		// strings and five colors for its side, as Java's definite-assignment rule requires before
		// the rows read them.
		String u1_speed_batspeed = "";
		String u1_speed_handspeed = "";
		String u1_time_to_impact = "";
		String u1_vertical_speed = "";
		String u1_attack_angle = "";

		String u2_speed_batspeed = "";
		String u2_speed_handspeed = "";
		String u2_time_to_impact = "";
		String u2_vertical_speed = "";
		String u2_attack_angle = "";

		int u1_color_bat_speed;
		int u1_color_hand_speed;
		int u1_color_time_impact;
		int u1_color_vertical_angle;
		int u1_color_attack_angle;
		int u2_color_bat_speed;
		int u2_color_hand_speed;
		int u2_color_time_impact;
		int u2_color_vertical_angle;
		int u2_color_attack_angle;

		// A left swing of type 2 gets "--" and gray for every metric, skipping all value and
		// threshold lookups.
		if (leftSwing.getSwing_type() == 2) {
			u1_speed_batspeed = "--";
			u1_speed_handspeed = "--";
			u1_time_to_impact = "--";
			u1_vertical_speed = "--";
			u1_attack_angle = "--";
			u1_color_bat_speed = Color.GRAY;
			u1_color_hand_speed = Color.GRAY;
			u1_color_time_impact = Color.GRAY;
			u1_color_vertical_angle = Color.GRAY;
			u1_color_attack_angle = Color.GRAY;
		} else {
			// Left speeds go through UnitUtils.toDisplaySpeedFloat, while the right side below
			// picks the unit itself from the unit preference.
			u1_speed_batspeed = NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float)leftSwing.getPre_impact_bat_vel()));
			u1_speed_handspeed = NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float)leftSwing.getMax_hand_vel()));
			// The stored value is scaled by 0.002, so a stored 150 becomes 0.3, which is formatted
			// with three decimals and shown with the seconds label.
			u1_time_to_impact = NumberFormatter.formatThreeDecimals(leftSwing.getTime_to_impact() * 0.002);
			// The vertical-angle row shows the swing's impact_vel, formatted as an integer.
			u1_vertical_speed = NumberFormatter.formatInt(leftSwing.getImpact_vel());
			u1_attack_angle = NumberFormatter.formatInt(leftSwing.getAttack_angle());

			// A negative S_user_id colors all five left values with the level_green resource
			// instead of checking them against the user's thresholds.
			if (leftSwing.getS_user_id() < 0) {
				u1_color_bat_speed = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u1_color_hand_speed = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u1_color_time_impact = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u1_color_vertical_angle = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u1_color_attack_angle = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
			} else {
				// Each color comes from the raw value and the metric's name key for u1. Speeds are
				// passed unconverted, and time to impact is passed already scaled, so the
				// threshold sees the same 0.3 that is displayed.
				u1_color_bat_speed = BatSwingColors.colorForMetricName(u1, (float)leftSwing.getPre_impact_bat_vel(), "bat_speed_impact");
				u1_color_hand_speed = BatSwingColors.colorForMetricName(u1, (float)leftSwing.getMax_hand_vel(), "hand_speed_max");
				u1_color_time_impact = BatSwingColors.colorForMetricName(u1, (float)(leftSwing.getTime_to_impact() * 0.002), "time_to_impact");
				u1_color_vertical_angle = BatSwingColors.colorForMetricName(u1, (float)leftSwing.getImpact_vel(), "vertical_angle");
				u1_color_attack_angle = BatSwingColors.colorForMetricName(u1, (float)leftSwing.getAttack_angle(), "attack_angle");
			}
		}

		if (rightSwing.getSwing_type() == 2) {
			u2_speed_batspeed = "--";
			u2_speed_handspeed = "--";
			u2_time_to_impact = "--";
			u2_vertical_speed = "--";
			u2_attack_angle = "--";
			u2_color_bat_speed = Color.GRAY;
			u2_color_hand_speed = Color.GRAY;
			u2_color_time_impact = Color.GRAY;
			u2_color_vertical_angle = Color.GRAY;
			u2_color_attack_angle = Color.GRAY;
		} else {
			// Unit config 0 shows the stored speeds directly; any other value converts them with
			// milesToKilometers, matching the mph or kph labels set on the rows below.
			if (AppPreferences.getInstance().getUnitConfig() == 0) {
				u2_speed_batspeed = NumberFormatter.formatFloat((float)rightSwing.getPre_impact_bat_vel());
				u2_speed_handspeed = NumberFormatter.formatFloat((float)rightSwing.getMax_hand_vel());
			} else {
				u2_speed_batspeed = NumberFormatter.formatFloat((float) UnitUtils.milesToKilometers(rightSwing.getPre_impact_bat_vel()));
				u2_speed_handspeed = NumberFormatter.formatFloat((float)UnitUtils.milesToKilometers(rightSwing.getMax_hand_vel()));
			}
			u2_time_to_impact = NumberFormatter.formatThreeDecimals(rightSwing.getTime_to_impact() * 0.002);
			u2_vertical_speed = NumberFormatter.formatInt(rightSwing.getImpact_vel());
			u2_attack_angle = NumberFormatter.formatInt(rightSwing.getAttack_angle());

			if (rightSwing.getS_user_id() < 0) {
				u2_color_bat_speed = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u2_color_hand_speed = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u2_color_time_impact = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u2_color_vertical_angle = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
				u2_color_attack_angle = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
			} else {
				// This is the same threshold lookup as the left side, evaluated for u2.
				u2_color_bat_speed = BatSwingColors.colorForMetricName(u2, (float)rightSwing.getPre_impact_bat_vel(), "bat_speed_impact");
				u2_color_hand_speed = BatSwingColors.colorForMetricName(u2, (float)rightSwing.getMax_hand_vel(), "hand_speed_max");
				u2_color_time_impact = BatSwingColors.colorForMetricName(u2, (float)(rightSwing.getTime_to_impact() * 0.002), "time_to_impact");
				u2_color_vertical_angle = BatSwingColors.colorForMetricName(u2, (float)rightSwing.getImpact_vel(), "vertical_angle");
				u2_color_attack_angle = BatSwingColors.colorForMetricName(u2, (float)rightSwing.getAttack_angle(), "attack_angle");
			}
		}

		List<CompareDashboardItemData> items = new ArrayList<>();

		CompareDashboardItemData swing_speed = new CompareDashboardItemData();     //数据模型实例化
		// The unit preference is read again for each speed row, and both sides of a row always get
		// the same unit label.
		if (AppPreferences.getInstance().getUnitConfig() == 0) {
			swing_speed.left_unit = ZeppApplication.getContext().getString(R.string.str_common_mph);
			swing_speed.right_unit = ZeppApplication.getContext().getString(R.string.str_common_mph);
		} else {
			swing_speed.left_unit = ZeppApplication.getContext().getString(R.string.str_unit_kph);
			swing_speed.right_unit = ZeppApplication.getContext().getString(R.string.str_unit_kph);
		}
		swing_speed.left_value_color = u1_color_bat_speed;
		swing_speed.right_value_color = u2_color_bat_speed;
		swing_speed.left_value = u1_speed_batspeed;
		swing_speed.right_value = u2_speed_batspeed;
		swing_speed.center_text = ZeppApplication.getContext().getString(R.string.s_bat_speed_impact);

		CompareDashboardItemData hand_speed = new CompareDashboardItemData();
		if (AppPreferences.getInstance().getUnitConfig() == 0) {
			hand_speed.left_unit = ZeppApplication.getContext().getString(R.string.str_common_mph);
			hand_speed.right_unit = ZeppApplication.getContext().getString(R.string.str_common_mph);
		} else {
			hand_speed.left_unit = ZeppApplication.getContext().getString(R.string.str_unit_kph);
			hand_speed.right_unit = ZeppApplication.getContext().getString(R.string.str_unit_kph);
		}
		hand_speed.left_value_color = u1_color_hand_speed;
		hand_speed.right_value_color = u2_color_hand_speed;
		hand_speed.left_value = u1_speed_handspeed;
		hand_speed.right_value = u2_speed_handspeed;
		hand_speed.center_text = ZeppApplication.getContext().getString(R.string.str_common_handspeedmax);

		CompareDashboardItemData timeimpact =  new CompareDashboardItemData();
		timeimpact.left_unit = ZeppApplication.getContext().getString(R.string.str_common_sec);
		timeimpact.right_unit = ZeppApplication.getContext().getString(R.string.str_common_sec);
		timeimpact.left_value_color = u1_color_time_impact;
		timeimpact.right_value_color = u2_color_time_impact;
		timeimpact.left_value = u1_time_to_impact;
		timeimpact.right_value = u2_time_to_impact;
		timeimpact.center_text = ZeppApplication.getContext().getString(R.string.str_common_timetoimpact);

		CompareDashboardItemData verticalangle =  new CompareDashboardItemData();
		// The degree label comes from a different R class than the other labels in this method.
		verticalangle.left_unit = ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_degree);
		verticalangle.right_unit = ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_degree);
		verticalangle.left_value_color = u1_color_vertical_angle;
		verticalangle.right_value_color = u2_color_vertical_angle;
		verticalangle.left_value = u1_vertical_speed;
		verticalangle.right_value = u2_vertical_speed;
		verticalangle.center_text = ZeppApplication.getContext().getString(R.string.str_common_batverticalangle);

		CompareDashboardItemData attackangle =  new CompareDashboardItemData();
		attackangle.left_unit = ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_degree);
		attackangle.right_unit = ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_degree);
		attackangle.left_value_color = u1_color_attack_angle;
		attackangle.right_value_color = u2_color_attack_angle;
		attackangle.left_value = u1_attack_angle;
		attackangle.right_value = u2_attack_angle;
		attackangle.center_text = ZeppApplication.getContext().getString(R.string.str_common_attackangle);

		// Rows are added in a fixed order: bat speed, hand speed, time to impact, vertical angle,
		// attack angle. Each call returns a new list.
		items.add(swing_speed);
		items.add(hand_speed);
		items.add(timeimpact);
		items.add(verticalangle);
		items.add(attackangle);

		return items;

	}
}
