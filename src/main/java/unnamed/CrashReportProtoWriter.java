/*
 * Turns session and crash details into nested protobuf messages on a CodedOutputStream. The public
 * write methods each emit one top-level part of a session: identity, app, OS, device, user and
 * event. writeEvent builds the deepest tree, descending through writeExecution,
 * writeExceptionAndThreads, writeException, writeThread and writeFrame, then adding device state
 * and the log. Most nested writers ask a sizeOf counterpart for the body size first, and those
 * helpers recurse over the same throwables, threads and frames, so every stack is walked twice.
 * The class holds no state beyond two constant byte values and has only a private constructor.
 */
package unnamed;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Build.VERSION;

import com.crashlytics.android.core.CodedOutputStream;

import io.fabric.sdk.android.services.common.IdManager.DeviceIdentifierType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Serializes crash session data as protobuf messages. Each nested message is written as a tag
 * followed by its length, which the matching sizeOf method computes beforehand.
 */
class CrashReportProtoWriter {

    /**
     * Built once in the static block and reused: ZERO_VALUE fills the placeholder image strings,
     * and UNITY_PLATFORM is written only alongside a non-null unityVersion.
     */
    private static final ByteData ZERO_VALUE;
    private static final ByteData UNITY_PLATFORM;

    static {
        ZERO_VALUE = ByteData.fromString("0");
        UNITY_PLATFORM = ByteData.fromString("Unity");
    }

    private CrashReportProtoWriter() {}

    /**
     * Writes three top-level fields directly, with no sizeOf step: session id as field 1, package
     * name as field 2 and start time as field 3.
     */
    public static void writeSessionIdentity(final CodedOutputStream out, final String packageName, final String sessionId, final long startTime) throws Exception {
        out.a(1, ByteData.fromString(sessionId));
        out.a(2, ByteData.fromString(packageName));
        out.a(3, startTime);
    }

    /**
     * Wraps app details in field 7. Every string is converted once up front, and the same ByteData
     * values feed both sizeOfAppInfo and the writes below, so the two see identical bytes.
     */
    public static void writeAppInfo(final CodedOutputStream out, final String packageName, final String appVersion, final String buildId, final String appPlatform, final String appPlatformVersion, final int platform, final String unityVersion) throws Exception {
        final ByteData bpkg = ByteData.fromString(packageName);
        final ByteData bappVersion = ByteData.fromString(appVersion);
        final ByteData bbuildId = ByteData.fromString(buildId);
        final ByteData bappPlatform = ByteData.fromString(appPlatform);
        final ByteData bappPlatformVersion = ByteData.fromString(appPlatformVersion);
        ByteData bunityVersion;
        // Only unityVersion is null-checked; when it is null, fields 8 and 9 are both left out,
        // here and in sizeOfAppInfo alike.
        if (unityVersion != null) {
            bunityVersion = ByteData.fromString(unityVersion);
        }
        else {
            bunityVersion = null;
        }
        out.d(7, 2);
        out.f(sizeOfAppInfo(bpkg, bappVersion, bbuildId, bappPlatform, bappPlatformVersion, platform, bunityVersion));
        out.a(1, bpkg);
        out.a(2, bbuildId);
        out.a(3, bappPlatform);
        // The app version is not a plain string field but its own nested message at field 5,
        // holding the value as that message's field 1, sized by sizeOfStringField.
        out.d(5, 2);
        out.f(sizeOfStringField(bappVersion));
        out.a(1, bappVersion);
        out.a(6, bappPlatformVersion);
        if (bunityVersion != null) {
            out.a(8, CrashReportProtoWriter.UNITY_PLATFORM);
            out.a(9, bunityVersion);
        }
        out.b(10, platform);
    }

