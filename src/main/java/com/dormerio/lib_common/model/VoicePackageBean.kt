package com.dormerio.lib_common.model

import java.io.Serializable

/**
 * A product's voice package (GET all-product-voice-packs): per data type, the sound file of each
 * trigger.
 */
data class VoicePackageBean(
    var id: Int = 0,
    /** 0: usable. */
    var status: Int = 0,
    var type: Int = 0,
    /** 1: the package chosen when none is selected. */
    var is_default: Int = 0,
    var voice_data_decode: List<VoiceData>? = null
) : Serializable {

    data class VoiceData(
        var type: String? = null,
        var files: List<File>? = null
    ) : Serializable

    data class File(
        var trigger_type: String? = null,
        var find_key: String? = null,
        var file_url: String? = null
    ) : Serializable
}
