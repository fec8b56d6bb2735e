/*
 * Maps product names to fixed identifier strings, with two JSON file names and two model-name
 * strings mixed in. Most entries are UUID-form strings that differ only in their first group, and
 * a few entries break that form. The object holds no mutable state and has no methods, so there is
 * no call order to keep. Lookups by value must work with the exact text, because two pairs of
 * names share one value, one string is longer than the rest, and some hex digits are uppercase.
 */
package com.dormerio.lib_connect.constant

/**
 * As a Kotlin object, this is a single instance that is never built with arguments. Each const val
 * is a compile-time constant that the compiler copies into the code that uses it. After a value
 * changes here, any module that reads it must be recompiled, or it keeps the old text.
 */
object ProductConstant {
    const val DEFAULT = "00000000-0000-0000-0000-000000000000"
    /**
     * Most entries end in -0000-1000-8000-00805f9b34fb, the Bluetooth base UUID suffix, so they
     * differ only in their first eight hex digits. Kotlin String equality is case-sensitive, so a
     * value read elsewhere matches an entry only if its case is the same, unless the comparison
     * uses ignoreCase.
     */
    const val W200BT_SPORTS = "00000500-0000-1000-8000-00805f9b34fb"
    const val W200BT_NECK_HANG = "00000400-0000-1000-8000-00805f9b34fb"
    const val W200BT_SE_OUTSIDE = "00000f00-0000-1000-8000-00805f9b34fb"
    const val W380NB = "00000200-0000-1000-8000-00805f9b34fb"
    const val W800BT = "00001200-0000-1000-8000-00805f9b34fb"
    const val W800BT_PLUS = "00001600-0000-1000-8000-00805f9b34fb"
    const val W800BT_PRO = "0000ec00-0000-1000-8000-00805f9b34fb"
    /**
     * Unlike most entries, H180 and P180 are short strings of decimal digits rather than
     * 8-4-4-4-12 UUID text. Comparing one of them against a full UUID string never gives a match.
     */
    const val H180 = "40998"
    const val P180: String = "57382"
    const val H9 = "0000ff00-0000-1000-8000-00805f9b34fb"
    const val W800BT_19 = "00000300-0000-1000-8000-00805f9b34fb"
    const val W280BT = "00000600-0000-1000-8000-00805f9b34fb"
    const val W300BT = "00000a00-0000-1000-8000-00805f9b34fb"
    const val W280X = "00000b00-0000-1000-8000-00805f9b34fb"
    const val W281BT = "00000c00-0000-1000-8000-00805f9b34fb"
    const val W281BT_NECK_HANG = "00000d00-0000-1000-8000-00805f9b34fb"
    const val W800X = "00000e00-0000-1000-8000-00805f9b34fb"
    const val W900NB = "00000100-0000-1000-8000-00805f9b34fb"
    const val R1280DBS = "00008d00-0000-1000-8000-00805f9b34fb"
    /**
     * The first group does not always end in 00. Here it is 0302, and X2_PLUS below uses 4a01. The
     * full eight digits separate entries: 00000300 is W800BT_19, but 00000302 is this one.
     */
    const val X5_PRO_25 = "00000302-0000-1000-8000-00805f9b34fb"
    const val X2_PLUS = "00004a01-0000-1000-8000-00805f9b34fb"
    const val TWS1 = "00000800-0000-1000-8000-00805f9b34fb"
    const val W300BT_PLUS = "00002900-0000-1000-8000-00805f9b34fb"
    const val TWS_NB = "00000900-0000-1000-8000-00805f9b34fb"
    const val TWS_NB5 = "00005700-0000-1000-8000-00805f9b34fb"
    /**
     * W350TN holds the same text as TWS_NB5 above. Any match by value fits both names, so code
     * that goes from a value back to a name cannot tell these two products apart.
     */
    const val W350TN = "00005700-0000-1000-8000-00805f9b34fb"
    const val W280NB = "00003200-0000-1000-8000-00805f9b34fb"
    const val W280NB_OUTSIDE = "00008b00-0000-1000-8000-00805f9b34fb"
    const val TWS_NBQ = "00003700-0000-1000-8000-00805f9b34fb"
    const val W330FT = "00002700-0000-1000-8000-00805f9b34fb"
    const val QR65 = "00005d00-0000-1000-8000-00805f9b34fb"
    const val FREE_PRO_NO_HEART = "00007700-0000-1000-8000-00805f9b34fb"
    const val W200BT_FREE = "00007800-0000-1000-8000-00805f9b34fb"
    const val S5 = "0000c600-0000-1000-8000-00805f9b34fb"
    const val S5_OUTSIDE = "0000d900-0000-1000-8000-00805f9b34fb"
    const val NEW_X_PRO = "0000ae00-0000-1000-8000-00805f9b34fb"
    /**
     * Most UUID-form entries have 36 characters in the layout 8-4-4-4-12. This one's first group
     * has nine characters, so it is 37 characters long.
     */
    const val NEW_X_II = "a0000ae00-0000-1000-8000-00805f9b34fb"
    const val MR3 = "0000f300-0000-1000-8000-00805f9b34fb"
    const val W201BT = "00001100-0000-1000-8000-00805f9b34fb"
    const val W200BT_PLUS = "00002800-0000-1000-8000-00805f9b34fb"
    const val MG250 = "00002a00-0000-1000-8000-00805f9b34fb"
    const val NEW_X = "00009100-0000-1000-8000-00805f9b34fb"
    const val Z1_PLUS = "00009f00-0000-1000-8000-00805f9b34fb"
    const val TWS5_PRO = "0000a600-0000-1000-8000-00805f9b34fb"
    /**
     * PRODUCT_JSON and SERIES_JSON further down are file names ending in .json, not device
     * identifiers. Nothing in this object reads them, so what they point to depends on the code
     * that uses them.
     */
    const val PRODUCT_JSON = "products_release.json"
    /**
     * MODEL_D32 holds the plain model text, while D32 on the next line holds a UUID-form value.
     * The two are separate keys, and neither one can stand in for the other.
     */
    const val MODEL_D32 = "D32"
    const val D32 = "00008600-0000-1000-8000-00805f9b34fb"
    const val SERIES_JSON = "series.json"
    const val TWS_NB2 = "00002100-0000-1000-8000-00805f9b34fb"
    const val LolliBuds = "00002303-0000-1000-8000-00805f9b34fb"
    const val LolliBuds_Pro = "00002903-0000-1000-8000-00805f9b34fb"
    const val TWS2 = "00001900-0000-1000-8000-00805f9b34fb"
    const val TWS_NB2_PRO = "00002600-0000-1000-8000-00805f9b34fb"
    const val W240NT = "00007100-0000-1000-8000-00805f9b34fb"
    /**
     * W240TN has the same value as W240NT on the line above, so the two names are interchangeable
     * by value. Changing one without the other makes them diverge.
     */
    const val W240TN = "00007100-0000-1000-8000-00805f9b34fb"
    const val TO_U7_PRO = "00008c00-0000-1000-8000-00805f9b34fb"
    const val ES_850NB = "00002101-0000-1000-8000-00805f9b34fb"
    const val ES_60 = "00002901-0000-1000-8000-00805f9b34fb"
    const val S10_OUTSIDE = "0000f000-0000-1000-8000-00805f9b34fb"
    const val U2_NO_HEART = "00002000-0000-1000-8000-00805f9b34fb"
    const val LOLLIPODS_MINI = "00004600-0000-1000-8000-00805f9b34fb"
    const val NEODOTS = "0000fd00-0000-1000-8000-00805f9b34fb"
    const val NEODOTS_OUTSIDE = "0000db00-0000-1000-8000-00805f9b34fb"
    const val TWS300NB_OUTSIDE = "00004300-0000-1000-8000-00805f9b34fb"
    const val W220T = "00005500-0000-1000-8000-00805f9b34fb"
    const val TWS_NB3 = "00003400-0000-1000-8000-00805f9b34fb"
    const val UNIBUDS = "00003600-0000-1000-8000-00805f9b34fb"
    const val BH10 = "00005200-0000-1000-8000-00805f9b34fb"
    const val LOLLIPODS = "0000ac00-0000-1000-8000-00805f9b34fb"
    const val HALO20 = "0000c300-0000-1000-8000-00805f9b34fb"
    const val X1 = "0000aa00-0000-1000-8000-00805f9b34fb"
    const val K750W = "0000ab00-0000-1000-8000-00805f9b34fb"
    const val S10 = "00003e00-0000-1000-8000-00805f9b34fb"
    const val PLANAR = "00000f01-0000-1000-8000-00805f9b34fb"
    const val TWS330_NB_OUTSIDE = "00004800-0000-1000-8000-00805f9b34fb"
    const val QS30 = "0000ef00-0000-1000-8000-00805f9b34fb"
    const val W320TN = "0000c900-0000-1000-8000-00805f9b34fb"
    const val Comfo_Q = "00004101-0000-1000-8000-00805f9b34fb"
    const val X200BT = "00008a00-0000-1000-8000-00805f9b34fb"
    const val MP85_OUTSIDE = "0000a900-0000-1000-8000-00805f9b34fb"
    const val SEVEN_SENSING = "00004400-0000-1000-8000-00805f9b34fb"
    const val FUNBUDS_NO_HEART = "00004700-0000-1000-8000-00805f9b34fb"
    const val V80 = "00000601-0000-1000-8000-00805f9b34fb"
    const val WH500 = "00004200-0000-1000-8000-00805f9b34fb"
    const val R1 = "00001c01-0000-1000-8000-00805f9b34fb"
    const val LOLLI_CLIP_OUTSIDE = "00002001-0000-1000-8000-00805f9b34fb"
    const val M25 = "00008e00-0000-1000-8000-00805f9b34fb"
    const val LOLLIPODS_22 = "00007600-0000-1000-8000-00805f9b34fb"
    const val LOLLI3 = "00007000-0000-1000-8000-00805f9b34fb"
    const val TO_U3_PLUS = "00009400-0000-1000-8000-00805f9b34fb"
    const val MINION_EMOTION = "00007500-0000-1000-8000-00805f9b34fb"
    const val ONE_X = "0000a200-0000-1000-8000-00805f9b34fb"
    const val EJOY3 = "00001300-0000-1000-8000-00805f9b34fb"
    const val EJOY5 = "00001400-0000-1000-8000-00805f9b34fb"
    /**
     * These hex digits are uppercase (6B), while most entries use lowercase. 00006b00-... read
     * from elsewhere would not equal this constant under a case-sensitive comparison. NEOBUDS_S,
     * LOLLIPODS_MAX, S3000, STAX_SPIRIT_S3_OUTSIDE and MINIBUDS2 also use uppercase letters.
     */
    const val LAMBO_PRO_NO_HEART = "00006B00-0000-1000-8000-00805f9b34fb"
    const val RETRO_PRO_NO_HEART = "00005800-0000-1000-8000-00805f9b34fb"
    const val FITPODS_NO_HEART = "00005100-0000-1000-8000-00805f9b34fb"
    const val LOLLIPODS_MAX = "00006D00-0000-1000-8000-00805f9b34fb"
    const val MELO_PRO = "0000a300-0000-1000-8000-00805f9b34fb"
    const val ZERO_ACE = "0000a800-0000-1000-8000-00805f9b34fb"
    const val T30 = "00003001-0000-1000-8000-00805f9b34fb"
    const val QD25 = "00000403-0000-1000-8000-00805f9b34fb"
    const val TWS600 = "00004000-0000-1000-8000-00805f9b34fb"
    const val NEOBUDS_PRO = "00003300-0000-1000-8000-00805f9b34fb"
    const val NEOBUDS_PRO_OUTSIDE = "00005300-0000-1000-8000-00805f9b34fb"
    const val NEOBUDS_PRO2 = "0000a700-0000-1000-8000-00805f9b34fb"
    const val NEOBUDS_S = "00006A00-0000-1000-8000-00805f9b34fb"
    /**
     * Like MODEL_D32, this is model-name text. The object has no UUID-form entry with a matching
     * R990BT name.
     */
    const val MODEL_R990BT = "R990BT"
    const val R1200BT = "00009800-0000-1000-8000-00805f9b34fb"
    const val ZEROBUDS = "00007300-0000-1000-8000-00805f9b34fb"
    const val Z3 = "00003100-0000-1000-8000-00805f9b34fb"
    const val QR30 = "00002201-0000-1000-8000-00805f9b34fb"
    const val W380NB_OUTSIDE = "00001700-0000-1000-8000-00805f9b34fb"
    const val G3000 = "00009a00-0000-1000-8000-00805f9b34fb"
    const val S3000 = "00006C00-0000-1000-8000-00805f9b34fb"
    const val FUNBUDS = "00002500-0000-1000-8000-00805f9b34fb"
    const val LAMBO_PRO_DI_DI = "00009900-0000-1000-8000-00805f9b34fb"
    const val STAX_SPIRIT_S3 = "00005400-0000-1000-8000-00805f9b34fb"
    /**
     * The _OUTSIDE entries hold values that differ from their base product's value. For example,
     * STAX_SPIRIT_S3 is 00005400 and this one is 00006E00, so each variant needs its own match and
     * does not inherit the base product's entry.
     */
    const val STAX_SPIRIT_S3_OUTSIDE = "00006E00-0000-1000-8000-00805f9b34fb"
    const val QR65_EDF = "00003901-0000-1000-8000-00805f9b34fb"
    const val WH950NB = "00009200-0000-1000-8000-00805f9b34fb"
    const val NEOBUDS_PRO_3_OUTSIDE = "00004001-0000-1000-8000-00805f9b34fb"
    const val ZERO_AIR = "0000ad00-0000-1000-8000-00805f9b34fb"

