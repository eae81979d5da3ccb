/*
 * Options passed to BaseballSwingDataProcessorFactory.createSwingDataProcessor: the path to an SVM
 * model file and a flag that enables the detach model.
 */
package com.ixbetia.platform;

public final class BaseballDetachContext {

    public BaseballDetachContext(
        String svmModelPath,
        boolean enableDetachModel) {
        this.svmModelPath = svmModelPath;
        this.enableDetachModel = enableDetachModel;
    }
    final String svmModelPath;
    final boolean enableDetachModel;

    public String getSvmModelPath() {
        return svmModelPath;
    }

    public boolean getEnableDetachModel() {
        return enableDetachModel;
    }
}
