/*
 * Runs a three-step sensor reset on a calibration manager, with the step chosen by lifecycle
 * callbacks. onPause selects step 0, onResume step 1 and onStop step 2, and each resets the
 * manager and sends a test command to the Bluetooth manager. onStart clears the stored raw result
 * and loads correction factors from SportState into the manager. Each sample in onData is fed to
 * the current step until that step succeeds. Results post a SensorResetEvent and send raw
 * calibration info through BleUtils, except for a successful step 2, whose raw result is held
 * until onFinish sends it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.BthManager;
import com.ixbetia.ble.event.SensorResetEvent;
import com.ixbetia.platform.CalibRawResult;
import com.ixbetia.platform.CalibState;
import com.ixbetia.platform.SensorCalibratorManager;
import com.ixbetia.platform.SensorFactorContext;
import com.ixbetia.platform.Vector3;

public class SensorResetter implements SportEventListener {
    private SensorCalibratorManager calibrator;
    private final String TAG = SensorResetter.class.getSimpleName();
    private boolean resetDone = false;
    private int resetType = 0;

    private static SensorResetter instance;
    /**
     * Raw result of a successful step 2, held for onFinish(); onStart() clears it to null.
     */
    private CalibRawResult rawResult;

    /**
     * The manager is built here and never reassigned afterwards.
     */
    SensorResetter(){
        calibrator = SensorCalibratorManager.createSensorCalibratorManager();
    }

    public static SensorResetter getInstance(){
        if(instance == null){
            instance = new SensorResetter();
        }

        return instance;
    }

    /**
     * Builds eight three-axis vectors from SportState fields: plus and multiply factors for the h
     * and l accelerometers, and offsets for both accelerometers and both gyros. They go to the
     * manager as one SensorFactorContext in the constructor's argument order.
     */
    public void applyCalibContext(){
        com.ixbetia.platform.Vector3 hAccPlusFactors =  new Vector3(SportState.hAccPlusX, SportState.hAccPlusY, SportState.hAccPlusZ);
        Vector3 hAccMultiplyFactors =  new Vector3(SportState.hAccMultiX, SportState.hAccMultiY, SportState.hAccMultiZ);
        Vector3 lAccPlusFactors =  new Vector3(SportState.lAccPlusX, SportState.lAccPlusY, SportState.lAccPlusZ);
        Vector3 lAccMultiplyFactors =  new Vector3(SportState.lAccMultiX, SportState.lAccMultiY, SportState.lAccMultiZ);
        Vector3 hAccOffsets =  new Vector3(SportState.hAccOffsetX, SportState.hAccOffsetY, SportState.hAccOffsetZ);
        Vector3 lAccOffsets = new Vector3(SportState.lAccOffsetX, SportState.lAccOffsetY, SportState.lAccOffsetZ);
        Vector3 hGyroOffsets =  new Vector3(SportState.hGyroOffsetX, SportState.hGyroOffsetY, SportState.hGyroOffsetZ);
        Vector3 lGyroOffsets = new Vector3(SportState.lGyroOffsetX, SportState.lGyroOffsetY, SportState.lGyroOffsetZ);

        com.ixbetia.platform.SensorFactorContext context = new com.ixbetia.platform.SensorFactorContext(hAccPlusFactors, hAccMultiplyFactors, lAccPlusFactors,
        lAccMultiplyFactors, hAccOffsets, lAccOffsets, hGyroOffsets, lGyroOffsets);
        calibrator.setCalibSensorFactorContext(context);
    }

    @Override
    public void onStart() {
        rawResult = null;
        applyCalibContext();
    }

    @Override
    public void onPause() {
        // Each lifecycle hook sets its step, clears resetDone so onData processes samples again,
        // and resets the manager before the next sample.
        resetType = 0;
        resetDone = false;
        resetCalibrator();
        BthManager.getInstance().stopTest();

    }

    @Override
    public void onResume() {
        resetType = 1;
        resetDone = false;
        resetCalibrator();
        BthManager.getInstance().pauseTest();
    }

    @Override
    public void onStop() {
        resetType = 2;
        resetDone = false;
        resetCalibrator();
        BthManager.getInstance().resumeTest();
    }

    @Override
    public void onData(SportData sportData) {
        // && binds tighter than ||, so samples are skipped when resetType is outside 0 to 2 or the
        // current step has already succeeded.
        if(resetType != 0 && resetType != 1 && resetType != 2|| resetDone) return;

        calibrator.getCalibSensorFactorContext(CalibFiles.getSensorType());
        CalibState ret = calibrator.putCalibDataWithStep(resetType, CalibFiles.getSensorType(),  sportData.payload);
        Logger2.verbose(TAG,resetType + " processCalibrationSampleData() " + ret.ordinal());
        // MAX_VALUE stays as the nothing-to-send mark for any state not matched below.
        int result = Integer.MAX_VALUE;
        // This local shadows the field; the field is written only for a successful step 2.
        CalibRawResult rawResult = null;
        if(ret == CalibState.SUCCESSFUL) {
            resetDone = true;
            rawResult = calibrator.getCalibRawResult(CalibFiles.getSensorType());
            if(resetType == 2){
                SensorFactorContext factorContext = calibrator.getCalibSensorFactorContext(CalibFiles.getSensorType());

                // On a BLE link all eight vectors become 24 floats in the order h plus, h
                // multiply, l plus, l multiply, h offsets, l offsets, h gyro, l gyro, each as x,
                // y, z. On other links only the four l vectors are used, giving 12 floats.
                float[] context2 = (BthManager.getInstance().getBthType() == BthManager.BthType.BLE) ? new float[]{
                        ((float)factorContext.getHAccPlusFactors().getX()),
                        ((float)factorContext.getHAccPlusFactors().getY()),
                        ((float)factorContext.getHAccPlusFactors().getZ()),

                        ((float)factorContext.getHAccMultiplyFactors().getX()),
                        ((float)factorContext.getHAccMultiplyFactors().getY()),
                        ((float)factorContext.getHAccMultiplyFactors().getZ()),

                        ((float)factorContext.getLAccPlusFactors().getX()),
                        ((float)factorContext.getLAccPlusFactors().getY()),
                        ((float)factorContext.getLAccPlusFactors().getZ()),

                        ((float)factorContext.getLAccMultiplyFactors().getX()),
                        ((float)factorContext.getLAccMultiplyFactors().getY()),
                        ((float)factorContext.getLAccMultiplyFactors().getZ()),

                        ((float)factorContext.getHAccOffsets().getX()),
                        ((float)factorContext.getHAccOffsets().getY()),
                        ((float)factorContext.getHAccOffsets().getZ()),

                        ((float)factorContext.getLAccOffsets().getX()),
                        ((float)factorContext.getLAccOffsets().getY()),
                        ((float)factorContext.getLAccOffsets().getZ()),

                        ((float)factorContext.getHGyroOffsets().getX()),
                        ((float)factorContext.getHGyroOffsets().getY()),
                        ((float)factorContext.getHGyroOffsets().getZ()),

                        ((float)factorContext.getLGyroOffsets().getX()),
                        ((float)factorContext.getLGyroOffsets().getY()),
                        ((float)factorContext.getLGyroOffsets().getZ())
                } : new float[]{
                                ((float)factorContext.getLAccPlusFactors().getX()),
                                ((float)factorContext.getLAccPlusFactors().getY()),
                                ((float)factorContext.getLAccPlusFactors().getZ()),

                                ((float)factorContext.getLAccMultiplyFactors().getX()),
                                ((float)factorContext.getLAccMultiplyFactors().getY()),
                                ((float)factorContext.getLAccMultiplyFactors().getZ()),

                                ((float)factorContext.getLAccOffsets().getX()),
                                ((float)factorContext.getLAccOffsets().getY()),
                                ((float)factorContext.getLAccOffsets().getZ()),

                                ((float)factorContext.getLGyroOffsets().getX()),
                                ((float)factorContext.getLGyroOffsets().getY()),
                                ((float)factorContext.getLGyroOffsets().getZ())
                };

                EventBus.getDefault().post(new SensorResetEvent(SensorResetEvent.Reset_Result.SUCCESS, resetType, context2));
                // Trigger codes: 11 success, 15 wrong posture, 13 failed, 12 unstable.
                result = 11;
            }else {
                EventBus.getDefault().post(new SensorResetEvent(SensorResetEvent.Reset_Result.SUCCESS, resetType, null));
                result = 11;
            }

        } else if(ret == CalibState.WRONGPOSTURE) {
            // Non-success states leave resetDone false, so the same step keeps taking samples.
            result = 15;
            rawResult = calibrator.getCalibRawResult(CalibFiles.getSensorType());
            EventBus.getDefault().post(new SensorResetEvent(SensorResetEvent.Reset_Result.WRONG_POSTURE, resetType, null));
        } else if(ret == CalibState.FAILED){
            result = 13;
            rawResult = calibrator.getCalibRawResult(CalibFiles.getSensorType());
            EventBus.getDefault().post(new SensorResetEvent(SensorResetEvent.Reset_Result.FAIL, resetType, null));
        } else if(ret == CalibState.UNSTABLE){
            result = 12;
            rawResult = calibrator.getCalibRawResult(CalibFiles.getSensorType());
            EventBus.getDefault().post(new SensorResetEvent(SensorResetEvent.Reset_Result.FAIL, resetType, null));
        }

        Logger2.info(TAG, rawResult + " === calibraw result,,, reset sensor,,, trigger === " + result);
        if(rawResult !=null && result != Integer.MAX_VALUE){
            // the successful final step is kept and sent later from onFinish()
            if(resetType == 2 && ret == CalibState.SUCCESSFUL){
                this.rawResult = rawResult;
            }else
                BleUtils.sendCalibrationInfo(rawResult, result);
        }
    }


    @Override
    public void onFinish(){
        // Sends whatever step 2 result was held with code 11; the field is null if no step 2
        // succeeded since onStart().
        BleUtils.sendCalibrationInfo(rawResult, 11);
    }

    public void resetCalibrator(){
        if(calibrator != null) {
            calibrator.reset();
            if (BthManager.BthType.CLASSIC == BthManager.getInstance().getBthType()) {
                calibrator.setCalibFlg(1);//bt edr
            }
        }
    }

}