    /**
     * The pattern holds here as well: W200BT_NECK_HANG is 00000400, while this outside variant is
     * 00001000. The two share no digits in their first group beyond the common zero padding.
     */
    const val W200BT_NECK_HANG_OUTSIDE = "00001000-0000-1000-8000-00805f9b34fb"
    const val TWS1_PRO_2 = "0000cb00-0000-1000-8000-00805f9b34fb"

    const val TWS1_ANC = "00009d00-0000-1000-8000-00805f9b34fb"
    const val V3 = "00009e00-0000-1000-8000-00805f9b34fb"

    const val MR5 = "00003a01-0000-1000-8000-00805f9b34fb"

    const val FUNBUDS_DORAEMON = "00002300-0000-1000-8000-00805f9b34fb"
    const val FITPODS = "00003500-0000-1000-8000-00805f9b34fb"
    const val FITPODS_DSP = "00004900-0000-1000-8000-00805f9b34fb"
    const val EARJOY1 = "00000700-0000-1000-8000-00805f9b34fb"
    const val ZX3 = "0000bf00-0000-1000-8000-00805f9b34fb"
    const val DREAMPODS = "00001800-0000-1000-8000-00805f9b34fb"
    const val LOLIPOD_PRO = "00002400-0000-1000-8000-00805f9b34fb"
    /**
     * COMFO_C (00000401) and COMFO_RUN_OUTSIDE differ from Comfo_Q (00004101) and follow no naming
     * or case rule shared across the family. To find an entry, search by its exact name or value,
     * not by its prefix.
     */
    const val COMFO_C = "00000401-0000-1000-8000-00805f9b34fb"


