/*
 * Turns the byte stream from a BLE sensor into parsed frames and acts on each frame by type.
 * preProcess gathers incoming chunks, finds frames of 16 or 168 bytes that start with a two-byte
 * marker and end with a four-byte trailer, and copies each one into rawBuffer. processBuffer then
 * picks a parser from the type byte at index 2. Parsers read fixed offsets, update SportState
 * statics, tell BleController which response arrived, post EventBus events, or send Messages to an
 * OfflineDataHandler on a private HandlerThread. Swing frames use shared state: a 0x16 header
 * resets the counters, later 0x13 frames fill swingBuffer, and a 4-second timer checks for missing
 * packets.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.HandlerThread;
import android.os.Message;

import com.ixbetia.BthManager;
import com.ixbetia.ble.BleController;
import com.ixbetia.z3a.common.net.request.DeviceInfoContent;
import com.ixbetia.z3a.common.net.request.SensorDeviceInfoRequest;
import com.ixbetia.z3a.common.net.request.SensorErrorLogRequest;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public class DataProcessor {
    /**
     * Log tag for every Logger2 call in this class.
     */
    private String tag = DataProcessor.class.getSimpleName();

    //offline upload
    private SensorDeviceInfoRequest deviceInfoRequest;
    /**
     * Built up piece by piece by collectLowDeviceInfo and collectHighDeviceInfo. It is created
     * again, together with deviceInfoRequest, whenever the request is null, so after reset() the
     * next collect call starts from a fresh object.
     */
    private DeviceInfoContent deviceInfo;
    /**
     * Sensor timestamp from bytes 8..15 of the latest 0x16 header. It is kept here so that the
     * later 0x13 frames of the same swing can send it with their what=3 message.
     */
    private long systemTime; //os system time
    /**
     * Stays -1 until the first 0x16 header has been parsed. After that it holds bytes 16..19 of
     * the latest header.
     */
    private int swingDetectTotal = -1;

    //swing data processor
    private boolean enabled = true;
    /**
     * Number of 0x13 frames received since the last 0x16 header. It is raised inside the log call
     * in processSwingData and set back to 0 by processSwingInformation. The swing timer also reads
     * it, on its own Timer thread.
     */
    int swingDataIndex = 0;
    /**
     * Arrival time in milliseconds of the previous 0x16 header. The value 0 means no header has
     * arrived yet, so the first header never reports an incomplete swing.
     */
    long lastSwingTime = 0;
    /**
     * Online flag of the most recent header. It chooses 1 or 0 in the drop report, and when false
     * it also triggers startSync.
     */
    boolean lastSwingOnline = true;
    /**
     * Set by the header when its byte 7 equals 0xFE, and forwarded in the swing SportData.
     */
    boolean starFlag = false;
    /**
     * One timer per header. It is cancelled when the next header arrives, so only the newest swing
     * is checked.
     */
    Timer swingCheckTimer = null;

    //algorithm receiver handler
    private OfflineDataHandler algorithmHandler;


    /**
     * Expected number of 0x13 frames per swing. It starts at 50 and is replaced by header byte 5.
     * Both the decoder flush and the timeout checks compare swingDataIndex with it.
     */
    private int swingDataLength = 50;
    /**
     * rawBuffer holds exactly one frame while it is parsed and is reset after each one.
     * preProcessBuffer keeps leftover bytes across preProcess calls so that a frame split over
     * several BLE chunks can be joined.
     */
    private PacketBuffer rawBuffer, preProcessBuffer;
    /**
     * Collects swing sample bytes until it holds 50 * 156 = 7800 bytes, which are then sent to the
     * algorithm thread as one block.
     */
    private PacketBuffer swingBuffer;

    /**
     * Every frame is parsed on the caller's thread, but algorithm work runs on the looper of the
     * thread created here. The current time in the thread name gives each instance a different
     * name.
     */
    public DataProcessor() {
        rawBuffer = new PacketBuffer();
        preProcessBuffer = new PacketBuffer(10 * 1024);
        swingBuffer = new PacketBuffer(10 * 1024);
        //algorithm
        HandlerThread thread = new HandlerThread("Algorithm Thread " + System.currentTimeMillis());
        // The thread must be started before getLooper. Android returns null from getLooper for a
        // thread that is not yet alive, which would leave the handler without a looper.
        thread.start();
        algorithmHandler = new OfflineDataHandler(thread.getLooper());
    }

    /**
     * Returns null until a collect method has run, and again after reset().
     */
    public SensorDeviceInfoRequest getDeviceInfoRequest() {
        return deviceInfoRequest;
    }

    //清空数据
    public void reset() {
        // Clears all three buffers and drops the pending device-info request. Swing counters, the
        // star flag and any running swing timer are not changed.
        rawBuffer.reset();
        preProcessBuffer.reset();
        swingBuffer.reset();
        deviceInfoRequest = null;
    }

    //type = 0x18  原始数据
    private void processRawData() {
        // Six rows of 26 bytes are read from offset 8, which is 156 bytes in total (8..163),
        // stopping just before the trailer at 164..167 of a 168-byte frame. The rows are only
        // logged.
        byte[] realData = new byte[26];

        rawBuffer.buffer.position(8);
        //6行原始数据
        for (int i = 0; i < 6; i++) {
            rawBuffer.buffer.get(realData, 0, 26);
            Logger2.debug(tag, (i + 1) + "  === index,,,,  ,, processM2PRealtimeRawData ,, data === " + BleUtils.bytesToHex(realData, " "));
        }

    }

    //type = 0x17 实时数据
    private void processRealTimeSampleData() {

        // The payload runs from offset 8 for 156 bytes (8..163), which is the whole body of a
        // 168-byte frame between the 8-byte head and the trailer.
        int offset = 8;
        byte[] realtimeData = new byte[156];
        rawBuffer.buffer.position(offset);
        rawBuffer.buffer.get(realtimeData, 0, 156);

        Logger2.debug(tag, "  === processM2PRealTimeSampleData, data === " + BleUtils.bytesToHex(realtimeData, " "));

        // what=1 marks a realtime sample for OfflineDataHandler. A new array is allocated on each
        // call, so the handler can keep it after this method returns and rawBuffer is reused.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = new SportData(realtimeData);
        algorithmHandler.sendMessage(msg);

    }

    //type = 0x13 击球数据
    private void processSwingData() {

        // Layout read below: byte 5 is the compressed length, byte 6 the online flag, byte 7 the
        // compression level, and the data starts at byte 8.
        int offset = 5;
        rawBuffer.buffer.position(offset);
        //上传数据包长度
        byte[] dataType = new byte[1];
        rawBuffer.buffer.get(dataType, 0, 1);
        int compressedLength = BleUtils.toInt(dataType[0]);
        Logger2.debug(tag, "swingdatainfo compressedLength === " + compressedLength);

        offset = offset + 1;
        rawBuffer.buffer.position(offset);

        //在线数据标志
        dataType = new byte[1];
        rawBuffer.buffer.get(dataType, 0, 1);

        // Only the value 1 counts as online; every other byte value means offline.
        boolean isOnline = (dataType[0] == 1) ? true : false;
        // The post-increment sits inside the log string, so the first frame logs 0 while the trace
        // on the next line already shows 1. From here on swingDataIndex includes this frame.
        Logger2.debug(tag, (swingDataIndex++) + " ,,,, process practice sportdata online === " + BleUtils.bytesToHex(dataType, " "));
        AlgoTrace.trace("[BLUE] M2P_DATA_SWING(0x13) Index=" + swingDataIndex + ";");

        offset = offset + 1;
        rawBuffer.buffer.position(offset);

        //压缩等级标志
        dataType = new byte[1];
        rawBuffer.buffer.get(dataType, 0, 1);

        // Read as a signed byte, so 0xFF gives -1, the uncompressed case below. Level 1 is
        // decoded, and any other level appends nothing.
        int compressLevel = dataType[0];
        Logger2.debug(tag, "swingdatainfo compressLevel === " + compressLevel);

        // Data starts at 8. The position is already 8 after reading byte 7, and it is set
        // explicitly again before the copy.
        offset = offset + 1;//数据起始位置
        byte[] realData = new byte[compressedLength];

        //剩余缓存
        int remaining = rawBuffer.buffer.remaining();

        // If the declared length is larger than what is left after the header, error code 6 is
        // sent to the listener and the length is clamped. The get below then cannot throw
        // BufferUnderflowException. realData keeps its declared size, so its tail stays
        // zero-filled.
        if (compressedLength > remaining) {
            String msg = "mData.buffer info = " + rawBuffer.buffer.toString() + ", remaining = " + remaining + ", compressedLength = " + compressedLength + ", buffer data = " + rawBuffer.toHexString(" ");
            Logger2.info(tag, "swing exception msg = " + msg);
            BthManager.getInstance().getListener().onError(
                    6, "DataProcessor processM2PDataSwing()",
                    msg);
            compressedLength = remaining;
        }

        rawBuffer.buffer.position(offset);
        rawBuffer.buffer.get(realData, 0, compressedLength);

        // decode returns a positive count once output is ready, and only then are decoded bytes
        // appended. On the frame whose index equals swingDataLength, the decoder's leftover output
        // is flushed and the decoder is reset, so the next swing starts with no carried state.
        if (compressLevel == 1) {
            if (SensorDecoder.getInstance().decode(realData) > 0) {
                realData = SensorDecoder.getInstance().getDecodedData();
                swingBuffer.appendBytes(realData);

                if (swingDataIndex == swingDataLength) {
                    byte[] remain = SensorDecoder.getInstance().flushDecoded();
                    swingBuffer.appendBytes(remain);
                    SensorDecoder.getInstance().reset();
                }
            }
        } else if (compressLevel == -1) {
            //未经压缩的数据
            swingBuffer.appendBytes(realData);
        }

        // The send threshold is the fixed 7800 bytes, not swingDataLength * 156. The test is an
        // equality: a buffer that goes past 7800 in one append is not sent and waits until the
        // next header resets it.
        if (swingBuffer.available() == 50 * 156) {
            // Swing blocks are forwarded only after BleController has finished its init sequence.
            // Otherwise the data is logged and left in swingBuffer, which is not reset in this
            // branch.
            if (BleController.getInstance().getInitStep() == BleController.Init_Step._100_FINISH) {
                Message msg = new Message();
                msg.what = 3;
                realData = new byte[50 * 156];
                // The 7800 bytes are copied out and the buffer is reset before sending, so the
                // message owns its own array and the buffer is empty for the next swing.
                swingBuffer.buffer.position(0);
                swingBuffer.buffer.get(realData, 0, 50 * 156);
                swingBuffer.reset();
                // Combines header values (swingDetectTotal, systemTime, starFlag) with the online
                // flag of this 0x13 frame. what=3 marks a complete swing.
                msg.obj = new SportData(swingDetectTotal, systemTime, isOnline, realData, starFlag);
                algorithmHandler.sendMessage(msg);
                AlgoTrace.trace("[BLUE] M2P_DATA_SWING(0x13) GET 50 packages, send to algorithm");
            } else {
                Logger2.debug(tag, "[processM2PDataSwing],,,, sportdata,,, has striking data, but app-sensor is initing, so we ingore this data");
            }
        }
    }

    //type = 0x16 挥拳检测数据头信息
    private void processSwingInformation() {

        // Cancelling the old timer stops its 4-second check from running against the counters of
        // the swing that starts now.
        if (swingCheckTimer != null) {
            swingCheckTimer.cancel();
        }
        // Resetting the decoder drops any half-decoded state left by an unfinished previous swing.
        SensorDecoder.getInstance().reset();
        AlgoTrace.trace("[BLUE] M2P_DATA_INFORMATION(0x16)");

        long curSwingTime = System.currentTimeMillis();
        // The previous swing is counted as incomplete when a header has been seen before and fewer
        // frames arrived than it announced. For example, with 50 expected, 37 received and headers
        // 12.3 s apart, the trace ends with "12.3s > 10s". The 10-second split changes only the
        // trace text; the drop report is the same either way.
        if (swingDataIndex < swingDataLength && lastSwingTime > 0) {
            String msg = "[BLUE] [Error] Last swing receive less than 50 package and timeout = " + (curSwingTime - lastSwingTime) / 1.0 / 1000;
            if (curSwingTime - lastSwingTime > 10 * 1000) {
                AlgoTrace.trace(msg + "s > 10s");
            } else {
                AlgoTrace.trace(msg + "s <= 10s");
            }

            //upload timeout drop action with sensor
            BthManager.getInstance().getDataSaver().onMessage(lastSwingOnline ? 1 : 0, "squash", 2);
            // An offline swing that was dropped also starts a sync through BthManager.
            if (!lastSwingOnline) {
                BthManager.getInstance().startSync();
            }
        }
        // Updated only after the check above, so the next header measures its gap against this
        // one.
        lastSwingTime = curSwingTime;

        // Buffer and counter are cleared before the new length is read, so every later 0x13 frame
        // counts toward this header.
        swingBuffer.reset();
        swingDataIndex = 0;

        int offset = 5;

        rawBuffer.buffer.position(offset);
        byte[] dataType = new byte[1];
        rawBuffer.buffer.get(dataType, 0, 1);
        // Header byte 5 replaces the expected packet count. It affects the decoder flush and both
        // timeout checks, but not the 7800-byte send threshold.
        swingDataLength = BleUtils.toInt(dataType[0]);

        Logger2.debug(tag, "swingdatainfo Data_Length === " + swingDataLength + " , mLastSwingOnline = " + lastSwingOnline);

        offset += 1;

        rawBuffer.buffer.position(offset);
        dataType = new byte[1];
        rawBuffer.buffer.get(dataType, 0, 1);

        // Byte 6 gives the online flag. It is stored in lastSwingOnline for the drop report of
        // this swing.
        boolean isOnline = (dataType[0] == 1) ? true : false;
        lastSwingOnline = isOnline;
        Logger2.debug(tag, "new practice data,,,,,,,, sportdata datainfo online === " + BleUtils.bytesToHex(dataType, " "));

        // Cleared first so that a header without 0xFE at byte 7 does not inherit the previous
        // swing's flag.
        starFlag = false;
        offset += 1;
        rawBuffer.buffer.position(offset);
        byte[] flag = new byte[1];
        rawBuffer.buffer.get(flag, 0, 1);
        if (flag[0] == (byte) 0xFE) {
            starFlag = true;
        }
        Logger2.debug(tag, ",,,, star flag === " + BleUtils.bytesToHex(flag, " "));

        // Bytes 8..15 are converted by BleUtils.bytesToTimestamp and kept in the field for the
        // coming what=3 message.
        byte[] systemTimeBytes = new byte[8];
        rawBuffer.buffer.position(8);
        rawBuffer.buffer.get(systemTimeBytes, 0, 8);
        systemTime = BleUtils.bytesToTimestamp(systemTimeBytes);
        Logger2.debug(tag, ",,,, System time === " + BleUtils.bytesToHex(systemTimeBytes, " "));

        // Bytes 16..19 are converted with bytesToInt and kept in the field for the what=3 message.
        byte[] swingDetectTotalBytes = new byte[4];
        rawBuffer.buffer.position(16);
        rawBuffer.buffer.get(swingDetectTotalBytes, 0, 4);
        swingDetectTotal = BleUtils.bytesToInt(swingDetectTotalBytes);
        Logger2.debug(tag, BleUtils.bytesToHex(swingDetectTotalBytes, " ") + " mSwingDetectTotal = " + swingDetectTotal);

        // Bytes 24..151 (128 bytes) are sent at once as what=2, so the algorithm gets the header
        // before any swing data arrives.
        byte[] raw = new byte[128];
        rawBuffer.buffer.position(24);
        rawBuffer.buffer.get(raw, 0, 128);

        Message msg = new Message();
        msg.what = 2;
        msg.obj = new SportData(systemTime, isOnline, raw);
        algorithmHandler.sendMessage(msg);

        // After 4000 ms the task runs on the Timer's own thread. It reads swingDataIndex and
        // swingDataLength, which the frame path writes. If the swing is still short, it reports a
        // "timeout" drop and syncs when the swing was offline. The next header cancels it, so it
        // only runs when no new header arrives within 4 s.
        swingCheckTimer = new Timer();
        swingCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger2.debug(tag, "mTimerCheckSwing3D.schedule  mDataSwingIndex === " + swingDataIndex + " , mLastSwingOnline = " + lastSwingOnline);
                if (swingDataIndex < swingDataLength) {
                    //upload timeout drop action with sensor
                    BthManager.getInstance().getDataSaver().onMessage(lastSwingOnline ? 1 : 0, "timeout", 2);

                    if (!lastSwingOnline) {
                        BthManager.getInstance().startSync();
                    }
                }
            }
        }, 4000);

    }

    //type = 0x15 挥拳检测结果
    private void processDetectResult() {

        // Same layout as the swing header: byte 6 is the online flag, byte 7 the star flag (only
        // logged), bytes 8..15 the time, and bytes 24..151 the 128-byte block.
        int offset = 6;

        rawBuffer.buffer.position(offset);
        byte[] dataType = new byte[1];
        rawBuffer.buffer.get(dataType, 0, 1);

        boolean isOnline = (dataType[0] == 1) ? true : false;
        Logger2.debug(tag, "[processM2PDataDetectResult],,,, sportdata online === " + BleUtils.bytesToHex(dataType, " "));

        offset += 1;
        dataType = new byte[1];
        rawBuffer.buffer.position(offset);
        rawBuffer.buffer.get(dataType, 0, 1);
        Logger2.debug(tag, "[processM2PDataDetectResult],,,, sportdata star flag === " + BleUtils.bytesToHex(dataType, " "));

        byte[] systemTimeBytes = new byte[8];
        rawBuffer.buffer.position(8);
        rawBuffer.buffer.get(systemTimeBytes, 0, 8);
        // This local shadows the systemTime field, so a detect result does not change the time
        // used by pending swing messages.
        long systemTime = BleUtils.bytesToTimestamp(systemTimeBytes);
        Logger2.debug(tag, "[processM2PDataDetectResult],,,, sportdata System time === " + BleUtils.bytesToHex(systemTimeBytes, " "));

        byte[] raw = new byte[128];
        rawBuffer.buffer.position(24);
        rawBuffer.buffer.get(raw, 0, 128);

        // what=4 is sent only after BleController init has finished. Earlier results are dropped.
        if (BleController.getInstance().getInitStep() == BleController.Init_Step._100_FINISH) {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = new SportData(systemTime, isOnline, raw);
            algorithmHandler.sendMessage(msg);
        } else {
            Logger2.debug(tag, "[processM2PDataDetectResult],,,, sportdata,,, has tracking data, but app-sensor is initing, so we ingore this data");
        }
    }

    //type = 0x11 读取piont数据回应
    private void processRegisterAck(byte playload) {

        // Register ack layout: byte 4 is the address, byte 5 the mask, and bytes 8..11 a 4-byte
        // value. The pending command for this address is cleared before the value is used.
        rawBuffer.buffer.position(4);
        byte[] deviceAddr = new byte[1];
        rawBuffer.buffer.get(deviceAddr, 0, 1);
        byte addr = deviceAddr[0];
        Logger2.debug(tag, ",,,, 0x11 addr ==== " + BleUtils.bytesToHex(deviceAddr, " "));

        //删除指令
        BleController.getInstance().handleResponse(playload, deviceAddr[0]);

        // Read without repositioning; the position is already 5, right after the address byte.
        byte[] mask = new byte[1];
        rawBuffer.buffer.get(mask, 0, 1);
        Logger2.debug(tag, ",,,, 0x11 mask ==== " + BleUtils.bytesToHex(mask, " "));

        byte[] data = new byte[4];
        rawBuffer.buffer.position(8);
        rawBuffer.buffer.get(data, 0, 4);
        Logger2.debug(tag, ",,,, 0x11 data ==== " + BleUtils.bytesToHex(data, " "));

        // Only addresses 5 and 40 change state. Any other address is just logged after its
        // response has been handled.
        switch (addr) {
            case 5:
                //sensor version
                BleUtils.handleSensorVersion(data);

                // The version result moves init on only during the READ_SENSOR_MODE step: data[3]
                // == 1 ends init, any other value goes on to read the low MAC word.
                if (BleController.getInstance().getInitStep() == BleController.Init_Step._10_READ_SENSOR_MODE) {
                    //the last 8 bit is 0x01
                    if (data[3] == 0x1) {
                        BleController.getInstance().finishInit();
                    } else {
                        //读取低位mac
                        BleController.getInstance().startReadMacLow();
                    }
                }
                break;
            case 40:
                // Level comes from the first byte and the charging state from BleUtils.isCharging.
                // Both are stored in SportState and posted as CountFlag for subscribers.
                SportState.batteryLevel = BleUtils.bytesToFirstByte(data);
                SportState.batteryCharging = BleUtils.isCharging(data);
                //broadcast battery state
                EventBus.getDefault().post(new CountFlag(SportState.batteryLevel, SportState.batteryCharging));
                break;
        }

    }

    //type = 0x12 读取piont数据回应
    private void processReadRegisterAck() {

        // Same layout as 0x11: address at byte 4, mask at byte 5, value at bytes 8..11.
        // processBuffer already handled the response before this call.
        rawBuffer.buffer.position(4);
        byte[] deviceAddr = new byte[1];
        rawBuffer.buffer.get(deviceAddr, 0, 1);
        byte addr = deviceAddr[0];
        Logger2.debug(tag, "0x12 addr ==== " + BleUtils.bytesToHex(deviceAddr, " "));

        byte[] mask = new byte[1];
        rawBuffer.buffer.get(mask, 0, 1);
        Logger2.debug(tag, "0x12 mask ==== " + BleUtils.bytesToHex(mask, " "));

        byte[] data = new byte[4];
        rawBuffer.buffer.position(8);
        rawBuffer.buffer.get(data, 0, 4);
        Logger2.debug(tag, "0x12 data ==== " + BleUtils.bytesToHex(data, " "));

        // Address 54 stores and posts the sensor mode byte, 38 ends init, and 81 posts the first
        // value byte as ByteHolder. Other addresses only log.
        if (addr == 54) {
            SportState.sensorMode = data[0];
            EventBus.getDefault().post(new ByteWrapper(data[0]));
        } else if (addr == 38) {
            BleController.getInstance().finishInit();
        } else if (addr == 81) {//clear flash

            Logger2.debug(tag, "0x 12 clear flash ack result === " + BleUtils.bytesToHexNoSeparator(new byte[]{data[0]}));
            EventBus.getDefault().post(new ByteHolder(data[0]));
        }

    }

    //type = 0x14 读取ram数据回应
    private void processReadRamAck() {

        // Read-RAM ack: address at byte 4, a word at 8..11, then 152 bytes at 12..163. The address
        // selects which parsing path below runs.
        Logger2.debug(tag, "processM2PRedRamAck() enterrrrr");

        rawBuffer.buffer.position(4);
        byte[] deviceAddr = new byte[1];
        rawBuffer.buffer.get(deviceAddr, 0, 1);
        byte addr = deviceAddr[0];
        Logger2.debug(tag, ",,,, read ram ack addr ==== " + BleUtils.bytesToHex(deviceAddr, " "));

        byte[] data = new byte[4];
        rawBuffer.buffer.position(8);
        rawBuffer.buffer.get(data, 0, 4);
        Logger2.debug(tag, ",,,, read ram ack  length ==== " + BleUtils.bytesToHex(data, " "));

        //152 bytes of ram data
        data = new byte[152];
        // The relative get continues from position 12, left by the 8..11 read, so these 152 bytes
        // cover 12..163, just before the trailer.
        rawBuffer.buffer.get(data, 0, 152);
        Logger2.debug(tag, ",,,, read ram ack  data ==== " + BleUtils.bytesToHex(data, " "));

        // Address 38 reads the state block: time offset, battery, counts, mode and error-log
        // count. It then asks for the error log and fills the state and config fields. Any other
        // address reads the sensor version at 32, asks for the high MAC word and fills the
        // identity and calibration fields. Both paths end by clearing the 0x14 command for this
        // address.
        if (addr == 38) {
            rawBuffer.buffer.position(12);
            /*******************power on time****************************************/
            byte[] powerOnTimes = new byte[4];
            rawBuffer.buffer.get(powerOnTimes, 0, 4);
            Logger2.debug(tag, ",,,, read ram ack  powerOnTime ==== " + BleUtils.bytesToHex(powerOnTimes, " "));

            /*******************power 开机时间 解析**************************************/
            byte[] powerOnMsCounters = new byte[4];
            rawBuffer.buffer.position(16);
            rawBuffer.buffer.get(powerOnMsCounters, 0, 4);
            Logger2.debug(tag, ",,,, read ram ack  powerOnMsCounter ==== " + BleUtils.bytesToHex(powerOnMsCounters, " "));

            long curSystemTime = System.currentTimeMillis();
            long powerOnUnixTime = BleUtils.parsePowerOnTime(powerOnTimes);
            long powerOnSystemMillions = BleUtils.bytesToScaledTime(powerOnMsCounters);

            // The result is the difference between phone time and the sensor's power-on time plus
            // its running counter. For example, now = 1,000,000 ms, power-on = 900,000 ms and
            // counter = 50,000 ms give an offset of 50,000 ms, kept for later timestamp
            // correction.
            SportState.offlineAddingTime = curSystemTime - (powerOnUnixTime + powerOnSystemMillions);
            Logger2.debug(tag, ",,, read ram ack adding time for offlinedata ==== " + SportState.offlineAddingTime);

            /*******************battery**************************************/
            byte[] batteryVelatage = new byte[4];
            rawBuffer.buffer.position(20);
            rawBuffer.buffer.get(batteryVelatage, 0, 4);

            SportState.batteryLevel = BleUtils.bytesToFirstByte(batteryVelatage);
            SportState.batteryCharging = BleUtils.isCharging(batteryVelatage);
            Logger2.debug(tag, ",,,, read ram ack  batteryVelatage ==== " + BleUtils.bytesToHex(batteryVelatage, " "));

            byte[] offLineSwingCount = new byte[4];
            rawBuffer.buffer.position(32);
            rawBuffer.buffer.get(offLineSwingCount, 0, 4);
            Logger2.debug(tag, ",,,, offlinedata read ram ack  swing count basketball practice ==== " + BleUtils.bytesToHex(offLineSwingCount, " "));

            byte[] offLineSwingCount3D = new byte[4];
            rawBuffer.buffer.position(44);
            rawBuffer.buffer.get(offLineSwingCount3D, 0, 4);
            Logger2.debug(tag, ",,,,offlinedata read ram ack  swingCount3D ==== " + BleUtils.bytesToHex(offLineSwingCount3D, " "));

            // The 3D swing count at 44..47 goes to BleController.
            BleController.getInstance().setSwing3dTotal(BleUtils.bytesToInt(offLineSwingCount3D));

            byte[] offLineSwingCountTracking = new byte[4];
            rawBuffer.buffer.position(56);
            rawBuffer.buffer.get(offLineSwingCountTracking, 0, 4);
            Logger2.debug(tag, ",,,, offlinedata read ram ack  swingCountTracking ==== " + BleUtils.bytesToHex(offLineSwingCountTracking, " "));

            byte[] sportType = new byte[4];
            rawBuffer.buffer.position(76);
            rawBuffer.buffer.get(sportType, 0, 4);
            // Only the first byte of the 4-byte field at 76 is kept as the sensor mode.
            SportState.sensorMode = sportType[0];
            Logger2.debug(tag, ",,,, read ram ack  sportType ==== " + BleUtils.bytesToHex(sportType, " "));

            byte[] paramTotal = new byte[4];
            rawBuffer.buffer.position(96);
            rawBuffer.buffer.get(paramTotal, 0, 4);
            // Bytes 96..99 are read as an unsigned count of stored error log entries.
            SportState.errorLogCount = BleUtils.bytesToUnsignedInt(paramTotal);
            Logger2.debug(tag, ",,,, read ram ack  sensor error log num ==== " + SportState.errorLogCount);

            // rawBuffer still holds this frame while collectHighDeviceInfo reads it. preProcess is
            // synchronized, so a reply to startErrorLog cannot replace the frame before this
            // method returns.
            BleController.getInstance().startErrorLog();
            collectHighDeviceInfo();

        } else {

            // The same word at 32 is stored again as version_sw by collectLowDeviceInfo below.
            byte[] sensorVersion = new byte[4];
            rawBuffer.buffer.position(32);
            rawBuffer.buffer.get(sensorVersion, 0, 4);
            BleUtils.handleSensorVersion(sensorVersion);

            BleController.getInstance().startReadMacHigh();
            collectLowDeviceInfo();
        }

        //移除0x14指令
        BleController.getInstance().handleResponse((byte) 0x14, addr);
    }

    /**
     * Expects rawBuffer to hold the low-RAM 0x14 frame and reads offsets 12..151 from it. The
     * request and content objects are created on first use.
     */
    public void collectLowDeviceInfo() {
        if (deviceInfoRequest == null) {
            Logger2.info(tag, "collectionLowDeviceInfo");
            deviceInfoRequest = new SensorDeviceInfoRequest();
            deviceInfo = new DeviceInfoContent();
        }

        // The low word is at 12..15 and the high word follows at 16..19. The second get reads on
        // from position 16.
        rawBuffer.buffer.position(12);
        byte[] mac_low = new byte[4];
        rawBuffer.buffer.get(mac_low, 0, 4);

        byte[] mac_high = new byte[4];
        rawBuffer.buffer.get(mac_high, 0, 4);

        // Format: high[1], high[0], then the low bytes from index 3 down to 0, as lowercase hex
        // joined by colons. For example, low = 11 22 33 44 and high = 55 66 .. .. give
        // 66:55:44:33:22:11.
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%02x", mac_high[1])).append(":");
        sb.append(String.format("%02x", mac_high[0])).append(":");
        for (int i = mac_low.length - 1; i >= 0; i--) {
            sb.append(String.format("%02x", mac_low[i])).append(":");
        }
        //去掉最后一个冒号“:”
        deviceInfo.mac_address = sb.substring(0, sb.length() - 1);

        Logger2.info(tag, "mac address ============= " + deviceInfo.mac_address);
        // Shared through SportState, where uploadDeviceInfo and uploadErrorLog read it.
        SportState.deviceAddress = deviceInfo.mac_address;

        // Both raw words are also kept as unsigned ints next to the formatted string.
        deviceInfo.content.identity.mac_low = BleUtils.bytesToUnsignedInt(mac_low);
        deviceInfo.content.identity.mac_high = BleUtils.bytesToUnsignedInt(mac_high);

        byte[] fn = new byte[4];
        rawBuffer.buffer.position(20);
        rawBuffer.buffer.get(fn, 0, 4);
        deviceInfo.content.identity.fn = BleUtils.bytesToUnsignedInt(fn);

        byte[] hardwareVersion = new byte[4];
        rawBuffer.buffer.position(28);
        rawBuffer.buffer.get(hardwareVersion, 0, 4);
        deviceInfo.content.identity.version_hw = BleUtils.bytesToUnsignedInt(hardwareVersion);

        byte[] softVersion = new byte[4];
        rawBuffer.buffer.position(32);
        rawBuffer.buffer.get(softVersion, 0, 4);
        deviceInfo.content.identity.version_sw = BleUtils.bytesToUnsignedInt(softVersion);

        byte[] bluetoothVersion = new byte[4];
        rawBuffer.buffer.position(36);
        rawBuffer.buffer.get(bluetoothVersion, 0, 4);
        deviceInfo.content.identity.software_version_ble = BleUtils.bytesToUnsignedInt(bluetoothVersion);

        // Each list is cleared before it is filled, so repeated calls replace the values instead
        // of appending, and the fixed indexes read into factors below point at this frame's
        // values. High factors are six floats at 40..60.
        deviceInfo.content.hacc_factor.clear();
        if (deviceInfo.content.hacc_factor.size() < 6) {
            byte[] h_acc_th = new byte[4];
            rawBuffer.buffer.position(40);
            rawBuffer.buffer.get(h_acc_th, 0, 4);
            deviceInfo.content.hacc_factor.add(BleUtils.bytesToFloat(h_acc_th));

            byte[] h_acc_stop_th = new byte[4];
            rawBuffer.buffer.position(44);
            rawBuffer.buffer.get(h_acc_stop_th, 0, 4);
            deviceInfo.content.hacc_factor.add(BleUtils.bytesToFloat(h_acc_stop_th));

            byte[] h_acc_factor_scale = new byte[4];
            rawBuffer.buffer.position(48);
            rawBuffer.buffer.get(h_acc_factor_scale, 0, 4);
            deviceInfo.content.hacc_factor.add(BleUtils.bytesToFloat(h_acc_factor_scale));

            byte[] h_acc_det_time_out = new byte[4];
            rawBuffer.buffer.position(52);
            rawBuffer.buffer.get(h_acc_det_time_out, 0, 4);
            deviceInfo.content.hacc_factor.add(BleUtils.bytesToFloat(h_acc_det_time_out));

            byte[] h_acc_stop_time_out = new byte[4];
            rawBuffer.buffer.position(56);
            rawBuffer.buffer.get(h_acc_stop_time_out, 0, 4);
            deviceInfo.content.hacc_factor.add(BleUtils.bytesToFloat(h_acc_stop_time_out));

            byte[] h_acc_stop_ratio = new byte[4];
            rawBuffer.buffer.position(60);
            rawBuffer.buffer.get(h_acc_stop_ratio, 0, 4);
            deviceInfo.content.hacc_factor.add(BleUtils.bytesToFloat(h_acc_stop_ratio));
        }
        // Low factors are six floats at 64..84, in the same order as the high ones.
        deviceInfo.content.lacc_factor.clear();
        if (deviceInfo.content.lacc_factor.size() < 6) {
            byte[] l_acc_th = new byte[4];
            rawBuffer.buffer.position(64);
            rawBuffer.buffer.get(l_acc_th, 0, 4);
            deviceInfo.content.lacc_factor.add(BleUtils.bytesToFloat(l_acc_th));

            byte[] l_acc_stop_th = new byte[4];
            rawBuffer.buffer.position(68);
            rawBuffer.buffer.get(l_acc_stop_th, 0, 4);
            deviceInfo.content.lacc_factor.add(BleUtils.bytesToFloat(l_acc_stop_th));

            byte[] l_acc_factor_scale = new byte[4];
            rawBuffer.buffer.position(72);
            rawBuffer.buffer.get(l_acc_factor_scale, 0, 4);
            deviceInfo.content.lacc_factor.add(BleUtils.bytesToFloat(l_acc_factor_scale));

            byte[] l_acc_det_time_out = new byte[4];
            rawBuffer.buffer.position(76);
            rawBuffer.buffer.get(l_acc_det_time_out, 0, 4);
            deviceInfo.content.lacc_factor.add(BleUtils.bytesToFloat(l_acc_det_time_out));

            byte[] l_acc_stop_time_out = new byte[4];
            rawBuffer.buffer.position(80);
            rawBuffer.buffer.get(l_acc_stop_time_out, 0, 4);
            deviceInfo.content.lacc_factor.add(BleUtils.bytesToFloat(l_acc_stop_time_out));

            byte[] l_acc_stop_ratio = new byte[4];
            rawBuffer.buffer.position(84);
            rawBuffer.buffer.get(l_acc_stop_ratio, 0, 4);
            deviceInfo.content.lacc_factor.add(BleUtils.bytesToFloat(l_acc_stop_ratio));

        }

        // Accelerometer offsets are floats: high at 88, 92, 96 and low at 100, 104, 108.
        deviceInfo.content.hacc_offset.clear();
        if (deviceInfo.content.hacc_offset.size() < 3) {
            byte[] h_acc_offset_x = new byte[4];
            rawBuffer.buffer.position(88);
            rawBuffer.buffer.get(h_acc_offset_x, 0, 4);
            deviceInfo.content.hacc_offset.add(BleUtils.bytesToFloat(h_acc_offset_x));

            byte[] h_acc_offset_y = new byte[4];
            rawBuffer.buffer.position(92);
            rawBuffer.buffer.get(h_acc_offset_y, 0, 4);
            deviceInfo.content.hacc_offset.add(BleUtils.bytesToFloat(h_acc_offset_y));

            byte[] h_acc_offset_z = new byte[4];
            rawBuffer.buffer.position(96);
            rawBuffer.buffer.get(h_acc_offset_z, 0, 4);
            deviceInfo.content.hacc_offset.add(BleUtils.bytesToFloat(h_acc_offset_z));

        }
        deviceInfo.content.lacc_offset.clear();
        if (deviceInfo.content.lacc_offset.size() < 3) {
            byte[] l_acc_offset_x = new byte[4];
            rawBuffer.buffer.position(100);
            rawBuffer.buffer.get(l_acc_offset_x, 0, 4);
            deviceInfo.content.lacc_offset.add(BleUtils.bytesToFloat(l_acc_offset_x));

            byte[] l_acc_offset_y = new byte[4];
            rawBuffer.buffer.position(104);
            rawBuffer.buffer.get(l_acc_offset_y, 0, 4);
            deviceInfo.content.lacc_offset.add(BleUtils.bytesToFloat(l_acc_offset_y));

            byte[] l_acc_offset_z = new byte[4];
            rawBuffer.buffer.position(108);
            rawBuffer.buffer.get(l_acc_offset_z, 0, 4);
            deviceInfo.content.lacc_offset.add(BleUtils.bytesToFloat(l_acc_offset_z));
        }

        // Gyro offsets are decoded as ints: high at 112..120 and low at 124..132. They are cast to
        // float when factors is built.
        deviceInfo.content.hgyro_offset.clear();
        if (deviceInfo.content.hgyro_offset.size() < 3) {
            byte[] h_gyro_offset_x = new byte[4];
            rawBuffer.buffer.position(112);
            rawBuffer.buffer.get(h_gyro_offset_x, 0, 4);
            deviceInfo.content.hgyro_offset.add(BleUtils.bytesToInt(h_gyro_offset_x));

            byte[] h_gyro_offset_y = new byte[4];
            rawBuffer.buffer.position(116);
            rawBuffer.buffer.get(h_gyro_offset_y, 0, 4);
            deviceInfo.content.hgyro_offset.add(BleUtils.bytesToInt(h_gyro_offset_y));

            byte[] h_gyro_offset_z = new byte[4];
            rawBuffer.buffer.position(120);
            rawBuffer.buffer.get(h_gyro_offset_z, 0, 4);
            deviceInfo.content.hgyro_offset.add(BleUtils.bytesToInt(h_gyro_offset_z));

        }
        deviceInfo.content.lgyro_offset.clear();
        if (deviceInfo.content.lgyro_offset.size() < 3) {
            byte[] l_gyro_offset_x = new byte[4];
            rawBuffer.buffer.position(124);
            rawBuffer.buffer.get(l_gyro_offset_x, 0, 4);
            deviceInfo.content.lgyro_offset.add(BleUtils.bytesToInt(l_gyro_offset_x));

            byte[] l_gyro_offset_y = new byte[4];
            rawBuffer.buffer.position(128);
            rawBuffer.buffer.get(l_gyro_offset_y, 0, 4);
            deviceInfo.content.lgyro_offset.add(BleUtils.bytesToInt(l_gyro_offset_y));

            byte[] l_gyro_offset_z = new byte[4];
            rawBuffer.buffer.position(132);
            rawBuffer.buffer.get(l_gyro_offset_z, 0, 4);
            deviceInfo.content.lgyro_offset.add(BleUtils.bytesToInt(l_gyro_offset_z));

        }

        // 24 values in fixed order: 6 high factors, 6 low factors, 3 high acc offsets, 3 low acc
        // offsets, 3 high gyro offsets and 3 low gyro offsets. A consumer of factors depends on
        // this order.
        float[] factors = new float[]{
                deviceInfo.content.hacc_factor.get(0),
                deviceInfo.content.hacc_factor.get(1),
                deviceInfo.content.hacc_factor.get(2),
                deviceInfo.content.hacc_factor.get(3),
                deviceInfo.content.hacc_factor.get(4),
                deviceInfo.content.hacc_factor.get(5),
                deviceInfo.content.lacc_factor.get(0),
                deviceInfo.content.lacc_factor.get(1),
                deviceInfo.content.lacc_factor.get(2),
                deviceInfo.content.lacc_factor.get(3),
                deviceInfo.content.lacc_factor.get(4),
                deviceInfo.content.lacc_factor.get(5),
                deviceInfo.content.hacc_offset.get(0),
                deviceInfo.content.hacc_offset.get(1),
                deviceInfo.content.hacc_offset.get(2),
                deviceInfo.content.lacc_offset.get(0),
                deviceInfo.content.lacc_offset.get(1),
                deviceInfo.content.lacc_offset.get(2),
                (float) deviceInfo.content.hgyro_offset.get(0),
                (float) deviceInfo.content.hgyro_offset.get(1),
                (float) deviceInfo.content.hgyro_offset.get(2),
                (float) deviceInfo.content.lgyro_offset.get(0),
                (float) deviceInfo.content.lgyro_offset.get(1),
                (float) deviceInfo.content.lgyro_offset.get(2)
        };

        // When not syncing, the factors are applied through BleUtils and the manufacture fields at
        // 140..151 are read. During a sync they are posted as FloatArrayHolder instead, and the
        // manufacture fields keep their previous values.
        if (!SportState.syncing) {
            BleUtils.applySensorConfig(factors);
            Logger2.infoFormat(tag, "Zero offsets h acc= %f, %f, %f; l acc = %f, %f, %f; h gyro = %d, %d, %d; l gyro = %d, %d, %d", SportState.hAccOffsetX, SportState.hAccOffsetY, SportState.hAccOffsetZ, SportState.lAccOffsetX, SportState.lAccOffsetY, SportState.lAccOffsetZ, SportState.hGyroOffsetX, SportState.hGyroOffsetY, SportState.hGyroOffsetZ, SportState.lGyroOffsetX, SportState.lGyroOffsetY, SportState.lGyroOffsetZ);

            byte[] manufacture_id = new byte[4];
            rawBuffer.buffer.position(140);
            rawBuffer.buffer.get(manufacture_id, 0, 4);
            deviceInfo.content.manufacture.manufacture_id = BleUtils.bytesToInt(manufacture_id);
            Logger2.info(tag, "manufacture_id ======== " + deviceInfo.content.manufacture.manufacture_id);

            byte[] manufacture_date = new byte[4];
            rawBuffer.buffer.position(144);
            rawBuffer.buffer.get(manufacture_date, 0, 4);
            deviceInfo.content.manufacture.manufacture_date = BleUtils.bytesToUnsignedInt(manufacture_date);

            byte[] manufacture_time = new byte[4];
            rawBuffer.buffer.position(148);
            rawBuffer.buffer.get(manufacture_time, 0, 4);
            deviceInfo.content.manufacture.manufacture_time = BleUtils.bytesToUnsignedInt(manufacture_time);

        } else {
            EventBus.getDefault().post(new FloatArrayHolder(factors));
        }
    }

    public void collectHighDeviceInfo() {

        if (deviceInfoRequest == null) {
            Logger2.info(tag, "collectionHighDeviceInfo");
            deviceInfoRequest = new SensorDeviceInfoRequest();
            deviceInfo = new DeviceInfoContent();
        }

        // Expects the high-RAM 0x14 frame; all reads fall within 12..115. Fields use
        // bytesToUnsignedInt except duty_cycle, swing_count_3d, user_config and sport_type, which
        // are signed.
        rawBuffer.buffer.position(12);
        byte[] poweron_time = new byte[4];
        rawBuffer.buffer.get(poweron_time, 0, 4);
        deviceInfo.content.state.poweron_time = BleUtils.bytesToUnsignedInt(poweron_time);

        byte[] poweron_ms_counter = new byte[4];
        rawBuffer.buffer.position(16);
        rawBuffer.buffer.get(poweron_ms_counter, 0, 4);
        deviceInfo.content.state.poweron_ms_counter = BleUtils.bytesToUnsignedInt(poweron_ms_counter);

        byte[] battery_status = new byte[4];
        rawBuffer.buffer.position(20);
        rawBuffer.buffer.get(battery_status, 0, 4);
        deviceInfo.content.state.battery_status = BleUtils.bytesToUnsignedInt(battery_status);

        byte[] duty_cycle = new byte[4];
        rawBuffer.buffer.position(24);
        rawBuffer.buffer.get(duty_cycle, 0, 4);
        deviceInfo.content.state.duty_cycle = BleUtils.bytesToInt(duty_cycle);

        byte[] swing_detect_total = new byte[4];
        rawBuffer.buffer.position(28);
        rawBuffer.buffer.get(swing_detect_total, 0, 4);
        deviceInfo.content.state.swing_detect_total = BleUtils.bytesToUnsignedInt(swing_detect_total);

        byte[] swing_tracking_total = new byte[4];
        rawBuffer.buffer.position(32);
        rawBuffer.buffer.get(swing_tracking_total, 0, 4);

        byte[] flash_wr_pointer = new byte[4];
        rawBuffer.buffer.position(36);
        rawBuffer.buffer.get(flash_wr_pointer, 0, 4);

        byte[] flash_rd_pointer = new byte[4];
        rawBuffer.buffer.position(40);
        rawBuffer.buffer.get(flash_rd_pointer, 0, 4);

        byte[] swing_count_3d = new byte[4];
        rawBuffer.buffer.position(44);
        rawBuffer.buffer.get(swing_count_3d, 0, 4);
        deviceInfo.content.state.swing_count_3d = BleUtils.bytesToInt(swing_count_3d);

        byte[] flash_wr_pointer_3d = new byte[4];
        rawBuffer.buffer.position(48);
        rawBuffer.buffer.get(flash_wr_pointer_3d, 0, 4);
        deviceInfo.content.state.flash_wr_pointer_3d = BleUtils.bytesToUnsignedInt(flash_wr_pointer_3d);

        byte[] flash_rd_pointer_3d = new byte[4];
        rawBuffer.buffer.position(52);
        rawBuffer.buffer.get(flash_rd_pointer_3d, 0, 4);
        deviceInfo.content.state.flash_rd_pointer_3d = BleUtils.bytesToUnsignedInt(flash_rd_pointer_3d);

        byte[] swing_count_tracking = new byte[4];
        rawBuffer.buffer.position(56);
        rawBuffer.buffer.get(swing_count_tracking, 0, 4);

        byte[] flash_wr_pointer_tracking = new byte[4];
        rawBuffer.buffer.position(60);
        rawBuffer.buffer.get(flash_wr_pointer_tracking, 0, 4);

        byte[] flash_rd_pointer_tracking = new byte[4];
        rawBuffer.buffer.position(64);
        rawBuffer.buffer.get(flash_rd_pointer_tracking, 0, 4);

        byte[] mems_config = new byte[4];
        rawBuffer.buffer.position(68);
        rawBuffer.buffer.get(mems_config, 0, 4);
        deviceInfo.content.config.mems_config = BleUtils.bytesToUnsignedInt(mems_config);

        byte[] user_config = new byte[4];
        rawBuffer.buffer.position(72);
        rawBuffer.buffer.get(user_config, 0, 4);
        deviceInfo.content.config.user_config = BleUtils.bytesToInt(user_config);

        byte[] sport_type = new byte[4];
        rawBuffer.buffer.position(76);
        rawBuffer.buffer.get(sport_type, 0, 4);
        deviceInfo.content.config.sport_type = BleUtils.bytesToInt(sport_type);

        byte[] engine_status = new byte[4];
        rawBuffer.buffer.position(84);
        rawBuffer.buffer.get(engine_status, 0, 4);
        deviceInfo.content.debug.engine_status = BleUtils.bytesToUnsignedInt(engine_status);

        byte[] bluetooth_status = new byte[4];
        rawBuffer.buffer.position(88);
        rawBuffer.buffer.get(bluetooth_status, 0, 4);
        deviceInfo.content.debug.bluetooth_status = BleUtils.bytesToUnsignedInt(bluetooth_status);

        byte[] mems_status = new byte[4];
        rawBuffer.buffer.position(92);
        rawBuffer.buffer.get(mems_status, 0, 4);
        deviceInfo.content.debug.mems_status = BleUtils.bytesToUnsignedInt(mems_status);

        byte[] error_record = new byte[4];
        rawBuffer.buffer.position(96);
        rawBuffer.buffer.get(error_record, 0, 4);
        deviceInfo.content.debug.error_record = BleUtils.bytesToUnsignedInt(error_record);

        byte[] debug_flash = new byte[4];
        rawBuffer.buffer.position(108);
        rawBuffer.buffer.get(debug_flash, 0, 4);
        deviceInfo.content.debug.debug_flash = BleUtils.bytesToUnsignedInt(debug_flash);

        byte[] debug_reg = new byte[4];
        rawBuffer.buffer.position(112);
        rawBuffer.buffer.get(debug_reg, 0, 4);
        deviceInfo.content.debug.debug_reg = BleUtils.bytesToUnsignedInt(debug_reg);
    }

    /**
     * Sends only when both objects exist, that is after a collect call and before reset(). The MAC
     * is taken from SportState at send time, and sensor_version is fixed at 2.
     */
    public void uploadDeviceInfo() {
        if (deviceInfoRequest != null && deviceInfo != null) {
            deviceInfo.mac_address = SportState.deviceAddress;
            deviceInfo.sensor_version = 2;
            deviceInfoRequest.content = deviceInfo;
            LogUploader.getInstance().uploadDeviceInfo(deviceInfoRequest, 0);
        }
    }

    //type = 0x95 传感器改名
    public void processSensorRename() {
        Logger2.debug(tag, "process sensor rename()");

        // The 12 bytes at 4..15 are only logged. The posted SpareMarker carries no data.
        rawBuffer.buffer.position(4);
        byte[] name = new byte[12];
        rawBuffer.buffer.get(name, 0, 12);

        EventBus.getDefault().post(new SpareMarker());

        Logger2.debug(tag, " name ==== " + BleUtils.bytesToHex(name, " "));
    }

    //type = 0x33 firmware change load
    private void processFirmwareChangeLoad() {
        Logger2.debug(tag, "process firmware change load");

        // Bytes 8..11 are only logged. The event tells subscribers that the sensor acknowledged
        // the load.
        rawBuffer.buffer.position(8);
        byte[] fileType = new byte[4];
        rawBuffer.buffer.get(fileType, 0, 4);

        EventBus.getDefault().post(new FirmwareChangeEvent());
        Logger2.debug(tag, "file type ==== " + BleUtils.bytesToHex(fileType, " "));
    }

    //type = 0x56  reboot manufacture
    private void processManufactReboot() {
        Logger2.debug(tag, "process manufact reboot");

        // The 4-byte code at 8..11 is handed to AckParser and posted for subscribers.
        rawBuffer.buffer.position(8);
        byte[] errorCode = new byte[4];
        rawBuffer.buffer.get(errorCode, 0, 4);

        EventBus.getDefault().post(new AckParser(errorCode));
        Logger2.debug(tag, "error code ==== " + BleUtils.bytesToHex(errorCode, " "));
    }

    //type = 0x31  发送升级长度
    private void processFirmwareLength() {
        Logger2.debug(tag, "process m2p firmware length");
        // Sends subscribers a bare marker; the frame content is not read.
        EventBus.getDefault().post(new UnusedMarker());
    }

    //type = 0x32  firmware update packet
    private void processFirmwareUpdate() {

        // Only the two bytes at 8..9 are copied. The upper two bytes are zeroed before bytesToInt,
        // so the index is built from just those two bytes.
        rawBuffer.buffer.position(8);
        byte[] fileIndex = new byte[4];
        rawBuffer.buffer.get(fileIndex, 0, 2);
        fileIndex[2] = 0;
        fileIndex[3] = 0;
        int packetIndex = BleUtils.bytesToInt(fileIndex);

        Logger2.debug(tag, " process m2p firmwareupdate file ================== " + System.currentTimeMillis() + "   " + packetIndex);

        // An index beyond the maximum clears the 0x32 response and removes all queued firmware
        // packets. If that index is also even, the check below clears a response a second time.
        if (packetIndex > BleController.getInstance().getMaxPacketIndex()) {
            //如果包索引大于允许的最大索引，那么清空这轮升级的所有剩余包
            //已取消发送包
            BleController.getInstance().handleResponse((byte) 0x32);

            //移除待发送的包
            BleController.getInstance().removePendingFirmwarePackets();
        }

        //包索引是偶数
        if ((packetIndex % 2) == 0) {
            //已取消发送包
            BleController.getInstance().handleResponse((byte) 0x32);
        }

        // Every index is posted, whichever branch above ran.
        EventBus.getDefault().post(new IntHolder(packetIndex));
    }


    //type = 0x34  升级结束
    private void processFirmwareLoadingFinish() {
        Logger2.debug(tag, "firmwareupdate process m2p firmware loading finish");

        rawBuffer.buffer.position(8);
        byte[] result = new byte[4];
        rawBuffer.buffer.get(result, 0, 4);

        // Success requires all four result bytes to match this exact sequence. Any other value
        // posts false.
        boolean success = result[0] == 0x08 && result[1] == 0x0B && result[2] == 0x07 && result[3] == 0x0A;

        Logger2.debug(tag, "firmwareupdate loading result === " + BleUtils.bytesToHex(result, " "));
        EventBus.getDefault().post(new BooleanHolder(success));
    }

    //type = 0x98  Per conn
    private void processConnUpdate() {
        Logger2.debug(tag, "process m2p per conn update");

        // The 4-byte result at 4..7 is only logged. The ack is then used to start the next step of
        // the init sequence.
        rawBuffer.buffer.position(4);
        byte[] result = new byte[4];
        rawBuffer.buffer.get(result, 0, 4);

        Logger2.debug(tag, "m2p per conn ===== " + BleUtils.bytesToHex(result, " "));
        BleController.getInstance().startReadSensorMode();
    }

    //type = 0x1b 传感器baocun 错误log
    private void processReadErrorLog() {
        Logger2.debug(tag, "process m2p read error log");

        // 160 bytes from offset 4 cover 4..163, which is the full body of a 168-byte frame before
        // its trailer.
        rawBuffer.buffer.position(4);
        byte[] errorLog = new byte[160];
        rawBuffer.buffer.get(errorLog, 0, 160);

        // The error-log response is cleared and the next init step starts before the upload, so a
        // slow upload does not hold up init.
        BleController.getInstance().handleResponse((byte) 0x1b);
        BleController.getInstance().startSetPowerOnTime();

        uploadErrorLog(errorLog);
    }

    //type = 0x19  挥拳星星
    private void processSwingStar() {

        rawBuffer.buffer.position(8);
        byte[] result = new byte[4];
        rawBuffer.buffer.get(result, 0, 4);

        // A local that shadows the field. The swing header's stored total is not changed here.
        int swingDetectTotal = BleUtils.bytesToInt(result);

        //如果swingId为空
        if (BthManager.getInstance().getDisconnectHandler().findByTime(swingDetectTotal) == null) {
            BthManager.getInstance().getDisconnectHandler().deleteBefore(swingDetectTotal);
        }

        Logger2.info(tag, "processSwingStar swingDetectTotal = " + swingDetectTotal + ",,, swingId = " + BthManager.getInstance().getDisconnectHandler().findByTime(swingDetectTotal));
        // The int total is widened to long for the LongHolder event.
        EventBus.getDefault().post(new LongHolder(swingDetectTotal));
    }

    //把error log传给server
    private void uploadErrorLog(byte[] erroLog) {
        Logger2.debug(tag, "error log info 160 bytes === " + BleUtils.bytesToHex(erroLog, " "));

        // The log is sent as hex with no separators, together with the device address and the
        // current time in milliseconds as creation time.
        SensorErrorLogRequest request = new SensorErrorLogRequest();
        request.setContent(BleUtils.bytesToHexNoSeparator(erroLog));
        request.setMac_address(SportState.deviceAddress);
        request.setClient_created(System.currentTimeMillis());
        LogUploader.getInstance().uploadSensorErrorLog(request);
    }


    /**
     * Parses whatever one frame preProcess placed in rawBuffer. Only lengths 16 and 168 are
     * accepted; anything else is logged and discarded. Either way rawBuffer is reset before
     * returning, so each frame is parsed only once.
     */
    private synchronized boolean processBuffer() {

        boolean result = false;
        //Get Data according the length
        if (rawBuffer.available() == 16 || rawBuffer.available() == 168) {
            // The type is read right after this log with an absolute get(2), which leaves the
            // position for the parser to set.
            Logger2.debug(tag, rawBuffer.available() + "  === size,,,process(),,, process content === " + rawBuffer.toHexString(" "));
            //Get Playload
            byte playload = rawBuffer.buffer.get(2);
            Logger2.debug(tag, "type ==== " + BleUtils.bytesToHexNoSeparator(new byte[]{playload}));

            // Some types clear their pending command here, before parsing. 0x11, 0x14, 0x1b and
            // 0x32 clear theirs inside the parser. 0x13, 0x15, 0x18 and 0x19 have no pending
            // command cleared. Unknown types reach only the reset below.
            if (playload == 0x16) {//0x16
                BleController.getInstance().handleResponse(playload);
                processSwingInformation();
            } else if (playload == 0x13) {//0x13
                processSwingData();
            } else if (playload == 0x18) {//0x18
                processRawData();
            } else if (playload == 0x17) {//0x17
                BleController.getInstance().handleResponse(playload);
                processRealTimeSampleData();
            } else if (playload == 0x15) {
                processDetectResult();
            } else if (playload == 0x12) {//0x12 read points gatt
                BleController.getInstance().handleResponse(playload);
                processReadRegisterAck();
            } else if (playload == 0x11) {//0x11 read points gatt
                processRegisterAck(playload);
            } else if (playload == 0x14) {//0x14  read Ram
                processReadRamAck();
            } else if (playload == (byte) 0x95) {//0x95
                BleController.getInstance().handleResponse(playload, (byte) -1);
                processSensorRename();
            } else if (playload == 0x33) {//0x33
                BleController.getInstance().handleResponse(playload);
                processFirmwareChangeLoad();
            } else if (playload == 0x56) {//0x56 reboot
                BleController.getInstance().handleResponse(playload);
                processManufactReboot();
            } else if (playload == 0x31) {//0x31
                BleController.getInstance().handleResponse(playload);
                processFirmwareLength();
            } else if (playload == 0x32) {//0x32
                processFirmwareUpdate();
            } else if (playload == 0x34) {//0x34
                BleController.getInstance().handleResponse(playload);
                processFirmwareLoadingFinish();
            } else if (playload == (byte) 0x98) {//0x98
                BleController.getInstance().handleResponse(playload);
                processConnUpdate();
            } else if (playload == 0x1b) {//0x1b
                processReadErrorLog();
            } else if (playload == 0x19) {//0x19
                processSwingStar();
            }
            // Reset after the parser has run, because every parser reads rawBuffer directly.
            rawBuffer.reset();
            result = true;
        } else {
            // Buffers of any other size are dropped and false is returned.
            Logger2.debug(tag, rawBuffer.available() + "  === size,,, exception");
            rawBuffer.reset();
        }
        return result;

    }

    /**
     * Appends the chunk, then scans each index for the 0xAA 0x55 marker. The type byte at i+2
     * decides through PacketTypes whether the frame is 16 or 168 bytes long. A frame is parsed
     * only when it is fully present and its four trailer bytes match. Unfinished data stays in
     * preProcessBuffer for the next call.
     */
    public synchronized void preProcess(byte[] datas) {
        Logger2.debug(tag, "preProcess enterrrrrrrrrrrrrrrrr ###  " + BleUtils.bytesToHex(datas, " "));

        // Bytes left over from earlier calls come first, so a frame split across BLE notifications
        // is joined here.
        preProcessBuffer.appendBytes(datas);

        Queue<Integer> processRemove = new LinkedList<>();
        Queue<Integer> removeHead = new LinkedList<>();

        // consumed adds up the lengths of parsed frames. processed_end is the index just past the
        // last parsed frame, where the leftover bytes start.
        int consumed = 0, processed_end = 0;

        int head;
        int head_plus_1;
        int head_plus_4;
        int head_plus_5;
        int head_plus_6;
        int head_plus_7;

        int i;
        // The size is fixed at entry. Bytes added while parsing, for example by a nested call, are
        // not scanned in this pass.
        int size = preProcessBuffer.available();
        for (i = 0; i < size; i++) {

            // At least two bytes are needed to test for the marker. A lone last byte is kept.
            if (i + 1 < size) {
                head = preProcessBuffer.byteAt(i);
                head_plus_1 = preProcessBuffer.byteAt(i + 1);

                if ((head == (byte) 0xAA) && (head_plus_1 == 0x55)) {
                    // The type byte has not arrived yet. Stopping keeps the marker so the next
                    // call can finish the frame.
                    if (i + 2 >= size) {
                        break;
                    }

                    byte type = preProcessBuffer.byteAt(i + 2);

                    // The length comes only from PacketTypes, so a new type must be listed there
                    // or it is skipped below.
                    if (PacketTypes.isShortPacket(type)) {
                        // A short frame needs bytes i..i+15. For example, with i = 0, size 15
                        // stops here and size 16 goes on.
                        if (size <= i + 15) {
                            Logger2.debug(tag, " preProcess little data  break");
                            break;
                        }
                        Logger2.debug(tag, " preProcess 16 bytes enter");
                        head_plus_7 = preProcessBuffer.byteAt(i + 15);
                        head_plus_6 = preProcessBuffer.byteAt(i + 14);
                        head_plus_5 = preProcessBuffer.byteAt(i + 13);
                        head_plus_4 = preProcessBuffer.byteAt(i + 12);

                        // Trailer bytes at i+12..i+15. A mismatch means the marker was not a frame
                        // start, and scanning goes on at i+1.
                        if ((head_plus_7 == 0x50) && (head_plus_6 == 0x50) && (head_plus_5 == 0x45) && (head_plus_4 == 0x5A)) {

                            preProcessBuffer.buffer.position(i);
                            byte[] dst = new byte[16];
                            preProcessBuffer.buffer.get(dst, 0, 16);

                            // rawBuffer is cleared before the copy because processBuffer checks
                            // its exact length.
                            rawBuffer.reset();
                            rawBuffer.appendBytes(dst);
                            processBuffer();

                            processRemove.add(i);
                            removeHead.add(i + 15);

                            // Only whole frames count, so consumed equals size only when the
                            // buffer held nothing but complete frames.
                            consumed = consumed + 16;
                            processed_end = i + 16;
                        } else {
                            Logger2.debug(tag, " preProcess little data  continue!!!  size ====== " + size);
                            continue;
                        }
                    } else if (PacketTypes.isLongPacket(type)) {
                        // A long frame needs bytes i..i+167. For example, with i = 0, size 167
                        // stops here and size 168 goes on.
                        if (size <= i + 167) {
                            Logger2.debug(tag, " preProcess big data  break  size ====== " + size);
                            break;
                        }
                        Logger2.debug(tag, " preProcess 168 bytes enter");
                        head_plus_7 = preProcessBuffer.byteAt(i + 167);
                        head_plus_6 = preProcessBuffer.byteAt(i + 166);
                        head_plus_5 = preProcessBuffer.byteAt(i + 165);
                        head_plus_4 = preProcessBuffer.byteAt(i + 164);
                        // Same trailer check as for short frames, at i+164..i+167.
                        if ((head_plus_7 == 0x50) && (head_plus_6 == 0x50) && (head_plus_5 == 0x45) && (head_plus_4 == 0x5A)) {

                            preProcessBuffer.buffer.position(i);
                            byte[] dst = new byte[168];
                            preProcessBuffer.buffer.get(dst, 0, 168);

                            rawBuffer.reset();
                            rawBuffer.appendBytes(dst);
                            processBuffer();

                            processRemove.add(i);
                            removeHead.add(i + 167);

                            consumed = consumed + 168;
                            processed_end = i + 168;
                        } else {
                            Logger2.debug(tag, " preProcess big data  continue!!!  size ====== " + size);
                            continue;
                        }
                    } else {
                        // The marker is followed by a type PacketTypes does not list. That
                        // position is skipped.
                        Logger2.debug(tag, "warning !!!!!!!!!!!!!!!!!!!!!!!!!!!! this type is 16byte, or 168byte? Do you add this type?????");
                        continue;
                    }
                }
            }
        }

        // All bytes parsed: the buffer is emptied. If some frames were parsed, only the bytes
        // after the last one are kept; for example, size 200 with one 168-byte frame at 0 keeps 32
        // bytes. If nothing was parsed, the whole buffer is kept and the next chunk is appended to
        // it.
        if (size == consumed) {
            preProcessBuffer.reset();
        } else if (consumed != 0) {
            //保存剩余的数据
            byte[] dataRemain = new byte[size - processed_end];

            // Unparsed bytes before processed_end are dropped; only the tail from processed_end
            // onward is copied.
            Logger2.debug(tag, size + " === mHelper size,,,, next data position === " + processed_end);
            for (int dataRemain_position = 0; processed_end < size; processed_end++, dataRemain_position++) {
                dataRemain[dataRemain_position] = preProcessBuffer.byteAt(processed_end);
            }

            // The tail is written back at the front of the reset buffer, so the next scan starts
            // at index 0.
            preProcessBuffer.reset();
            preProcessBuffer.appendBytes(dataRemain);

            Logger2.debug(tag, " preProcess dataRemain ====== " + dataRemain.length + " ==== " + BleUtils.bytesToHex(dataRemain, " "));

        }
        Logger2.debug(tag, "preProcess outtttttttttt ###");
    }

}