    /**
     * Release and codename are read from android.os.Build.VERSION, so they describe the device
     * this code runs on; isRooted is the only value supplied by the caller.
     */
    public static void writeOsInfo(final CodedOutputStream out, final boolean isRooted) throws Exception {
        final ByteData brelease = ByteData.fromString(VERSION.RELEASE);
        final ByteData bcodename = ByteData.fromString(VERSION.CODENAME);
        out.d(8, 2);
        out.f(sizeOfOsInfo(brelease, bcodename, isRooted));
        out.b(1, 3);
        out.a(2, brelease);
        out.a(3, bcodename);
        out.a(4, isRooted);
    }

    /**
     * Writes device info as field 9. Manufacturer and both model strings may be null; each is
     * only written when present.
     */
    public static void writeDeviceInfo(final CodedOutputStream out, final String arch, final int processor, final String manufacturer, final int platform, final long ram, final long disk, final boolean simulator, final Map<DeviceIdentifierType, String> deviceId, final int state, final String deviceModel, final String buildModel) throws Exception {
        // toSafeValue keeps null as null for the three optional strings, which both the checks
        // below and sizeOfDeviceInfo use to skip those fields; arch is converted without such a
        // guard.
        final ByteData barch = ByteData.fromString(arch);
        final ByteData bmanufacturer = toSafeValue(manufacturer);
        final ByteData bbuildModel = toSafeValue(buildModel);
        final ByteData bdeviceModel = toSafeValue(deviceModel);
        out.d(9, 2);
        out.f(sizeOfDeviceInfo(processor, barch, bmanufacturer, platform, ram, disk, simulator, deviceId, state, bdeviceModel, bbuildModel));
        out.a(1, barch);
        out.b(3, processor);
        if (bmanufacturer != null) {
            out.a(4, bmanufacturer);
        }
        out.a(5, platform);
        out.a(6, ram);
        out.a(7, disk);
        out.a(10, simulator);
        // Each map entry becomes its own field 11 message, sized by sizeOfIdentifier, holding the
        // key's protobufIndex and the value string; order follows the map's iterator, which
        // sizeOfDeviceInfo walks the same way.
        final Iterator<Entry<DeviceIdentifierType, String>> iter = deviceId.entrySet().iterator();
        while (iter.hasNext()) {
            final Entry<DeviceIdentifierType, String> entry = iter.next();
            out.d(11, 2);
            out.f(sizeOfIdentifier(entry.getKey(), entry.getValue()));
            out.b(1, entry.getKey().protobufIndex);
            out.a(2, ByteData.fromString(entry.getValue()));
        }
        out.a(12, state);
        if (bdeviceModel != null) {
            out.a(13, bdeviceModel);
        }
        if (bbuildModel != null) {
            out.a(14, bbuildModel);
        }
    }

    /**
     * Writes user fields as field 6, computing the body size inline rather than through a sizeOf
     * helper.
     */
    public static void writeUserInfo(final CodedOutputStream out, final String identifier, final String name, final String email) throws Exception {
        ByteData bidentifier;
        // A null identifier is replaced by an empty string so field 1 is present in every case,
        // while a null name or email is left out of both the size sum and the output.
        if (identifier == null) {
            bidentifier = ByteData.fromString("");
        }
        else {
            bidentifier = ByteData.fromString(identifier);
        }
        final ByteData bname = toSafeValue(name);
        final ByteData bemail = toSafeValue(email);
        int size = 0;
        size += CodedOutputStream.a_6(1, bidentifier);
        if (name != null) {
            size += CodedOutputStream.a_6(2, bname);
        }
        if (email != null) {
            size += CodedOutputStream.a_6(3, bemail);
        }
        out.d(6, 2);
        out.f(size);
        out.a(1, bidentifier);
        if (name != null) {
            out.a(2, bname);
        }
        if (email != null) {
            out.a(3, bemail);
        }
    }