    const val DREAMPODS_RO = "00004500-0000-1000-8000-00805f9b34fb"
    const val FITPODS_FLOWER = "00009500-0000-1000-8000-00805f9b34fb"
    const val DREAMPODS_2 = "00004100-0000-1000-8000-00805f9b34fb"
    const val I_AM_MINIONS = "00009600-0000-1000-8000-00805f9b34fb"
    const val AIR_PLUS = "00008f00-0000-1000-8000-00805f9b34fb"
    const val M0 = "0000a000-0000-1000-8000-00805f9b34fb"
    const val LOLLI3_PRO = "00009b00-0000-1000-8000-00805f9b34fb"
    const val FUNBUDS_MINIONS = "00005000-0000-1000-8000-00805f9b34fb"
    const val MAGIC_AIR = "00007400-0000-1000-8000-00805f9b34fb"
    const val NB2_GENIE = "00005600-0000-1000-8000-00805f9b34fb"
    const val COMFO_RUN_OUTSIDE = "00007a00-0000-1000-8000-00805f9b34fb"
    const val DUEYBUDS = "00005900-0000-1000-8000-00805f9b34fb"
    const val M330 = "00009c00-0000-1000-8000-00805f9b34fb"
    const val MINIBUDS2 = "00006F00-0000-1000-8000-00805f9b34fb"
    const val LOLLI_PRO_2 = "00009700-0000-1000-8000-00805f9b34fb"

