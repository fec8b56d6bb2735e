/*
 * Picks image links for the current product out of ProductManager.productTable. Each extension
 * reads that shared table rather than its receiver, and returns null when the table is absent.
 * Images are chosen either by position in the TWS image list or by matching an OtherImage title,
 * ignoring case. Pairs keep a fixed order: left then right, or the two titled variants named in
 * each function's comment.
 */
package com.dormerio.lib_common.ext

import android.text.TextUtils
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.table.OtherImage
import com.dormerio.lib_room.table.ProductTable
import com.dormerio.lib_room.table.TWSImage

private const val TAG : String = "ProductUtil"

    /**
     * (左耳, 右耳)
     */
    val ProductManager.tapImageUrl: Pair<String, String>? @JvmName("tapImageUrlProperty") get() = getTapImageUrl()

    /**
     * With TWS images, each side takes the first entry's link, unless exactly three entries exist
     * and the third has a non-empty link for that side. For example, a third entry with an empty
     * left link and a filled right link gives left from entry 0 and right from entry 2.
     */
    fun ProductManager.getTapImageUrl() : Pair<String, String>?{

        return ProductManager.productTable?.let {
            if(it.getTWSImages().size > 0){


                val leftImageUrl = it.getTWSImages()[0].getLeftHeadPhoneImageLink().let { image ->
                    if (it.getTWSImages().size == 3 && !TextUtils.isEmpty(it.getTWSImages()[2].getLeftHeadPhoneImageLink())){
                        it.getTWSImages()[2].getLeftHeadPhoneImageLink()
                    }else{
                        image
                    }

                }

                val rightImageUrl = it.getTWSImages()[0].getRightHeadPhoneImageLink().let { image ->
                    if (it.getTWSImages().size == 3 && !TextUtils.isEmpty(it.getTWSImages()[2].getRightHeadPhoneImageLink())){
                        it.getTWSImages()[2].getRightHeadPhoneImageLink()
                    }else{
                        image
                    }

                }
                Pair(leftImageUrl, rightImageUrl)
            }else {
                var imageUrl: String? = null
                // A null otherImages list skips this match and also makes the fallback below null,
                // so the function then returns null.
                imageUrl = it.getOtherImages()?.find { it.getTit().equals("Control settings", true) }?.getImgLink()
                if (imageUrl != null) {
                    Pair(imageUrl, imageUrl)
                } else {
                    imageUrl = it.getOtherImages()?.firstOrNull()?.getImgLink()

                    // With no titled match, the first OtherImage fills both sides of the pair.
                    imageUrl?.let { url -> Pair(url, url) }

                }
            }
        }
    }

    /**
     * (真皮耳罩, 冰雪系列)
     */
    fun ProductManager.getEarpadsImageUrl() : Pair<String, String>?{
        // Both titled images must exist; if either is missing, the whole result is null rather
        // than a half-filled pair.
        return ProductManager.productTable?.let {
            it.getOtherImages()?.let { image ->

                EDLog.d("---getEarpadsImageUrl-$image")

                val imageUrl1 = image.find { it.getTit()
                    .equals("Leather earpads", true)
                }?.getImgLink()

                val imageUrl2 = image.find { it.getTit()
                    .equals("Cooling-mesh earpads", true)
                }?.getImgLink()


                 if (imageUrl1 != null && imageUrl2 != null)
                  Pair(imageUrl1, imageUrl2)
                else
                    null
            }
        }
    }

    /**
     * The return inside the inline let exits the function directly with the first link whose title
     * matches either name, or with null.
     */
    fun ProductManager.getSmartNoTakeOffImageUrl() : String?{
        return ProductManager.productTable?.let {
            it.getOtherImages()?.let { image ->

                return image.find {
                    it.getTit()
                        .equals("智能免摘", true) || it.getTit()
                        .equals("Touch-to-Chat", true)

                }?.getImgLink()
            }
        }
    }

    /**
     * (主箱, 副箱)
     */
    fun ProductManager.getAudioChannelImageUrl() : Pair<String, String>?{
        // Same rule as the earpad lookup: a pair only when both titled images are present.
        return ProductManager.productTable?.let {
            it.getOtherImages()?.let { image ->

                EDLog.d("---getAudioChannelImageUrl-$image")

                val imageUrl1 = image.find { it.getTit()
                    .equals("主箱", true)
                }?.getImgLink()

                val imageUrl2 = image.find { it.getTit()
                    .equals("副箱", true)
                }?.getImgLink()


                if (imageUrl1 != null && imageUrl2 != null)
                    Pair(imageUrl1, imageUrl2)
                else
                    null
            }
        }
    }


    //左耳（左，右）  右耳（左，右）
    fun ProductManager.getDeviceImageUrl() :  Pair<Pair<String, String>, Pair<String, String>>?{
        // Needs more than two TWS images and reads entries 0 and 1. The first pair holds the
        // left-headphone link of each entry, and the second pair holds their right-headphone
        // links.
        return ProductManager.productTable?.let {
            if (it.getTWSImages().size > 2){
                val leftEarLeft = it.getTWSImages()[0].getLeftHeadPhoneImageLink()
                val leftEarRight = it.getTWSImages()[1].getLeftHeadPhoneImageLink()
                val rightEarLeft = it.getTWSImages()[0].getRightHeadPhoneImageLink()
                val rightEarRight = it.getTWSImages()[1].getRightHeadPhoneImageLink()
                return Pair(Pair(leftEarLeft, leftEarRight), Pair(rightEarLeft, rightEarRight))
            }else{
               return null
            }
        }
    }

    fun ProductManager.getProductImg() : String?{
        return productTable?.getProductImageLink()
    }

    @JvmName("getProductImgOf")
    fun getProductImg(productManager: ProductManager) : String? = productManager.getProductImg()
