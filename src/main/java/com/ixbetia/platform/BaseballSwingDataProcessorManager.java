package com.ixbetia.platform;

import java.util.EnumMap;

/**
 * Unlike BaseballSwingDataProcessor, the sensor type is given on each parseData call rather than
 * fixed at creation: one processor per sensor type is made by BaseballSwingDataProcessorFactory
 * on first use and kept, and each gets the latest algo context.
 */
public final class BaseballSwingDataProcessorManager {
    private final EnumMap<SensorType, BaseballSwingDataProcessor> processors = new EnumMap<>(SensorType.class);
    /**
     * Fixed for the manager's life; updateSwingAlgoContext never replaces it.
     */
    private final BaseballDetachContext detachContext;
    private BaseballSwingAlgoContext algoContext;

    private BaseballSwingDataProcessorManager(BaseballSwingAlgoContext algoContext, BaseballDetachContext detachContext) {
        this.algoContext = algoContext;
        this.detachContext = detachContext;
    }

    public static BaseballSwingDataProcessorManager createSwingDataProcessorManager(
            BaseballSwingAlgoContext algoContext, BaseballDetachContext detachContext) {
        return new BaseballSwingDataProcessorManager(algoContext, detachContext);
    }

    /**
     * Parsing, processor creation and context updates share one lock, so only one of them runs at
     * a time across all sensor types.
     */
    public synchronized BaseballSwingResult parseData(SensorType type, byte[] data, long timestamp) {
        BaseballSwingDataProcessor processor = processors.get(type);
        if (processor == null) {
            // A processor created later starts with the current context, so it needs no separate
            // update.
            processor = BaseballSwingDataProcessorFactory.createSwingDataProcessor(type, algoContext, detachContext);
            processors.put(type, processor);
        }
        return processor.parseData(data, timestamp);
    }

    public synchronized void updateSwingAlgoContext(BaseballSwingAlgoContext algoContext) {
        // The field is stored first, so processors created after this call use the new context.
        this.algoContext = algoContext;
        for (BaseballSwingDataProcessor processor : processors.values()) {
            processor.updateSwingAlgoContext(algoContext);
        }
    }
}
