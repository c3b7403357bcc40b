/*
 * Turns on the platform's noise suppression, echo cancellation and gain control for one audio
 * session, where the device offers them. The constructor queries the installed effects and records
 * which of the three types exist. enableEffects then creates each supported effect on that
 * session, if not yet created, and switches it on. release frees them. Both methods are
 * synchronized and share the three effect fields, so an effect created by enableEffects lives
 * until release.
 */
package com.netease.nrtc.voice.effects;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import java.util.UUID;

public final class AudioEffectController {

    /* 音频增益控制效果 */
    private static UUID agcUuid = UUID.fromString("0a8abfe0-654c-11e0-ba26-0002a5d5c51b");

    /* 回声消除效果 */
    private static UUID aecUuid = UUID.fromString("7b491460-8d4d-11e0-bd61-0002a5d5c51b");

    /* 噪音抑制效果 */
    private static UUID nsUuid = UUID.fromString("58b4b260-8e06-11e0-aa8e-0002a5d5c51b");


    /**
     * Session the effects are attached to, set once in the constructor and read by enableEffects.
     */
    private int audioSessionId;

    private NoiseSuppressor noiseSuppressor = null;
    private AcousticEchoCanceler echoCanceler = null;
    private AutomaticGainControl gainControl = null;

    /**
     * Computed once at construction; enableEffects skips a type whose flag is false, so no create
     * call is made for it.
     */
    private boolean noiseSuppressorSupported = false;
    private boolean echoCancelerSupported = false;
    private boolean gainControlSupported = false;

    public AudioEffectController(int audioSessionId) {
        noiseSuppressorSupported = isEffectAvailable(nsUuid);
        echoCancelerSupported = isEffectAvailable(aecUuid);
        gainControlSupported = isEffectAvailable(agcUuid);
        this.audioSessionId = audioSessionId;
    }

    // check availability of effect.
    // NoiseSuppressor, AcousticEchoCanceler, AutomaticGainControl.
    private static boolean isEffectAvailable(UUID uuid) {
        if (uuid == null) {
            return false;
        }
        AudioEffect.Descriptor[] descriptors = null;
        // A failure in the query is printed and treated like an empty list, so the type reports
        // unsupported.
        try {
            descriptors = AudioEffect.queryEffects();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (descriptors == null) {
            return false;
        }
        for (int i = 0; i < descriptors.length; i++) {
            // Matches on the descriptor's effect type rather than its implementation UUID, so any
            // implementation of that type counts.
            if (descriptors[i] != null && uuid.equals(descriptors[i].type)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void release() {
        if (echoCanceler != null) {
            echoCanceler.release();
            // Nulling the field lets a later enableEffects call create a fresh instance on the
            // same session.
            echoCanceler = null;
        }
        if (gainControl != null) {
            gainControl.release();
            gainControl = null;
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
    }

    public synchronized void enableEffects(boolean _aec, boolean _ns, boolean _agc) {
        int audioSession = this.audioSessionId;

        if (noiseSuppressorSupported) {
            if (noiseSuppressor == null) {
                // create may return null, and the check below then leaves this effect off without
                // throwing.
                noiseSuppressor = NoiseSuppressor.create(audioSession);
            }
            // The getEnabled guard skips effects that are already on, so repeated calls leave them
            // unchanged.
            if (noiseSuppressor != null && !noiseSuppressor.getEnabled()) {
                try {
                    noiseSuppressor.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (echoCancelerSupported) {
            if (echoCanceler == null) {
                echoCanceler = AcousticEchoCanceler.create(audioSession);
            }
            if (echoCanceler != null && !echoCanceler.getEnabled()) {
                try {
                    echoCanceler.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (gainControlSupported) {
            if (gainControl == null) {
                gainControl = AutomaticGainControl.create(audioSession);
            }
            if (gainControl != null && !gainControl.getEnabled()) {
              try {
                  gainControl.setEnabled(true);
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
        }
    }
}
