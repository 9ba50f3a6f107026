/*
 * Sends sound and sound-rule requests through Network and decodes the binary replies. Each decoded
 * reply is published to one of several BehaviorSubjects, which replay the latest value to new
 * subscribers. Each receive method reads 4-byte integers with Utils.ByteaToInt and checks bounds
 * with hasBytes before every read. A truncated or malformed buffer makes the method return without
 * publishing anything. Sound and rule lists carry a flag byte that routes the result to the
 * full-data subject or the version-only subject. The observe methods filter out repeated values.
 */
package ru.zenrenix.www.core.data.network;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.zenrenix.www.Network.Network;
import ru.zenrenix.www.core.data.network.sound.SoundNetwork;
import ru.zenrenix.www.core.data.network.sound.SoundResponse;
import ru.zenrenix.www.core.data.network.sound.SoundRuleResponse;
import ru.zenrenix.www.core.data.network.sound.SoundRulesResponse;
import ru.zenrenix.www.core.data.network.sound.SoundSettingResponse;
import ru.zenrenix.www.core.data.network.sound.SoundsResponse;
import ru.zenrenix.www.core.data.network.sound.TaximeterSoundRulesResponse;
import ru.zenrenix.www.utils.Utils;

public class SoundNetworkImpl implements SoundNetwork {

    /**
     * Version-only sound lists, where the flag byte is not 1 and no wav data is present, go to the
     * first subject. Lists carrying wav data go to the second.
     */
    private final Subject<SoundsResponse> soundsVersionSubject = BehaviorSubject.create();
    private final Subject<SoundsResponse> soundsSubject = BehaviorSubject.create();

    private final Subject<SoundRulesResponse> soundRulesVersionSubject = BehaviorSubject.create();
    private final Subject<SoundRulesResponse> soundRulesSubject = BehaviorSubject.create();

    private final Subject<TaximeterSoundRulesResponse> taximeterSoundRulesSubject = BehaviorSubject.create();

    /**
     * Seeded with an empty list so a subscriber receives a value immediately, even before any
     * settings arrive.
     */
    private final Subject<List<SoundSettingResponse>> soundSettingsSubject = BehaviorSubject.createDefault(Collections.emptyList());

    private final Network network;

    @Inject
    public SoundNetworkImpl(Network network) {
        this.network = network;
    }

    @Override
    public Observable<SoundsResponse> observeSoundVersion() {
        return soundsVersionSubject.distinctUntilChanged();
    }

    @Override
    public Observable<SoundsResponse> observeSounds() {
        return soundsSubject.distinctUntilChanged();
    }

    @Override
    public Observable<SoundRulesResponse> observeSoundRulesVersion() {
        // Deduplicates on version alone, so a later rule list with the same version but different
        // contents is suppressed.
        return soundRulesVersionSubject.distinctUntilChanged(SoundRulesResponse::getVersion);
    }

    @Override
    public Observable<SoundRulesResponse> observeSoundRules() {
        return soundRulesSubject.distinctUntilChanged(SoundRulesResponse::getVersion);
    }

    @Override
    public Observable<TaximeterSoundRulesResponse> observeTaximeterSoundRules() {
        return taximeterSoundRulesSubject.distinctUntilChanged();
    }

    @Override
    public Observable<List<SoundSettingResponse>> observeSoundSettings() {
        // No deduplication is applied here, so every decoded settings list reaches subscribers,
        // even when unchanged.
        return soundSettingsSubject;
    }

    @Override
    public void requireSounds(List<Integer> soundIds) {
        network.sendReqSounds(soundIds);
    }

    @Override
    public void requireSoundRules() {
        network.sendSoundPlayRuleListReq();
    }

    @Override
    public void receiveSounds(byte[] inBuffer) {
        // The header is 9 bytes: a 4-byte version, 1 flag byte and a 4-byte entry count.
        if (!hasBytes(inBuffer, 0, 9)) {
            return;
        }
        int version = Utils.ByteaToInt(inBuffer, 0);
        boolean isFull = (inBuffer[4] == (byte) 0x01);
        int count = Utils.ByteaToInt(inBuffer, 5);
        int offset = 9;
        List<SoundResponse> soundResponses = new ArrayList<>();
        // A negative count skips the loop. A count larger than the data ends decoding at the first
        // failed hasBytes check.
        for (int i = 0; i < count; i++) {
            // Each entry is a 4-byte id and a 4-byte name length, then the name, then, when full,
            // a 4-byte wav length and the wav bytes. For example, with a 5-byte name in a
            // version-only message, the first entry spans offsets 9 to 21 and the next starts at
            // 22.
            if (!hasBytes(inBuffer, offset, 8)) {
                // Returning here discards the whole message, including entries already decoded.
                return;
            }
            int id = Utils.ByteaToInt(inBuffer, offset);
            offset += 4;
            int nameLength = Utils.ByteaToInt(inBuffer, offset);
            offset += 4;
            // A negative length also fails here, because hasBytes rejects length below zero.
            if (!hasBytes(inBuffer, offset, nameLength)) {
                return;
            }
            String name = Utils.ByteaToString(inBuffer, offset, nameLength, network.getCharsetName());
            offset += nameLength;
            byte[] wavData = null;
            if (isFull) {
                if (!hasBytes(inBuffer, offset, 4)) {
                    return;
                }
                int wavLength = Utils.ByteaToInt(inBuffer, offset);
                offset += 4;
                if (!hasBytes(inBuffer, offset, wavLength)) {
                    return;
                }
                wavData = new byte[wavLength];
                System.arraycopy(inBuffer, offset, wavData, 0, wavLength);
                offset += wavLength;
            }
            // Entries with a non-positive id or an empty name are dropped, but their bytes were
            // already consumed, so later entries stay aligned.
            if (id > 0 && !name.isEmpty()) {
                soundResponses.add(new SoundResponse(id, name, wavData));
            }
        }
        // A non-positive version discards the decoded list without publishing it.
        if (version > 0) {
            SoundsResponse soundsResponse = new SoundsResponse(version, soundResponses);
            if (isFull) {
                soundsSubject.onNext(soundsResponse);
            } else {
                soundsVersionSubject.onNext(soundsResponse);
            }
        }
    }