    /**
     * Writes one crash event as field 10: timestamp, message, the execution tree, device state
     * and, when present, the session log. The chained-exception limit is fixed at 8 in both the
     * size pass and the write pass.
     */
    public static void writeEvent(final CodedOutputStream out, final long timestamp, final String message, final Throwable throwable, final Thread faulting, final StackTraceElement[] stacktrace, final Thread[] threads, final List<StackTraceElement[]> threadsStack, final Map<String, String> attributes, final SessionLog log, final RunningAppProcessInfo processState, final int orientation, final String platform, final String appId, final float batteryLevel, final int powerState, final boolean disbled, final long ram, final long disk) throws Exception {
        final ByteData bplatform = ByteData.fromString(platform);
        final ByteData bappId;
        if (appId == null) {
            bappId = null;
        }
        else {
            // Hyphens are stripped from the app id, e.g. "ab-12-cd" becomes "ab12cd"; a null appId
            // stays null, and field 4 of the signal is then omitted.
            bappId = ByteData.fromString(appId.replace("-", ""));
        }
        // The log bytes are captured before clearLog runs, so the event carries what was logged up
        // to this point; a null result only logs a message, and the generator field is skipped.
        final ByteData bgenerator = log.getLogBytes();
        if (bgenerator == null) {
            LoggerRegistry.getLogger().log("CrashlyticsCore", "No log data to include with this event.");
        }
        log.clearLog();
        out.d(10, 2);
        // sizeOfEvent receives the already converted platform, app id and log bytes, so the size
        // is computed from the same values written below.
        out.f(sizeOfEvent(timestamp, message, throwable, faulting, stacktrace, threads, threadsStack, 8, attributes, processState, orientation, bplatform, bappId, batteryLevel, powerState, disbled, ram, disk, bgenerator));
        out.a(1, timestamp);
        out.a(2, ByteData.fromString(message));
        writeExecution(out, throwable, faulting, stacktrace, threads, threadsStack, 8, bplatform, bappId, attributes, processState, orientation);
        writeDeviceState(out, batteryLevel, powerState, disbled, orientation, ram, disk);
        writeGenerator(out, bgenerator);
    }

    /**
     * Writes the execution part as field 3: exception and threads, custom attributes, the
     * background flag and orientation.
     */
    private static void writeExecution(final CodedOutputStream out, final Throwable throwable, final Thread faulting, final StackTraceElement[] stacktrace, final Thread[] threads, final List<StackTraceElement[]> threadsStack, final int maxChainedExceptions, final ByteData bplatform, final ByteData bappId, final Map<String, String> attributes, final RunningAppProcessInfo processState, final int orientation) throws Exception {
        out.d(3, 2);
        out.f(sizeOfExecution(throwable, faulting, stacktrace, threads, threadsStack, maxChainedExceptions, bplatform, bappId, attributes, processState, orientation));
        writeExceptionAndThreads(out, throwable, faulting, stacktrace, threads, threadsStack, maxChainedExceptions, bplatform, bappId);
        // A null or empty map writes nothing; sizeOfExecution also adds nothing for an empty map,
        // so size and output agree.
        if (attributes != null && !attributes.isEmpty()) {
            writeCustomAttributes(out, attributes);
        }
        if (processState != null) {
            // The flag is true when importance is anything other than 100, the platform's
            // foreground importance value; a null processState omits field 3 entirely.
            out.a(3, processState.importance != 100);
        }
        out.a(4, orientation);
    }

