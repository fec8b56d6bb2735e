/*
 * Groups fixed protocol values into nested objects: frame header bytes, a vendor id, headset
 * types, length limits, OTA reply codes, error codes, peer online states and several families of
 * numbered indices. Nothing is computed or stored at run time. Each member is a const Int, and the
 * nested objects only namespace them, so a value is reached by its full path, such as
 * ECCommand.CommandHeaderCode.SendHeader. In the index and code objects, each constant's name ends
 * in its own hex value (EQ2A is 0x2A, RR0_0A is 0x0A), so the name carries nothing beyond the
 * number.
 */
package com.dormerio.lib_connect.constant

/**
 * 声明一些Key的索引与版本号
 *
 */
object ECCommand {
    /**
     * ECCommandHeader 命令头
     * 发送数据 0xaa
     * 接收数据 0xbb
     */
    object CommandHeaderCode {
        /**
         * All three headers exceed 0x7F, so as signed Bytes they read -86, -69 and -52 (170, 187
         * and 204 minus 256). Compare a raw byte to them only after widening it with and 0xFF.
         */
        const val SendHeader = 0xaa
        const val ReceiveHeader = 0xbb
        /**
         * A second incoming header value besides 0xbb; a check against ReceiveHeader alone does
         * not match a frame starting with 0xcc.
         */
        const val ReceiveHeaderOld = 0xcc
    }


    /**
     * 厂商标识
     */
    object VendorCode {
        /**
         * 0xe007 needs 16 bits, with high byte 0xE0 and low byte 0x07, unlike the single-byte
         * codes elsewhere in this object.
         */
        const val DormerioID = 0xe007
    }

    /**
     * 设备类型
     */
    object HeadsetType {
        /**
         * Headset types run from 0x01 to 0x05 with no gaps, and Others is the last.
         */
        const val TWSEarphone = 0x01
        const val Headphone = 0x02
        const val NeckMountedHeadphones = 0x03
        const val Speaker = 0x04
        const val Others = 0x05
    }

    /**
     * Key长度，最长长度限制
     */
    object LimitCount {
        /**
         * Per the group's doc these are maximum lengths, so a length equal to 512 or 28 is the
         * largest allowed for OtaBleMtu or EqName.
         */
        const val OtaBleMtu = 512
        const val EqName = 28
    }

    /**
     * OTA流程指令回复码
     */
    object OtaRR {
        /**
         * Reply codes run from 0x00 to 0x0C with no gaps, thirteen values in all.
         */
        const val RR0_00 = 0x00
        const val RR0_01 = 0x01
        const val RR0_02 = 0x02
        const val RR0_03 = 0x03
        const val RR0_04 = 0x04
        const val RR0_05 = 0x05
        const val RR0_06 = 0x06
        const val RR0_07 = 0x07
        const val RR0_08 = 0x08
        const val RR0_09 = 0x09
        const val RR0_0A = 0x0A
        const val RR0_0B = 0x0B
        const val RR0_0C = 0x0C
    }

    /**
     * 回复码具体错误码
     */
    object ErrorCode {
        /**
         * Error codes have gaps: 0x09, 0x0C to 0x0E, 0x10 and 0x12 have no name, and 0x13 is the
         * highest.
         */
        const val EX01 = 0x01
        const val EX02 = 0x02
        const val EX03 = 0x03
        const val EX04 = 0x04
        const val EX05 = 0x05
        const val EX06 = 0x06
        const val EX07 = 0x07
        const val EX08 = 0x08
        const val EX0A = 0x0A
        const val EX0B = 0x0B
        const val EX0F = 0x0F
        const val EX11 = 0x11
        const val EX13 = 0x13
    }


    /**
     * Holds a single index, BST00 at 0x00. The other Index objects all start at 0x01.
     */
    object BSTIndex {
        const val BST00 = 0x00;
    }

    /**
     * DP对端在线状态信息
     */
    object Peer {
        /**
         * Online states take 0x01 to 0x07. TwsBothOnline equals TwsLeftOnline or TwsRightOnline
         * (0x01 | 0x02 = 0x03), but SpeakerTwsLeftOl is 0x06, whose low bits match TwsRightOnline.
         * Reading the low bits as left and right flags therefore does not hold across all seven
         * values.
         */
        const val TwsLeftOnline = 0x01;
        const val TwsRightOnline = 0x02;
        const val TwsBothOnline = 0x03;
        const val Speaker = 0x04;
        const val SpeakerTws = 0x05;
        const val SpeakerTwsLeftOl = 0x06;
        const val SpeakerTwsRightOl = 0x07;
    }

