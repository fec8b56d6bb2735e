package com.dormerio.dormerio_vits_tts_v1;

public final class R {

    private R() {}
}