    /**
     * Writes the faulting thread first, then every other thread, then the exception chain, a
     * placeholder image and the signal. threadsStack is indexed in step with threads, so it needs
     * at least threads.length entries.
     */
    private static void writeExceptionAndThreads(final CodedOutputStream out, final Throwable throwable, final Thread faulting, final StackTraceElement[] stacktrace, final Thread[] threads, final List<StackTraceElement[]> threadsStack, final int maxChainedExceptions, final ByteData bplatform, final ByteData bappId) throws Exception {
        out.d(1, 2);
        out.f(sizeOfExceptionAndThreads(throwable, faulting, stacktrace, threads, threadsStack, maxChainedExceptions, bplatform, bappId));
        // The faulting thread gets importance 4 and read true, the other threads importance 0 and
        // read false; read selects the value written in field 5 of each frame.
        writeThread(out, faulting, stacktrace, 4, true);
        for (int i = 0, length = threads.length; i < length; ++i) {
            writeThread(out, threads[i], threadsStack.get(i), 0, false);
        }
        // The top exception starts at depth 1 under field 2; throwable must be non-null, since its
        // class name is read unconditionally.
        writeException(out, throwable, 1, maxChainedExceptions, 2);
        // The image entry carries only constants, two ZERO_VALUE strings and a zero long, so its
        // size comes from sizeOfPlaceholderImage with no arguments.
        out.d(3, 2);
        out.f(sizeOfPlaceholderImage());
        out.a(1, CrashReportProtoWriter.ZERO_VALUE);
        out.a(2, CrashReportProtoWriter.ZERO_VALUE);
        out.a(3, 0L);
        // The signal holds two zero longs, the platform and, when present, the hyphen-stripped app
        // id.
        out.d(4, 2);
        out.f(sizeOfSignal(bplatform, bappId));
        out.a(1, 0L);
        out.a(2, 0L);
        out.a(3, bplatform);
        if (bappId != null) {
            out.a(4, bappId);
        }
    }

    /**
     * Each attribute becomes a separate field 2 message with key then value; order follows the
     * map's iterator, matching the walk in sizeOfExecution.
     */
    private static void writeCustomAttributes(final CodedOutputStream out, final Map<String, String> attributes) throws Exception {
        for (final Entry<String, String> entry : attributes.entrySet()) {
            out.d(2, 2);
            out.f(sizeOfAttribute(entry.getKey(), entry.getValue()));
            out.a(1, ByteData.fromString(entry.getKey()));
            String value = entry.getValue();
            // A null value is written as an empty string, the same substitution sizeOfAttribute
            // makes when counting; the key has no such guard.
            if (value == null) {
                value = "";
            }
            out.a(2, ByteData.fromString(value));
        }
    }

    /**
     * Writes one throwable and, recursively, its causes under fieldNumber: the top call passes 2
     * and each cause uses 6. The two branches below differ only in whether field 3 carries the
     * localized message; frames go in field 4 in stack order.
     */
    private static void writeException(final CodedOutputStream out, final Throwable throwable, final int depth, final int maxDepth, final int fieldNumber) throws Exception {
        out.d(fieldNumber, 2);
        out.f(sizeOfException(throwable, depth, maxDepth));
        out.a(1, ByteData.fromString(throwable.getClass().getName()));
        final String message = throwable.getLocalizedMessage();
        if (message != null) {
            out.a(3, ByteData.fromString(message));
            final StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (final StackTraceElement stackElement : stackTrace) {
                writeFrame(out, 4, stackElement, true);
            }
            Throwable cause = throwable.getCause();
            if (cause != null) {
                // Recursion stops once depth reaches maxDepth, and the rest of the chain is only
                // counted into field 7. With maxDepth 8 and a chain of 10 throwables, levels 1 to
                // 8 are written and the eighth records 2.
                if (depth < maxDepth) {
                    writeException(out, cause, depth + 1, maxDepth, 6);
                }
                else {
                    int truncated = 0;
                    while (cause != null) {
                        cause = cause.getCause();
                        ++truncated;
                    }
                    out.a(7, truncated);
                }
            }
            return;
        }
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (final StackTraceElement stackElement : stackTrace) {
            writeFrame(out, 4, stackElement, true);
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            if (depth < maxDepth) {
                writeException(out, cause, depth + 1, maxDepth, 6);
            }
            else {
                int truncated = 0;
                while (cause != null) {
                    cause = cause.getCause();
                    ++truncated;
                }
                out.a(7, truncated);
            }
        }
    }

    /**
     * Writes one thread as a field 1 message: its name, the given importance, and each frame as
     * field 3 in stack order.
     */
    private static void writeThread(final CodedOutputStream out, final Thread thread, final StackTraceElement[] stacktrace, final int importance, final boolean read) throws Exception {
        out.d(1, 2);
        out.f(sizeOfThread(thread, stacktrace, importance, read));
        out.a(1, ByteData.fromString(thread.getName()));
        out.a(2, importance);
        for (final StackTraceElement stackElement : stacktrace) {
            writeFrame(out, 3, stackElement, read);
        }
    }