    /**
     * ALIndex.TSD01 and TSDIndex.TSD01 share both name and value 0x01, so refer to them with their
     * object name to keep them apart.
     */
    object ALIndex {
        const val TSD01 = 0x01;
    }

    /**
     * Two version codes, 0x01 and 0x02; any other value has no name here.
     */
    object BleVersionCode {
        const val V1 = 0x01;
        const val V2 = 0x02;
    }

    /**
     * Only namespaces the two nested tables below and declares no constants of its own.
     */
    object CSIndex {
        /**
         * Runs from 0x01 to 0x3F with gaps: 0x19, 0x1A, 0x20, 0x23, 0x25, 0x28 and 0x31 to 0x3E
         * are unnamed. P1d, P1e and P1f spell their hex in lower case, unlike the other names.
         */
        object ProductIndex {
            const val P01: Int = 0x01
            const val P02: Int = 0x02
            const val P03: Int = 0x03
            const val P04: Int = 0x04
            const val P05: Int = 0x05
            const val P06: Int = 0x06
            const val P07: Int = 0x07
            const val P08: Int = 0x08
            const val P09: Int = 0x09
            const val P0A: Int = 0x0A
            const val P0B: Int = 0x0B
            const val P0C: Int = 0x0C
            const val P0D: Int = 0x0D
            const val P0E: Int = 0x0E
            const val P0F: Int = 0x0F
            const val P10: Int = 0x10
            const val P11: Int = 0x11
            const val P12: Int = 0x12
            const val P13: Int = 0x13
            const val P14: Int = 0x14
            const val P15: Int = 0x15
            const val P16: Int = 0x16
            const val P17: Int = 0x17
            const val P18: Int = 0x18
            const val P1B: Int = 0x1B
            const val P1C: Int = 0x1C
            const val P1d: Int = 0x1d
            const val P1e: Int = 0x1e
            const val P1f: Int = 0x1f
            const val P21: Int = 0x21
            const val P22: Int = 0x22
            const val P24: Int = 0x24
            const val P26: Int = 0x26
            const val P27: Int = 0x27
            const val P29: Int = 0x29
            const val P2A: Int = 0x2A
            const val P2B: Int = 0x2B
            const val P2C: Int = 0x2C
            const val P2D: Int = 0x2D
            const val P2E: Int = 0x2E
            const val P2F: Int = 0x2F
            const val P30: Int = 0x30
            const val P3F: Int = 0x3F
        }

        /**
         * Two blocks of ten, 0x01 to 0x0A and 0x11 to 0x1A, with 0x0B to 0x10 unnamed.
         */
        object FuncCombineIndex {
            const val FC01: Int = 0x01;
            const val FC02: Int = 0x02;
            const val FC03: Int = 0x03;
            const val FC04: Int = 0x04;
            const val FC05: Int = 0x05;
            const val FC06: Int = 0x06;
            const val FC07: Int = 0x07;
            const val FC08: Int = 0x08;
            const val FC09: Int = 0x09;
            const val FC0A: Int = 0x0A;
            const val FC11: Int = 0x11;
            const val FC12: Int = 0x12;
            const val FC13: Int = 0x13;
            const val FC14: Int = 0x14;
            const val FC15: Int = 0x15;
            const val FC16: Int = 0x16;
            const val FC17: Int = 0x17;
            const val FC18: Int = 0x18;
            const val FC19: Int = 0x19;
            const val FC1A: Int = 0x1A;
        }
    }

    /**
     * EQ索引
     */
    object EQIndex {
        /**
         * No gaps from 0x01 to 0x13, then gaps from 0x14 onward, with 0x48 as the highest.
         */
        const val EQ01: Int = 0x01;
        const val EQ02: Int = 0x02;
        const val EQ03: Int = 0x03;
        const val EQ04: Int = 0x04;
        const val EQ05: Int = 0x05;
        const val EQ06: Int = 0x06;
        const val EQ07: Int = 0x07;
        const val EQ08: Int = 0x08;
        const val EQ09: Int = 0x09;
        const val EQ0A: Int = 0x0A;
        const val EQ0B: Int = 0x0B;
        const val EQ0C: Int = 0x0C;
        const val EQ0D: Int = 0x0D;
        const val EQ0E: Int = 0x0E;
        const val EQ0F: Int = 0x0F;
        const val EQ10: Int = 0x10;
        const val EQ11: Int = 0x11;
        const val EQ12: Int = 0x12;
        const val EQ13: Int = 0x13;
        const val EQ16: Int = 0x16;
        const val EQ17: Int = 0x17;
        const val EQ18: Int = 0x18;
        const val EQ19: Int = 0x19;
        const val EQ1A: Int = 0x1A;
        const val EQ1B: Int = 0x1B;
        const val EQ1C: Int = 0x1c
        const val EQ1D: Int = 0x1d
        const val EQ1E: Int = 0x1E
        const val EQ20: Int = 0x20;
        const val EQ21: Int = 0x21;
        const val EQ23: Int = 0x23;
        const val EQ25: Int = 0x25;
        const val EQ26: Int = 0x26;
        const val EQ28: Int = 0x28;
        const val EQ2A: Int = 0x2A
        const val EQ2B: Int = 0x2B;
        const val EQ2D: Int = 0x2D;
        const val EQ30: Int = 0x30;
        const val EQ31: Int = 0x31;
        const val EQ33: Int = 0x33;
        const val EQ34: Int = 0x34;
        const val EQ35: Int = 0x35;
        const val EQ36: Int = 0x36;
        const val EQ37: Int = 0x37;
        const val EQ3C: Int = 0x3C;
        const val EQ3E: Int = 0x3E;
        const val EQ40: Int = 0x40;
        const val EQ43: Int = 0x43;
        const val EQ48: Int = 0x48;
    }

