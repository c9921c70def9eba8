// Stand-in for the scan kit's HmsScanAnalyzerOptions (com.huawei.hms.ml.scan): how a picture is decoded; photo
// mode (a still picture, e.g. from the gallery) makes the decoder try harder.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public boolean isPhotoMode() {
        return photoMode;
    }

    public static class Creator {

        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