    /**
     * Writes one frame under fieldNumber, which is 4 inside exceptions and 3 inside threads.
     */
    private static void writeFrame(final CodedOutputStream out, final int fieldNumber, final StackTraceElement element, final boolean read) throws Exception {
        out.d(fieldNumber, 2);
        out.f(sizeOfFrame(element, read));
        // Field 1 takes the line number clamped at zero only for native frames, and 0 otherwise;
        // StackTraceElement reports -2 for native methods, so the clamp yields 0 there as well.
        if (element.isNativeMethod()) {
            out.a(1, (long) Math.max(element.getLineNumber(), 0));
        }
        else {
            out.a(1, 0L);
        }
        // The method is stored qualified by its class, e.g. class "com.x.Foo" and method "bar"
        // give "com.x.Foo.bar".
        out.a(2, ByteData.fromString(element.getClassName() + "." + element.getMethodName()));
        if (element.getFileName() != null) {
            out.a(3, ByteData.fromString(element.getFileName()));
        }
        if (!element.isNativeMethod() && element.getLineNumber() > 0) {
            out.a(4, (long) element.getLineNumber());
        }
        out.a(5, (!read) ? 0 : 4);
    }

    /**
     * Writes device state as field 5 of the event; all six values are written unconditionally, in
     * the same order sizeOfDeviceState counts them.
     */
    private static void writeDeviceState(final CodedOutputStream out, final float batteryLevel, final int powerState, final boolean disabled, final int orientation, final long ram, final long disk) throws Exception {
        out.d(5, 2);
        out.f(sizeOfDeviceState(batteryLevel, powerState, disabled, orientation, ram, disk));
        out.a(1, batteryLevel);
        out.c(2, powerState);
        out.a(3, disabled);
        out.a(4, orientation);
        out.a(5, ram);
        out.a(6, disk);
    }

    /**
     * A null log leaves field 6 out, matching the null check in sizeOfEvent.
     */
    private static void writeGenerator(final CodedOutputStream out, final ByteData generator) throws Exception {
        if (generator != null) {
            out.d(6, 2);
            out.f(sizeOfGenerator(generator));
            out.a(1, generator);
        }
    }

    /**
     * Mirrors writeAppInfo field for field, including the nested version message and the optional
     * pair that depends on unityVersion.
     */
    private static int sizeOfAppInfo(final ByteData packageName, final ByteData appVersion, final ByteData bbuildId, final ByteData appPlatform, final ByteData appPlatformVersion, final int platform, final ByteData unityVersion) {
        int size = 0;
        size += CodedOutputStream.a_6(1, packageName);
        size += CodedOutputStream.a_6(2, bbuildId);
        size += CodedOutputStream.a_6(3, appPlatform);
        final int sizeStringField = sizeOfStringField(appVersion);
        // A nested message adds e_2 of its field number and f_2 of its body size on top of the
        // body size itself; every sizeOf helper that nests a message uses this same three-part
        // sum.
        size += CodedOutputStream.e_2(5) + CodedOutputStream.f_2(sizeStringField) + sizeStringField;
        size += CodedOutputStream.a_6(6, appPlatformVersion);
        if (unityVersion != null) {
            size += CodedOutputStream.a_6(8, CrashReportProtoWriter.UNITY_PLATFORM);
            size += CodedOutputStream.a_6(9, unityVersion);
        }
        size += CodedOutputStream.b_4(10, platform);
        return size;
    }

    /**
     * Size of a message whose single field 1 holds the given value; used for the nested app
     * version.
     */
    private static int sizeOfStringField(final ByteData value) {
        int size = 0;
        size += CodedOutputStream.a_6(1, value);
        return size;
    }

