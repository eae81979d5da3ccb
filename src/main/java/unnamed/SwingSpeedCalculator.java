/*
 * Turns one stored swing into animation input: per-frame hand and bat positions and speeds, plus
 * height, club length, hand, bat type, offsets and colours. fromSwing loads the swing's origin
 * record and its user through DBManager and parses the origin text. It fills a fresh instance
 * whose public fields the caller reads directly. When data is missing or malformed, the position
 * lists are emptied, and that is the only failure signal the caller gets.
 */
package unnamed;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.virtualengine.djinni.VeAnimFragment;
import com.ixbetia.virtualengine.djinni.VeBatType;
import com.ixbetia.virtualengine.djinni.VeHandType;

import java.util.ArrayList;

public class SwingSpeedCalculator {
    private static final String LOG_TAG = SwingSpeedCalculator.class.getSimpleName();
    public VeHandType handType = VeHandType.RIGHT;
    public VeBatType batType = VeBatType.BASEBALL_WOOD;
    public int impactIndex = 0;
    public float height = 180.0f;
    public float clubLength = 100.0f;
    /**
     * These defaults stay in effect when fromSwing fails before overwriting them. Here 7 gives -(2
     * + 0.2·7) = -3.4 and 10 gives 0.4·(10 − 6) = 1.6.
     */
    public float clubOffsetX = computeHandOffset(7.0f, VeHandType.RIGHT);
    public float clubOffsetY = computeStanceOffset(10.0f);
    public ArrayList<Float> handPositions = new ArrayList<>();
    public ArrayList<Float> batPositions = new ArrayList<>();
    public ArrayList<Float> batSpeeds = new ArrayList<>();
    public ArrayList<Float> handSpeeds = new ArrayList<>();
    public ArrayList<Float> bodySpeeds = new ArrayList<>();
    public ArrayList<VeAnimFragment> animFragments = new ArrayList<>();

    private SwingSpeedCalculator() {
    }

    /**
     * Linear in the stance setting and zero at 6. A value of 10 gives 1.6, and a value of 4 gives
     * -0.8.
     */
    public static float computeStanceOffset(float clubPositionY) {
        float offset = 0.4f * (clubPositionY - 6.0f);
        return offset;
    }

    /**
     * The magnitude is 2 + 0.2·x, negated for a right hand. For x = 7 this gives -3.4 for RIGHT
     * and 3.4 for LEFT.
     */
    public static float computeHandOffset(float clubPositionX, VeHandType handType) {
        float offset = (2.0f + 0.2f * clubPositionX);
        return handType == VeHandType.RIGHT ? offset * -1 : offset;
    }

