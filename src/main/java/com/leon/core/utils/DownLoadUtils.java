/*
 * Downloads the images for a list of Guide entries on a ThreadPoolUtils worker, then tells the
 * listener when all are done. Each image is saved under the guide image directory with a name
 * taken from the MD5 of its URL, so guideImageFile gives the same path for the same URL. A file
 * that already exists is not downloaded again. A CountDownLatch per image makes the worker wait
 * for each download's success or error callback before starting the next.
 */
package com.leon.core.utils;

import android.content.Context;
import android.util.Log;

import com.leon.core.listener.OnDownLoadGuideImagesListener;
import com.leon.core.model.Guide;
import com.welralix.priority.utils.ThreadPoolUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 【下载工具类】
 */
public class DownLoadUtils {

    private static DownLoadUtils utils;

    private static String TAG = "download_utils";

    /**
     * Creates the shared instance on the first call and returns the stored one after that.
     */
    public static DownLoadUtils getInstance() {
        if (utils == null) {
            synchronized (DownLoadUtils.class) {
                utils = new DownLoadUtils();
            }
        }
        return utils;
    }

    public void downLoadGuideImages(List<Guide> list, Context context, OnDownLoadGuideImagesListener listener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // One at a time: xUtils' download lock can take two save paths for the same file and
                // refuse the second download.
                for (Guide guide : list) {
                    // A fresh latch of count 1 per guide is released by downloadGuide: at once for
                    // an existing file, or by the success or error callback.
                    CountDownLatch latch = new CountDownLatch(1);
                    downloadGuide(guide.getBootPageLink(), context, latch);
                    try {
                        // Blocks only the worker thread, never the caller, because this loop runs
                        // inside the executor task.
                        latch.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called on the worker thread after every latch is released, whether each download
                // succeeded or failed. An empty list calls it at once.
                if (listener != null) {
                    listener.onDownloadGuideComplete();
                }
                Log.e(TAG, "#################################### 所有图片下载完成 ####################################");
            }
        });
    }

    /**
     * Where the guide image at this address is saved.
     */
    public String guideImageFile(Context context, String url) {
        // E.g. a URL whose MD5 string is "abc…" maps to "<guide dir>abc….jpg". The directory
        // string from Utils is joined directly, with no separator added here.
        return Utils.getInstance().getGuideImagePath(context) + MD5Utils.stringToMD5(url) + ".jpg";
    }

    private void downloadGuide(String url, Context context, CountDownLatch countDownLatch) {
        String savePath = guideImageFile(context, url);
        File file = new File(savePath);
        // An image already on disk counts as done without any request, so repeat calls only fetch
        // missing files.
        if (file.exists()) {
            countDownLatch.countDown();
        } else {
            RequestParams params = new RequestParams(url);
            // Auto-resume lets xUtils continue a partial file at this save path instead of
            // starting over.
            params.setAutoResume(true);
            params.setSaveFilePath(savePath);
            x.http().get(params, new Callback.CommonCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    Log.d(TAG, "下载成功 " + result.getAbsolutePath());
                    countDownLatch.countDown();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e(TAG, "下载失败 " + ex.toString());
                    // A failed download still releases the latch, so one bad URL does not stop the
                    // rest of the list.
                    countDownLatch.countDown();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

}