    /**
     * Mirrors writeOsInfo, including the constant 3 in field 1.
     */
    private static int sizeOfOsInfo(final ByteData brelease, final ByteData bcodename, final boolean isRooted) {
        int size = 0;
        size += CodedOutputStream.b_4(1, 3);
        size += CodedOutputStream.a_6(2, brelease);
        size += CodedOutputStream.a_6(3, bcodename);
        size += CodedOutputStream.a_5(4, isRooted);
        return size;
    }

    /**
     * Size of one identifier message; the value string is converted here again, separately from
     * the conversion in writeDeviceInfo.
     */
    private static int sizeOfIdentifier(final DeviceIdentifierType idType, final String id) {
        int size = 0;
        size += CodedOutputStream.b_4(1, idType.protobufIndex);
        size += CodedOutputStream.a_6(2, ByteData.fromString(id));
        return size;
    }

    /**
     * Mirrors writeDeviceInfo; the optional strings and the identifier map contribute nothing when
     * null.
     */
    private static int sizeOfDeviceInfo(final int processor, final ByteData barch, final ByteData bmanufacturer, final int platform, final long ram, final long disk, final boolean simulator, final Map<DeviceIdentifierType, String> deviceId, final int state, final ByteData deviceModel, final ByteData buildModel) {
        int size = 0;
        size += CodedOutputStream.a_6(1, barch);
        size += CodedOutputStream.b_4(3, processor);
        if (bmanufacturer != null) {
            size += CodedOutputStream.a_6(4, bmanufacturer);
        }
        size += CodedOutputStream.a_7(5, platform);
        size += CodedOutputStream.a_4(6, ram);
        size += CodedOutputStream.a_4(7, disk);
        size += CodedOutputStream.a_5(10, simulator);
        if (deviceId != null) {
            final Iterator<Entry<DeviceIdentifierType, String>> iter = deviceId.entrySet().iterator();
            while (iter.hasNext()) {
                final Entry<DeviceIdentifierType, String> entry = iter.next();
                final int sizeId = sizeOfIdentifier(entry.getKey(), entry.getValue());
                size += CodedOutputStream.e_2(11) + CodedOutputStream.f_2(sizeId) + sizeId;
            }
        }
        size += CodedOutputStream.a_7(12, state);
        if (deviceModel != null) {
            size += CodedOutputStream.a_6(13, deviceModel);
        }
        if (buildModel != null) {
            size += CodedOutputStream.a_6(14, buildModel);
        }
        return size;
    }

    /**
     * Counts the key and value of one attribute, with a null value counted as an empty string,
     * just as writeCustomAttributes writes it.
     */
    private static int sizeOfAttribute(final String key, final String value) {
        int size = 0;
        size += CodedOutputStream.a_6(1, ByteData.fromString(key));
        String valueStr = value;
        if (valueStr == null) {
            valueStr = "";
        }
        size += CodedOutputStream.a_6(2, ByteData.fromString(valueStr));
        return size;
    }

    /**
     * Every device state field is counted unconditionally, since writeDeviceState writes all six.
     */
    private static int sizeOfDeviceState(final float batteryLevel, final int powerState, final boolean disabled, final int orientation, final long ram, final long disk) {
        int size = 0;
        size += CodedOutputStream.a_3(1, batteryLevel);
        size += CodedOutputStream.c_2(2, powerState);
        size += CodedOutputStream.a_5(3, disabled);
        size += CodedOutputStream.a_7(4, orientation);
        size += CodedOutputStream.a_4(5, ram);
        size += CodedOutputStream.a_4(6, disk);
        return size;
    }

