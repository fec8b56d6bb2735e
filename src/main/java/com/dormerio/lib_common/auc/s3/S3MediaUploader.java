package com.dormerio.lib_common.auc.s3;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads a picture to an S3 bucket with the temporary credentials the app's server hands out.
 * Blocks until done: call it off the main thread. In Java, so that UploadListener's file name is a
 * platform type: its Kotlin implementers take it as String or as String?.
 */
public class S3MediaUploader {
    private static final String TAG = "S3MediaUploader";
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public interface UploadListener {
        /** fileName: the object's key (or the URL a caller makes of it). */
        void onUploadCompleted(String fileName);

        void onUploadFailed();

        /** current: percent of upload id sent. */
        default void onProgressUpdate(int id, int current) {
        }
    }

    public void uploadMediaFile(Context context, String filePath, String remoteFileName, String accessKeyId,
                                String secretAccessKey, String sessionToken, String bucket, Regions region,
                                UploadListener listener) {
        File file = new File(filePath);
        if (!file.exists()) {
            listener.onUploadFailed();
            return;
        }
        int id = NEXT_ID.incrementAndGet();
        try {
            AmazonS3Client client = new AmazonS3Client(new BasicSessionCredentials(accessKeyId, secretAccessKey, sessionToken),
                    Region.getRegion(region));
            long length = Math.max(file.length(), 1);
            long[] sent = {0};
            PutObjectRequest request = new PutObjectRequest(bucket, remoteFileName, file);
            request.setGeneralProgressListener(event -> {
                sent[0] += event.getBytesTransferred();
                listener.onProgressUpdate(id, (int) Math.max(0, Math.min(100, sent[0] * 100 / length)));
            });
            client.putObject(request);
            listener.onUploadCompleted(remoteFileName);
        } catch (Exception e) {
            Log.e(TAG, "uploadMediaFile " + context.getPackageName() + ": " + e.getMessage());
            listener.onUploadFailed();
        }
    }
}