    @Override
    public void receiveSoundRules(byte[] inBuffer) {
        if (!hasBytes(inBuffer, 0, 9)) {
            return;
        }
        int version = Utils.ByteaToInt(inBuffer, 0);
        boolean isFull = (inBuffer[4] == (byte) 0x01);
        int count = Utils.ByteaToInt(inBuffer, 5);
        int offset = 9;
        List<SoundRuleResponse> soundRuleResponses = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (!hasBytes(inBuffer, offset, 8)) {
                return;
            }
            int id = Utils.ByteaToInt(inBuffer, offset);
            offset += 4;
            int nameLength = Utils.ByteaToInt(inBuffer, offset);
            offset += 4;
            if (!hasBytes(inBuffer, offset, nameLength)) {
                return;
            }
            String name = Utils.ByteaToString(inBuffer, offset, nameLength, network.getCharsetName());
            offset +=nameLength;
            // Unlike sound entries, every rule entry carries a length-prefixed rule payload
            // whatever the flag byte says.
            if (!hasBytes(inBuffer, offset, 4)) {
                return;
            }
            int ruleLength = Utils.ByteaToInt(inBuffer, offset);
            offset += 4;
            if (!hasBytes(inBuffer, offset, ruleLength)) {
                return;
            }
            byte[] soundRuleData = new byte[ruleLength];
            System.arraycopy(inBuffer, offset, soundRuleData, 0, ruleLength);
            offset += ruleLength;
            // An entry with an empty rule payload is skipped, as are entries with a bad id or
            // name.
            if (id > 0 && !name.isEmpty() && ruleLength > 0) {
                soundRuleResponses.add(new SoundRuleResponse(id, name, soundRuleData));
            }
        }
        if (version > 0){
            SoundRulesResponse soundRulesResponse = new SoundRulesResponse(version, soundRuleResponses);
            if (isFull) {
                soundRulesSubject.onNext(soundRulesResponse);
            } else {
                soundRulesVersionSubject.onNext(soundRulesResponse);
            }
        }
    }

    @Override
    public void receiveTaximeterSoundRules(byte[] inBuffer) {
        // The payload is two 4-byte versions. Each non-positive version becomes null, and when
        // both are non-positive nothing is published.
        if (!hasBytes(inBuffer, 0, 8)) {
            return;
        }
        int prefixVersion = Utils.ByteaToInt(inBuffer, 0);
        int suffixVersion = Utils.ByteaToInt(inBuffer, 4);
        if (prefixVersion > 0 || suffixVersion > 0) {
            taximeterSoundRulesSubject.onNext(new TaximeterSoundRulesResponse(
                    prefixVersion > 0 ? Integer.valueOf(prefixVersion) : null,
                    suffixVersion > 0 ? Integer.valueOf(suffixVersion) : null
            ));
        }
    }

    @Override
    public void receiveSoundSettings(byte[] inBuffer) {
        // The layout is a 4-byte count followed by 8-byte pairs of cashOp and value.
        if (!hasBytes(inBuffer, 0, 4)) {
            return;
        }
        int count = Utils.ByteaToInt(inBuffer, 0);
        List<SoundSettingResponse> soundSettingResponses = new ArrayList<>();

        int offset = 4;
        for (int index = 0; index < count; index++) {
            if (!hasBytes(inBuffer, offset, 8)) {
                return;
            }
            int cashOp = Utils.ByteaToInt(inBuffer, offset);
            offset += 4;
            int value = Utils.ByteaToInt(inBuffer, offset);
            offset += 4;

            // A cashOp of zero is accepted, but value must be positive.
            if (cashOp >= 0 && value > 0) {
                soundSettingResponses.add(new SoundSettingResponse(cashOp, value));
            }
        }
        // Published even when the list is empty, for example a count of 0 or every pair filtered
        // out, so subscribers see the settings cleared.
        soundSettingsSubject.onNext(soundSettingResponses);
    }

    /**
     * Comparing length against buffer.length minus offset avoids overflowing offset plus length.
     * For example, with a buffer of 20 bytes, offset 9 and length 12, the check is 12 <= 11, which
     * fails.
     */
    private static boolean hasBytes(byte[] buffer, int offset, int length) {
        return buffer != null && offset >= 0 && length >= 0
                && offset <= buffer.length && length <= buffer.length - offset;
    }
}