    public static SwingSpeedCalculator fromSwing(Swing swing, boolean showSpeedColor, int actorIndex) {
        boolean error = false;
        SwingSpeedCalculator motion = new SwingSpeedCalculator();
        Origins origin = DBManager.getInstance().getOriginsForSwing(swing);
        User user = DBManager.getInstance().getUserById(swing.getUser_id());
        if (user == null || origin == null) {
            Logger2.logFormat("MotionData", "error user=null? %b, origin=null? %b", (user == null), (origin == null));
            error = true;
        } else {
            // The origin text must split on '|' into exactly three groups. Only the third group is
            // read, as a ';'-separated list of frames.
            String[] partGroups = origin.getOrigin().split("\\|");
            if (partGroups.length == 3) {
                String[] points = partGroups[2].split(";");
                boolean isUSC = UserManager.getInstance().getUserSettings().unit == UserManager.UNIT.IMPERIAL;
                // factor applied to the raw speed magnitudes, depending on the unit setting
                double speed_rate = isUSC ? 2.236 : (UnitUtils.isJapaneseLocale() ? 1.0 : 3.6);
                for (int i = 0; i < points.length; i++) {
                    String[] values = points[i].split(",");
                    try {
                        // A frame needs exactly 32 fields, or 35 or more, so 33 or 34 fields count
                        // as malformed. With 32 fields, the highest index read (31) is the last
                        // field.
                        if (values.length == 32 || values.length >= 35) {
                            int event = (int) Double.parseDouble(values[31]);
                            // If several frames carry event 21, the last one becomes the impact
                            // index. If none does, it stays 0.
                            if (event == 21) {
                                motion.impactIndex = i;
                            }

                            motion.handPositions.add(Float.parseFloat(values[25]));
                            motion.handPositions.add(Float.parseFloat(values[26]));
                            // Each position list grows by three floats per frame, so frame i
                            // starts at index 3·i.
                            motion.handPositions.add(-Float.parseFloat(values[27]));  //z

                            motion.batPositions.add(Float.parseFloat(values[6]));
                            motion.batPositions.add(Float.parseFloat(values[7]));
                            motion.batPositions.add(-Float.parseFloat(values[8]));  //z

                            float vx = Float.parseFloat(values[28]);
                            float vy = Float.parseFloat(values[29]);
                            float vz = Float.parseFloat(values[30]);
                            float vhx = Float.parseFloat(values[3]);
                            float vhy = Float.parseFloat(values[4]);
                            float vhz = Float.parseFloat(values[5]);
                            // With vx = 3, vy = 4 and vz = 0 the magnitude is 5. That gives 18
                            // with the 3.6 factor, or about 11.18 with 2.236.
                            double speed = Math.sqrt(Math.pow(vx, 2) + Math.pow(vy, 2) + Math.pow(vz, 2));
                            speed *= speed_rate;
                            motion.batSpeeds.add((float) speed);
                            double speedHands = Math.sqrt(Math.pow(vhx, 2) + Math.pow(vhy, 2) + Math.pow(vhz, 2));
                            speedHands *= speed_rate;
                            motion.handSpeeds.add((float) speedHands);
                        } else {
                            error = true;
                            Logger2.logFormat("MotionData", "error values.len = %d", values.length);
                            // Parsing stops at the first bad frame, and the frames already read
                            // stay in the lists until the error handling below.
                            break;
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        error = true;
                        break;
                    }
                }

                // Both values are divided by 100, so a stored height of 183 becomes 1.83.
                motion.height = user.getHeight() / 100.0f;
                motion.clubLength = (float) swing.getClub_length() / 100.0f;
                motion.handType = swing.getHand() == 0 ? VeHandType.RIGHT : VeHandType.LEFT;
                // The X offset comes from club_position_y and the Y offset from club_position. A
                // hand value of 0 means RIGHT, and any other value means LEFT.
                motion.clubOffsetX = computeHandOffset((float) swing.getClub_position_y(), motion.handType);
                motion.clubOffsetY = computeStanceOffset((float) swing.getClub_position());
                // Club type 2 selects the iron bat, and every other value falls back to wood.
                switch (swing.getClub_type_1()) {
                    case 2:
                        motion.batType = VeBatType.BASEBALL_IRON;
                        break;
                    default:
                        motion.batType = VeBatType.BASEBALL_WOOD;
                        break;
                }
                int restColor = 0x7f000c84;
                int swingColor = 0x7f21bdf8;
                // In compare mode, actor 0 and each other actor get one colour for both states,
                // which tells actor 0 apart from the rest.
                if (showSpeedColor) {
                    if (actorIndex == 0) {
                        restColor = 0x7f00beff;
                        swingColor = 0x7f00beff;
                    } else {
                        restColor = 0x7f3c3c3c;
                        swingColor = 0x7f3c3c3c;
                    }
                }
                // The fragment spans frame 0 through the last entry of points, even when parsing
                // stopped early.
                VeAnimFragment fragment = new VeAnimFragment(0, points.length - 1, 0, 60, swingColor, restColor);
                motion.animFragments.add(fragment);
                Logger2.logFormat("MotionData", "impact index = %d, height = %f, club length = %f, clubdata length = %d, swing pos x,y = %f, %f,motion pos x,y =%f,%f,  error = %b",
                          motion.impactIndex, motion.height, motion.clubLength, motion.handPositions.size(),
                          swing.getClub_position(), swing.getClub_position_y(), motion.clubOffsetX, motion.clubOffsetY, error);
            } else {
                Logger2.logFormat("MotionData", "error length is not 3");
                error = true;
            }
        }
        if (error) {
            Logger2.logFormat("MotionData", "error swing lid = %d, sid = %d, is compare=%b, actor = %d", swing.getL_id(), swing.getS_id(), showSpeedColor, actorIndex);

            // Only the positions are cleared. Speeds, the impact index and the fragment are left
            // as built.
            motion.handPositions.clear();
            motion.batPositions.clear();
        }
        return motion;
    }
}
