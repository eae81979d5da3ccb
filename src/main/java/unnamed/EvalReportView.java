package unnamed;

import com.ixbetia.eagle.bean.EvalReportBean;

/**
 * The evaluation report screen as its presenter sees it.
 */
public interface EvalReportView {
    void showLoading();

    void hideLoading();

    void showReport(EvalReportBean report);

    void showError(String errMsg);

    void finishWithResult(boolean needRefresh);
}