    const val GM3_PRO = "00002200-0000-1000-8000-00805f9b34fb"
    const val HACATE_GM7 = "00003900-0000-1000-8000-00805f9b34fb"
    const val W820NB = "00003800-0000-1000-8000-00805f9b34fb"
    /**
     * Several W820NB variants (CLASSICS, GOLD, PLUS) each hold their own value, even though they
     * share a base name. None of them shares its value with W820NB, which is 00003800.
     */
    const val W820NB_CLASSICS = "0000a100-0000-1000-8000-00805f9b34fb"
    const val W860NB = "00009300-0000-1000-8000-00805f9b34fb"
    const val RETRO_PRO_2 = "0000af00-0000-1000-8000-00805f9b34fb"
    const val S3000_OUTSIDE = "00007f00-0000-1000-8000-00805f9b34fb"
    const val W820NB_GOLD = "00007900-0000-1000-8000-00805f9b34fb"
    const val QD35_OUTSIDE = "0000a400-0000-1000-8000-00805f9b34fb"
    const val W830NB_OUTSIDE = "0000e000-0000-1000-8000-00805f9b34fb"
    const val W820NB_PLUS = "0000a500-0000-1000-8000-00805f9b34fb"
    /**
     * NEOBUDS_S_OUTSIDE (00007200) differs from NEOBUDS_S (00006A00) and is in lowercase, while
     * NEOBUDS_S uses an uppercase letter. So any match that ignores case must still compare the
     * whole string.
     */
    const val NEOBUDS_S_OUTSIDE = "00007200-0000-1000-8000-00805f9b34fb"

}
