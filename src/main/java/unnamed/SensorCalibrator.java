/*
 * Feeds incoming sport data samples to a calibration manager until it reports a final state, then
 * publishes the outcome. onStart() must come before onData(): it creates the manager on first use,
 * resets it and clears the calibrated flag, and onData ignores samples while the manager is null.
 * SUCCESSFUL or ABNORMAL stores the calibration info in AlgoSettings, posts a SUCCESS event and
 * stops further processing. FAILED or UNSTABLE posts FAIL but keeps accepting samples. Raw results
 * are forwarded through BleUtils with a trigger code.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.BthManager;
import com.ixbetia.ble.event.BleCalibrationEvent;
import com.ixbetia.platform.CalibInfo;
import com.ixbetia.platform.CalibRawResult;
import com.ixbetia.platform.CalibState;
import com.ixbetia.platform.SensorCalibratorManager;

public class SensorCalibrator implements SportDataListener {
    private static String TAG = SensorCalibrator.class.getSimpleName();
    private SensorCalibratorManager calibrator;
    private boolean calibrated = false;

    /**
     * Holder idiom: the instance is built when getInstance() first touches this class, and class
     * initialization makes that construction thread-safe.
     */
    static class InstanceHolder {
        private final static SensorCalibrator INSTANCE = new SensorCalibrator();

        private InstanceHolder() {
        }
    }

    public static SensorCalibrator getInstance() {
        return SensorCalibrator.InstanceHolder.INSTANCE;
    }

    private void ensureCalibrator(){
        if(calibrator == null){
            calibrator = SensorCalibratorManager.createSensorCalibratorManager();
        }
    }

    @Override
    public void onStart() {
        calibrated = false;
        ensureCalibrator();
        resetCalibrator();
    }

    public void resetCalibrator(){
        if(calibrator != null){
            calibrator.reset();
            if(BthManager.BthType.CLASSIC == BthManager.getInstance().getBthType()){
                calibrator.setCalibFlg(1);//bt edr
            }
        }
    }

    @Override
    public void onData(SportData sd) {
        if(calibrator == null || calibrated){
            return;
        }

        // The sensor type is derived from the current link type on each sample, and the returned
        // state picks the trigger code below.
        CalibState ret = calibrator.putCalibData(CalibFiles.getSensorType(), sd.payload);
        int result;
        CalibRawResult calibRaw = null;
        if(ret == CalibState.SUCCESSFUL || ret == CalibState.ABNORMAL) {
            // Abnormal is treated as successful.
            calibrated = true;
            result = 1;
            // ABNORMAL first takes 1 like SUCCESSFUL and is then overridden to 4, so the trigger
            // codes are 1 success, 4 abnormal, 3 failed and 2 unstable.
            if(ret == CalibState.ABNORMAL)
                result = 4;
            calibRaw = calibrator.getCalibRawResult(CalibFiles.getSensorType());

            CalibInfo info = calibrator.getCalibInfo(CalibFiles.getSensorType());
            AlgoSettings.getInstance().setCalibInfo(info);
            EventBus.getDefault().post(new BleCalibrationEvent(BleCalibrationEvent.CALIBRATION_RESULT.SUCCESS));
            Logger2.info(TAG, "docali result successful trigger === " + result);
        } else if(ret == CalibState.FAILED){
            // FAILED and UNSTABLE leave calibrated false, so later samples keep feeding the
            // manager.
            result = 3;
            calibRaw = calibrator.getCalibRawResult(CalibFiles.getSensorType());
            EventBus.getDefault().post(new BleCalibrationEvent(BleCalibrationEvent.CALIBRATION_RESULT.FAIL));
            Logger2.info(TAG, "docali result fail");
        } else if(ret == CalibState.CALIBRATING) {
            Logger2.info(TAG, "docali ingggg");
            // Still calibrating: no event is posted and calibRaw stays null, so nothing is sent.
            result = Integer.MAX_VALUE;
        }else if(ret == CalibState.UNSTABLE){
            result = 2;
            calibRaw = calibrator.getCalibRawResult(CalibFiles.getSensorType());
            EventBus.getDefault().post(new BleCalibrationEvent(BleCalibrationEvent.CALIBRATION_RESULT.FAIL));
        }else{
            Logger2.info(TAG, "docali elseeeee!!!!");
            result = Integer.MAX_VALUE;
        }

        Logger2.info(TAG, calibRaw + " === calibraw result,,, trigger === " + result);
        // Integer.MAX_VALUE marks a state with nothing to report
        if(calibRaw !=null && result != Integer.MAX_VALUE){
            BleUtils.sendCalibrationInfo(calibRaw, result);
        }
    }

}