    /**
     * Sums the timestamp, the message, the nested execution and device state messages, and the log
     * message only when generator is non-null. The message string is converted here and converted
     * again when written.
     */
    private static int sizeOfEvent(final long timestamp, final String message, final Throwable throwable, final Thread faulting, final StackTraceElement[] stacktrace, final Thread[] threads, final List<StackTraceElement[]> threadsStack, final int maxChainedExceptions, final Map<String, String> attributes, final RunningAppProcessInfo processState, final int orientation, final ByteData bplatform, final ByteData bappId, final float batteryLevel, final int powerState, final boolean disabled, final long ram, final long disk, final ByteData generator) {
        int size = 0;
        size += CodedOutputStream.a_4(1, timestamp);
        size += CodedOutputStream.a_6(2, ByteData.fromString(message));
        final int executionSize = sizeOfExecution(throwable, faulting, stacktrace, threads, threadsStack, maxChainedExceptions, bplatform, bappId, attributes, processState, orientation);
        size += CodedOutputStream.e_2(3) + CodedOutputStream.f_2(executionSize) + executionSize;
        final int deviceStateSize = sizeOfDeviceState(batteryLevel, powerState, disabled, orientation, ram, disk);
        size += CodedOutputStream.e_2(5) + CodedOutputStream.f_2(deviceStateSize) + deviceStateSize;
        if (generator != null) {
            final int bgeneratorSize = sizeOfGenerator(generator);
            size += CodedOutputStream.e_2(6) + CodedOutputStream.f_2(bgeneratorSize) + bgeneratorSize;
        }
        return size;
    }

    /**
     * Sums the exception-and-threads message, one nested message per attribute, the optional
     * background flag and orientation.
     */
    private static int sizeOfExecution(final Throwable throwable, final Thread faulting, final StackTraceElement[] stacktrace, final Thread[] threads, final List<StackTraceElement[]> threadsStack, final int maxChainedExceptions, final ByteData bplatform, final ByteData bappId, final Map<String, String> attributes, final RunningAppProcessInfo processState, final int orientation) {
        int size = 0;
        final int executionSize = sizeOfExceptionAndThreads(throwable, faulting, stacktrace, threads, threadsStack, maxChainedExceptions, bplatform, bappId);
        size += CodedOutputStream.e_2(1) + CodedOutputStream.f_2(executionSize) + executionSize;
        if (attributes != null) {
            final Iterator<Entry<String, String>> atr_iter = attributes.entrySet().iterator();
            while (atr_iter.hasNext()) {
                final Entry<String, String> entry = atr_iter.next();
                final int attrSize = sizeOfAttribute(entry.getKey(), entry.getValue());
                size += CodedOutputStream.e_2(2) + CodedOutputStream.f_2(attrSize) + attrSize;
            }
        }
        if (processState != null) {
            size += CodedOutputStream.a_5(3, processState.importance != 100);
        }
        size += CodedOutputStream.a_7(4, orientation);
        return size;
    }

    /**
     * Walks the faulting thread, every entry of threads with its stack from threadsStack, the
     * exception chain starting at depth 1, the placeholder image and the signal, in the order
     * writeExceptionAndThreads writes them.
     */
    private static int sizeOfExceptionAndThreads(final Throwable throwable, final Thread faulting, final StackTraceElement[] stacktrace, final Thread[] threads, final List<StackTraceElement[]> threadsStack, final int maxChainedExceptions, final ByteData bplatform, final ByteData bappId) {
        int size = 0;
        final int faultingSize = sizeOfThread(faulting, stacktrace, 4, true);
        size += CodedOutputStream.e_2(1) + CodedOutputStream.f_2(faultingSize) + faultingSize;
        for (int i = 0, length = threads.length; i < length; ++i) {
            final int bsize = sizeOfThread(threads[i], threadsStack.get(i), 0, false);
            size += CodedOutputStream.e_2(1) + CodedOutputStream.f_2(bsize) + bsize;
        }
        final int bsize = sizeOfException(throwable, 1, maxChainedExceptions);
        size += CodedOutputStream.e_2(2) + CodedOutputStream.f_2(bsize) + bsize;
        final int imageSize = sizeOfPlaceholderImage();
        size += CodedOutputStream.e_2(3) + CodedOutputStream.f_2(imageSize) + imageSize;
        final int signalSize = sizeOfSignal(bplatform, bappId);
        size += CodedOutputStream.e_2(3) + CodedOutputStream.f_2(signalSize) + signalSize;
        return size;
    }

