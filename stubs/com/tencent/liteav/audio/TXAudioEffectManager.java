package com.tencent.liteav.audio;

/**
 * Stand-in for the cloud RTC SDK's audio effect manager. The code only asks for it; nothing is
 * called on it.
 */
public class TXAudioEffectManager {
}
