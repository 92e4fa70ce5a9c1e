package com.leon.core.listener;

/**
 * All guide images are downloaded (or failed); called on a pool thread.
 */
public interface OnDownLoadGuideImagesListener {
    void onDownloadGuideComplete();
}
