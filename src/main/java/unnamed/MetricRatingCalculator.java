/*
 * Rates a metric against a target on a scale from 1 (best) to 3. Speeds and time use bands set as
 * percentages of the target, and angles use fixed windows of ±10 and ±20. Each method depends only
 * on its two arguments; the class is held as a lazily created singleton.
 */
package unnamed;

public class MetricRatingCalculator {
    private static MetricRatingCalculator instance;
    private double tolerance = 0;

    /**
     * Creates the shared instance on first use.
     */
    public static MetricRatingCalculator getInstance() {
        if (instance == null) {
            instance = new MetricRatingCalculator();
        }
        return instance;
    }

    /**
     * Rating: above target or within 10%: 1, within 20%: 2, otherwise 3.<p>
     * The metric is rounded first.<p>
     */
    public int rateBatSpeed(double metric, double arasthetic) {
        // Rounds to the nearest whole number first. With a target of 70, 62.6 becomes 63, which
        // meets 0.9 × 70 = 63 and rates 1; 55.6 becomes 56, which meets 0.8 × 70 = 56 and rates 2;
        // 50 rates 3.
        metric = Math.round(metric);
        if (metric > arasthetic
                || (metric <= 1.1 * arasthetic && metric >= 0.9 * arasthetic)) {
            return 1;
        } else if (metric <= 1.2 * arasthetic && metric >= 0.8 * arasthetic) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Rating: above target or within 15%: 1, within 25%: 2, otherwise 3.<p>
     * The metric is rounded first.<p>
     */
    public int rateHandSpeed(double metric, double arasthetic) {
        // With a target of 20, 16.6 rounds to 17, which meets 0.85 × 20 = 17 and rates 1.
        metric = Math.round(metric);
        if (metric > arasthetic
                || (metric <= 1.15 * arasthetic && metric >= 0.85 * arasthetic)) {
            return 1;
        } else if (metric <= 1.25 * arasthetic && metric >= 0.75 * arasthetic) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Compares ratios with a 3-decimal place precision.<p>
     * Rating: below target or within 15%: 1, within 25%: 2, otherwise 3.<p>
     */
    public int rateTimeToImpact(double metric, double arasthetic) {
        final float precision = 1000;

        // Adding 0.5 before truncating rounds non-negative values to thousandths. For example,
        // 0.1726 becomes 173 against a target of 150; it is above 1.15 × 150 = 172.5 but within
        // 1.25 × 150 = 187.5, so it rates 2.
        final int scaledMetric = (int) ((metric * precision) + 0.5);
        final int scaledArasthetic = (int) ((arasthetic * precision) + 0.5);

        if (scaledMetric < scaledArasthetic
                || (scaledMetric <= 1.15F * scaledArasthetic
                && scaledMetric >= 0.85F * scaledArasthetic)) {
            return 1;
        } else if (scaledMetric <= 1.25F * scaledArasthetic
                && scaledMetric >= 0.75F * scaledArasthetic) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Both values are rounded before the windows apply: with a target of 10, 24.4 becomes 24,
     * which is within 20 of the target and rates 2.
     */
    public int rateAttackAngle(double metric, double arasthetic) {
        metric = Math.round(metric);
        arasthetic = Math.round(arasthetic);

        if (metric <= arasthetic + 10 && metric >= arasthetic - 10) {
            return 1;
        } else if (metric <= arasthetic + 20 && metric >= arasthetic - 20) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Like rateAttackAngle, but the target is not rounded.<p>
     */
    public int rateVerticalAngle(double metric, double arasthetic) {
        // With a target of 7.5, 17.6 rounds to 18, which is above 17.5 and rates 2.
        metric = Math.round(metric);
        if (metric <= arasthetic + 10 && metric >= arasthetic - 10) {
            return 1;
        } else if (metric <= arasthetic + 20 && metric >= arasthetic - 20) {
            return 2;
        } else {
            return 3;
        }
    }
}
