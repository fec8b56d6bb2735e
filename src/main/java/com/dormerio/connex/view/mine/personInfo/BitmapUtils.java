/*
 * Shrinks a bitmap toward a JPEG size budget in kilobytes. compressBitmapToSize first checks the
 * size at full quality. If that is too large, it downscales by the power-of-two factor from
 * calculateInSampleSize aimed at 500x500, then lowers JPEG quality in steps of 5 until the data
 * fits or quality reaches 0. It decodes the final bytes into a new bitmap.
 */
package com.dormerio.connex.view.mine.personInfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static Bitmap compressBitmapToSize(Bitmap bitmap, int targetSizeKb) {
        // 压缩质量
        int quality = 100;
        // 创建输出流以获取压缩后的图像数据
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // 如果原始图像大小已经满足目标尺寸，直接返回原始图像
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Integer division floors, so 1500 bytes counts as 1 KB; on success the original bitmap
        // object is returned, not a decoded copy.
        if (outputStream.toByteArray().length / 1024 <= targetSizeKb) {
            return bitmap;
        }

        // 计算缩放比例，先进行一次缩放以减少尺寸
        int scale = calculateInSampleSize(bitmap.getWidth(), bitmap.getHeight(), 500, 500);

        // 将图像按比例缩放
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scale, bitmap.getHeight() / scale, true);

        // 将缩放后的图像再次进行压缩
        outputStream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        // 循环调整质量，直到图像大小小于或等于目标尺寸（质量最低为0）
        while (outputStream.toByteArray().length / 1024 > targetSizeKb && quality > 0) {
            outputStream.reset();
            quality -= 5;
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }

        // 根据压缩后的数据创建新的图像
        byte[] compressedData = outputStream.toByteArray();
        // The result is decoded from JPEG bytes, so it carries the compression loss and no alpha
        // channel.
        bitmap = BitmapFactory.decodeByteArray(compressedData, 0, compressedData.length);

        return bitmap;
    }

    /**
     * 计算图像的缩放比例
     *
     * @param width          原始宽度
     * @param height         原始高度
     * @param requiredWidth  需要缩放到的宽度
     * @param requiredHeight 需要缩放到的高度
     * @return 缩放比例
     */
    public static int calculateInSampleSize(int width, int height, int requiredWidth, int requiredHeight) {
        // Doubles while both halved sides divided by the factor still reach the required size. For
        // 2000x1500 against 500x500 the halves are 1000 and 750: factor 1 passes, but 750/2=375 is
        // below 500, so 2 is returned.
        int inSampleSize = 1;
        if (height > requiredHeight || width > requiredWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= requiredHeight && halfWidth / inSampleSize >= requiredWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
