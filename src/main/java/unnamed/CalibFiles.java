/*
 * Resolves where the calibration text file lives in the app's files directory and picks the sensor
 * type from the current Bluetooth link. init() must run first, because filePath starts null and
 * both getCalibFilePath() and deleteCalibFile() build on it.
 */
package unnamed;

import android.content.Context;

import com.ixbetia.BthManager;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.platform.SensorType;

import java.io.File;

/**
 * Locates the calibration file in the app's files directory, creating it from the bundled copy when missing.
 */
public class CalibFiles {
    public static String baseDir = null;
    public static String filePath = null;
    public static String RELATIVE_PATH = "bth/baseballswingdetach_nonlinear.txt";

    public static void init(){
        Context ctx = ZPApplication.getContext();
        baseDir = ctx.getFilesDir() + File.separator + "bth" + File.separator;
        filePath =baseDir + "baseballswingdetach_nonlinear.txt";
    }

    public static SensorType getSensorType(){
        // A CLASSIC link maps to ZEPP_1; any other link type maps to ZEPP_2.
        return BthManager.BthType.CLASSIC == BthManager.getInstance().getBthType() ?
                SensorType.ZEPP_1 : SensorType.ZEPP_2;
    }

    public static String getCalibFilePath(){
        File calibrationFile = new File(filePath);
        if (calibrationFile.exists()){
            return filePath;
        }

        // A missing file is copied from the bundled asset to filePath; a failed copy returns null,
        // so callers must handle a null path.
        boolean copyRet = AlgoTrace.copyAsset("baseballswingdetach_nonlinear.txt", filePath);
        if(copyRet)
            return filePath;
        else {
            return null;
        }
    }

    public static void deleteCalibFile(){
        AlgoTrace.deleteFile(filePath);
    }
}
