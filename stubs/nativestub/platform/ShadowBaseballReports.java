/*
 * Stand-in for the report and plan generators of the native library "zpplatform-native" (not
 * available): Robolectric shadows answering the native methods of BaseballReportGenerator and
 * BaseballPlanGenerator (and their static create methods), computing from the swings and metrics
 * handed to them.
 * Plan ids used here, those of the coach catalogue: focus 1, 2 = bat speed at impact, time to
 * impact (the weaker of the two in an eval report; recommendation = focus); focus 6..8 = batting
 * average, runs batted in, home runs (the number that fell most against last season;
 * recommendation focus*10 + showAverage).
 */
package nativestub.platform;

import com.ixbetia.platform.BaseballAvgReport;
import com.ixbetia.platform.BaseballDsBat;
import com.ixbetia.platform.BaseballDsDailySummary;
import com.ixbetia.platform.BaseballDsFeatureVideo;
import com.ixbetia.platform.BaseballDsSwing;
import com.ixbetia.platform.BaseballEvalReportMetric;
import com.ixbetia.platform.BaseballEvalReportMetrics;
import com.ixbetia.platform.BaseballPlan;
import com.ixbetia.platform.BaseballPlanGenerator;
import com.ixbetia.platform.BaseballReport;
import com.ixbetia.platform.BaseballReportGenerator;
import com.ixbetia.platform.BaseballReportGrowth;
import com.ixbetia.platform.BaseballSeasonEvaluation;
import com.ixbetia.platform.BaseballSwing;
import com.ixbetia.platform.DsSwingType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ShadowBaseballReports {

    @Implements(className = "com.ixbetia.platform.BaseballReportGenerator$CppProxy", isInAndroidSdk = false)
    public static class ShadowReportGenerator {
        @Implementation
        protected BaseballReport native_generateReport(long ref, ArrayList<BaseballSwing> swings, BaseballAvgReport last) {
            int n = swings == null ? 0 : swings.size();
            float bat = 0, hand = 0, time = 0, vel = 0, atk = 0, drives = 0;
            for (int i = 0; i < n; i++) {
                BaseballSwing s = swings.get(i);
                bat += s.getPreImpactBatVel();
                hand += s.getMaxHandVel();
                time += s.getTimeToImpact();
                vel += s.getImpactVel();
                atk += s.getAttackAngle();
                if (s.getLineDrive()) drives++;
            }
            int d = Math.max(n, 1);
            BaseballAvgReport avg = new BaseballAvgReport(bat / d, hand / d, time / d, vel / d, atk / d);
            BaseballReportGrowth growth = last == null
                    ? new BaseballReportGrowth(0, 0, 0, 0, 0)
                    : new BaseballReportGrowth(growth(avg.getAvgPreImpactBatVel(), last.getAvgPreImpactBatVel()),
                    growth(avg.getAvgMaxHandVel(), last.getAvgMaxHandVel()), growth(avg.getAvgTimeToImpact(), last.getAvgTimeToImpact()),
                    growth(avg.getAvgImpactVel(), last.getAvgImpactVel()), growth(avg.getAvgAttackAngle(), last.getAvgAttackAngle()));
            return new BaseballReport(avg, growth, drives / d);
        }

        /** Growth as a fraction of the last average (0.125 for 12.5 % more); none against a zero (no) baseline. */
        static float growth(float now, float last) {
            return last == 0 ? 0 : (now - last) / Math.abs(last);
        }

        /** Adds the new swings to the summary of their day (yyyyMMdd of clientCreated), newest day first. */
        @Implementation
        protected ArrayList<BaseballDsDailySummary> native_generateDailySummary(long ref,
                ArrayList<BaseballDsDailySummary> summaries, ArrayList<BaseballDsSwing> newSwings) {
            ArrayList<BaseballDsDailySummary> out = new ArrayList<>(summaries);
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            for (BaseballDsSwing s : newSwings) {
                int date = Integer.parseInt(day.format(new Date(s.getClientCreated())));
                int at = -1;
                for (int i = 0; i < out.size(); i++) if (out.get(i).getSwingDate() == date) at = i;
                BaseballDsDailySummary old = at < 0
                        ? new BaseballDsDailySummary(0, 0, 0, date, 0, new ArrayList<BaseballDsBat>(), null) : out.get(at);
                int total = old.getSwingTotalCount() + 1;
                float avg = (old.getAvgSpeed() * old.getSwingTotalCount() + s.getImpactSpeed()) / total;
                int count3d = old.getSwing3dCount() + (s.getSwingType() == DsSwingType.ONLY_VIDEO ? 0 : 1);
                ArrayList<BaseballDsBat> bats = new ArrayList<>(old.getBats());
                boolean known = false;
                for (BaseballDsBat b : bats) {
                    known |= b.getModelId() == s.getBat().getModelId() && b.getMakerId() == s.getBat().getMakerId()
                            && b.getPrimaryType() == s.getBat().getPrimaryType();
                }
                if (!known) bats.add(s.getBat());
                BaseballDsFeatureVideo video = old.getFeatureVideo();
                if (video == null || s.getImpactSpeed() > video.getImpactSpeed()) {
                    video = new BaseballDsFeatureVideo(s.getClientCreated(), s.getImpactSpeed(), null);
                }
                BaseballDsDailySummary merged = new BaseballDsDailySummary(avg, count3d, total, date,
                        Math.max(old.getMaxSwingId(), s.getSwingId()), bats, video);
                if (at < 0) out.add(merged); else out.set(at, merged);
            }
            java.util.Collections.sort(out, (a, b) -> Integer.compare(b.getSwingDate(), a.getSwingDate()));
            return out;
        }

        /**
         * In djinni, nativeDestroy deletes the C++ object behind the handle. Here nothing is
         * freed, so this shadow's state stays as it was.
         */
        @Implementation
        protected void nativeDestroy(long ref) {
        }
    }

    @Implements(value = BaseballReportGenerator.class, isInAndroidSdk = false)
    public static class ShadowReportGeneratorFactory {
        @Implementation
        protected static BaseballReportGenerator createReportGenerator() {
            return NativeObjects.proxy(BaseballReportGenerator.class);
        }
    }

    @Implements(className = "com.ixbetia.platform.BaseballPlanGenerator$CppProxy", isInAndroidSdk = false)
    public static class ShadowPlanGenerator {
        /** The weaker rated of bat speed at impact and time to impact (BAD, NORMAL, BEST; bat speed on a tie); null when neither is rated. */
        @Implementation
        protected BaseballPlan native_generateRecommendedPlanInEvalReport(long ref, BaseballEvalReportMetrics m) {
            BaseballEvalReportMetric[] metrics = {m.getBatSpeedAtImpact(), m.getTimeToImpact()};
            int worst = -1;
            for (int i = 0; i < metrics.length; i++) {
                BaseballEvalReportMetric x = metrics[i];
                if (x != BaseballEvalReportMetric.NONE && (worst < 0 || x.ordinal() > metrics[worst].ordinal())) {
                    worst = i;
                }
            }
            if (worst < 0) return null;
            return new BaseballPlan(worst + 1, worst + 1);
        }

        @Implementation
        protected BaseballPlan native_generateSeasonPlan(long ref, BaseballSeasonEvaluation e) {
            float[] now = {e.getShowAverage() != 0 ? e.getAverage() : e.getLastAverage(), e.getRunsBattedIn(), e.getHomeRuns()};
            float[] last = {e.getLastAverage(), e.getLastRunsBattedIn(), e.getLastHomeRuns()};
            int focus = 0;
            float worstChange = Float.MAX_VALUE;
            for (int i = 0; i < 3; i++) {
                float change = last[i] == 0 ? now[i] : (now[i] - last[i]) / last[i];
                if (change < worstChange) {
                    worstChange = change;
                    focus = i;
                }
            }
            return new BaseballPlan(6 + focus, (6 + focus) * 10 + e.getShowAverage());
        }

        /**
         * Unlike djinni's native destroy, which deletes the C++ object, this frees nothing.
         */
        @Implementation
        protected void nativeDestroy(long ref) {
        }
    }

    @Implements(value = BaseballPlanGenerator.class, isInAndroidSdk = false)
    public static class ShadowPlanGeneratorFactory {
        @Implementation
        protected static BaseballPlanGenerator createPlanGenerator() {
            return NativeObjects.proxy(BaseballPlanGenerator.class);
        }
    }
}
