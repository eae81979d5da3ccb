/*
 * Holds TestReport entries, a final title and an optional enabled flag.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.TestReport;

import java.util.List;

public class TestReportList {

    public List<TestReport> reports;
    public final String title;
    public Boolean enabled = null;

    /**
     * Null reports or enabled leave those fields null, their default, so the checks change
     * nothing.
     */
    public TestReportList(List<TestReport> reports, Boolean enabled, String title){
        if(enabled!=null){
            this.enabled = enabled;
        }
        if (reports!= null){
            this.reports = reports;
        }
        this.title = title;
    }
}
