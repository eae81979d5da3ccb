/*
 * Stand-in for the baseball swing processor of the native library "zpplatform-native" (not
 * available): a Robolectric shadow answering the native methods of BaseballSwingDataProcessor's
 * CppProxy and of BaseballSwingDataProcessorFactory. parseData takes decoded sensor frames
 * (format: see ShadowSensorDataDecoder) and analyses them with BaseballSwingAnalyzer.
 */
package nativestub.platform;

import com.ixbetia.platform.BaseballDetachContext;
import com.ixbetia.platform.BaseballSwingAlgoContext;
import com.ixbetia.platform.BaseballSwingDataProcessor;
import com.ixbetia.platform.BaseballSwingDataProcessorFactory;
import com.ixbetia.platform.BaseballSwingResult;
import com.ixbetia.platform.SensorType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;

@Implements(className = "com.ixbetia.platform.BaseballSwingDataProcessor$CppProxy", isInAndroidSdk = false)
public class ShadowBaseballSwingDataProcessor {
    private BaseballSwingAlgoContext algoContext;

    @Implementation
    protected BaseballSwingResult native_parseData(long nativeRef, byte[] buffer, long timestamp) {
        return BaseballSwingAnalyzer.analyze(new SensorSamples(buffer), algoContext, timestamp);
    }

    @Implementation
    protected void native_updateSwingAlgoContext(long nativeRef, BaseballSwingAlgoContext algoContext) {
        this.algoContext = algoContext;
    }

    @Implementation
    protected ArrayList<Integer> native_getVersion(long nativeRef) {
        return new ArrayList<>(Arrays.asList(1, 0, 0));
    }

    /**
     * Djinni's nativeDestroy deletes the C++ object. Here it does nothing, and the stored
     * algoContext is kept.
     */
    @Implementation
    protected void nativeDestroy(long nativeRef) {
    }

    /** Answers the static BaseballSwingDataProcessorFactory.createSwingDataProcessor. */
    @Implements(value = BaseballSwingDataProcessorFactory.class, isInAndroidSdk = false)
    public static class ShadowFactory {
        @Implementation
        protected static BaseballSwingDataProcessor createSwingDataProcessor(SensorType mode,
                BaseballSwingAlgoContext algoContext, BaseballDetachContext detachContext) {
            BaseballSwingDataProcessor processor = NativeObjects.proxy(BaseballSwingDataProcessor.class);
            ((ShadowBaseballSwingDataProcessor) Shadow.extract(processor)).algoContext = algoContext;
            return processor;
        }
    }
}
