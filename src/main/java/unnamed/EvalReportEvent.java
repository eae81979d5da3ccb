/*
 * Carries either an evaluation report or a Boolean flag. Whichever constructor is not used leaves
 * its field null, so readers check both.
 */
package unnamed;

import com.ixbetia.eagle.bean.EvalReportBean;

public class EvalReportEvent {
    private EvalReportBean report;
    private Boolean flag = null;

    public EvalReportEvent(EvalReportBean report) {
        this.report = report;
    }

    public EvalReportEvent(Boolean flag) {
        this.flag = flag;
    }

    public EvalReportBean getReport() {
        return report;
    }

    public Boolean getFlag() {
        return flag;
    }
}
