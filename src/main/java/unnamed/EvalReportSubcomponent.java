package unnamed;

import com.ixbetia.eagle.ui.activity.training.EvalReportActivity;

/**
 * Graph of the evaluation report screen, built by EvalReportComponent.
 */
public interface EvalReportSubcomponent {
    void inject(EvalReportActivity activity);
}