    private static int sizeOfSignal(final ByteData bplatform, final ByteData bappId) {
        int size = 0;
        size += CodedOutputStream.a_4(1, 0L);
        size += CodedOutputStream.a_4(2, 0L);
        size += CodedOutputStream.a_6(3, bplatform);
        if (bappId != null) {
            size += CodedOutputStream.a_6(4, bappId);
        }
        return size;
    }

    /**
     * Recursive size of a throwable and its causes; skip acts as the depth limit, just as maxDepth
     * does in writeException, so counting stops at the same depth and the remaining causes are
     * reduced to a count in field 7.
     */
    private static int sizeOfException(final Throwable throwable, final int depth, final int skip) {
        int size = 0;
        size += CodedOutputStream.a_6(1, ByteData.fromString(throwable.getClass().getName()));
        final String message = throwable.getLocalizedMessage();
        if (message != null) {
            size += CodedOutputStream.a_6(3, ByteData.fromString(message));
        }
        final StackTraceElement[] stacktrace = throwable.getStackTrace();
        for (final StackTraceElement stackElement : stacktrace) {
            final int m_size = sizeOfFrame(stackElement, true);
            size += CodedOutputStream.e_2(4) + CodedOutputStream.f_2(m_size) + m_size;
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            if (depth < skip) {
                final int cause_size = sizeOfException(cause, depth + 1, skip);
                size += CodedOutputStream.e_2(6) + CodedOutputStream.f_2(cause_size) + cause_size;
            }
            else {
                int truncated = 0;
                while (cause != null) {
                    cause = cause.getCause();
                    ++truncated;
                }
                size += CodedOutputStream.a_7(7, truncated);
            }
        }
        return size;
    }

    /**
     * Returns a constant, since the placeholder image depends on no input.
     */
    private static int sizeOfPlaceholderImage() {
        int size = 0;
        size += CodedOutputStream.a_6(1, CrashReportProtoWriter.ZERO_VALUE);
        size += CodedOutputStream.a_6(2, CrashReportProtoWriter.ZERO_VALUE);
        size += CodedOutputStream.a_4(3, 0L);
        return size;
    }

    /**
     * Size of one frame, with fields 1 and 4 chosen by the same native and line number tests as
     * writeFrame.
     */
    private static int sizeOfFrame(final StackTraceElement element, final boolean read) {
        int size = 0;
        if (element.isNativeMethod()) {
            size += CodedOutputStream.a_4(1, Math.max(element.getLineNumber(), 0));
        }
        else {
            size += CodedOutputStream.a_4(1, 0L);
        }
        size += CodedOutputStream.a_6(2, ByteData.fromString(element.getClassName() + "." + element.getMethodName()));
        if (element.getFileName() != null) {
            size += CodedOutputStream.a_6(3, ByteData.fromString(element.getFileName()));
        }
        if (!element.isNativeMethod() && element.getLineNumber() > 0) {
            size += CodedOutputStream.a_4(4, element.getLineNumber());
        }
        size += CodedOutputStream.a_7(5, (!read) ? 0 : 2);
        return size;
    }

    /**
     * Thread size: name, importance, and each frame wrapped as a nested field 3 message.
     */
    private static int sizeOfThread(final Thread thread, final StackTraceElement[] stacktrace, final int importance, final boolean read) {
        int size = 0;
        size += CodedOutputStream.a_6(1, ByteData.fromString(thread.getName()));
        size += CodedOutputStream.a_7(2, importance);
        for (final StackTraceElement stackElement : stacktrace) {
            final int m_size = sizeOfFrame(stackElement, read);
            size += CodedOutputStream.e_2(3) + CodedOutputStream.f_2(m_size) + m_size;
        }
        return size;
    }

    private static int sizeOfGenerator(final ByteData generator) {
        int size = 0;
        size += CodedOutputStream.a_6(1, generator);
        return size;
    }

    /**
     * Converts a string but keeps null as null, so callers can test the result and skip optional
     * fields.
     */
    private static ByteData toSafeValue(final String value) {
        if (value == null) {
            return null;
        }
        return ByteData.fromString(value);
    }
}