    /**
     * ISS索引
     */
    object ISSIndex {
        /**
         * Nine values, 0x01 to 0x09, with no gaps.
         */
        const val ISS01: Int = 0x01;
        const val ISS02: Int = 0x02;
        const val ISS03: Int = 0x03;
        const val ISS04: Int = 0x04;
        const val ISS05: Int = 0x05;
        const val ISS06: Int = 0x06;
        const val ISS07: Int = 0x07;
        const val ISS08: Int = 0x08;
        const val ISS09: Int = 0x09;
    }

    /**
     * SS索引
     */
    object SSIndex {
        /**
         * Four values, 0x01 to 0x04, with no gaps.
         */
        const val SS01: Int = 0x01;
        const val SS02: Int = 0x02;
        const val SS03: Int = 0x03;
        const val SS04: Int = 0x04;
    }

    /**
     * ANC索引
     */
    object ANCIndex {
        /**
         * No gaps from 0x01 to 0x29, then 0x2A is skipped and 0x2B is the last.
         */
        const val ANC01: Int = 0x01;
        const val ANC02: Int = 0x02;
        const val ANC03: Int = 0x03;
        const val ANC04: Int = 0x04;
        const val ANC05: Int = 0x05;
        const val ANC06: Int = 0x06;
        const val ANC07: Int = 0x07;
        const val ANC08: Int = 0x08;
        const val ANC09: Int = 0x09;
        const val ANC0A: Int = 0x0A;
        const val ANC0B: Int = 0x0B;
        const val ANC0C: Int = 0x0C;
        const val ANC0D: Int = 0x0D;
        const val ANC0E: Int = 0x0E;
        const val ANC0F: Int = 0x0F;
        const val ANC10: Int = 0x10;
        const val ANC11: Int = 0x11;
        const val ANC12: Int = 0x12;
        const val ANC13: Int = 0x13;
        const val ANC14: Int = 0x14;
        const val ANC15: Int = 0x15;
        const val ANC16: Int = 0x16;
        const val ANC17: Int = 0x17;
        const val ANC18: Int = 0x18;
        const val ANC19: Int = 0x19;
        const val ANC1A: Int = 0x1A;
        const val ANC1B: Int = 0x1B;
        const val ANC1C: Int = 0x1c;
        const val ANC1D: Int = 0x1d;
        const val ANC1E: Int = 0x1e;
        const val ANC1F: Int = 0x1f;
        const val ANC20: Int = 0x20;
        const val ANC21: Int = 0x21;
        const val ANC22: Int = 0x22;
        const val ANC23: Int = 0x23;
        const val ANC24: Int = 0x24;
        const val ANC25: Int = 0x25;
        const val ANC26: Int = 0x26;
        const val ANC27: Int = 0x27;
        const val ANC28: Int = 0x28;
        const val ANC29: Int = 0x29;
        const val ANC2B: Int = 0x2B;
    }

    /**
     * WD索引
     */
    object WDIndex {
        /**
         * Four values, 0x01 to 0x04, with no gaps.
         */
        const val WD01: Int = 0x01;
        const val WD02: Int = 0x02;
        const val WD03: Int = 0x03;
        const val WD04: Int = 0x04;
    }

    /**
     * TSD索引
     */
    object TSDIndex {
        /**
         * Two values, 0x01 and 0x02.
         */
        const val TSD01: Int = 0x01;
        const val TSD02: Int = 0x02;
    }

    /**
     * HD索引
     */
    object HDIndex {
        /**
         * One value, 0x01.
         */
        const val HD01: Int = 0x01;
    }
}
