/*
 * Translates between CameraX DynamicRange values and camera2 dynamic range profile bitmaps, in
 * both directions. A static initializer fills two shared public maps once, when the class loads.
 * profileToRange maps each profile to exactly one range. rangeToProfiles maps each range to an
 * ordered list of profiles. findSupportedProfile walks the list for a range and returns the first
 * profile that the device's DynamicRangeProfiles reports as supported, while findRangeForProfile
 * is a plain reverse lookup. Both methods return null when nothing matches.
 */
package com.prinorex.fansjcc.capture;

import static android.hardware.camera2.params.DynamicRangeProfiles.HDR10;
import static android.hardware.camera2.params.DynamicRangeProfiles.HDR10_PLUS;
import static android.hardware.camera2.params.DynamicRangeProfiles.HLG10;
import static android.hardware.camera2.params.DynamicRangeProfiles.STANDARD;
import static androidx.camera.core.DynamicRange.DOLBY_VISION_10_BIT;
import static androidx.camera.core.DynamicRange.DOLBY_VISION_8_BIT;
import static androidx.camera.core.DynamicRange.HDR10_10_BIT;
import static androidx.camera.core.DynamicRange.HDR10_PLUS_10_BIT;
import static androidx.camera.core.DynamicRange.HLG_10_BIT;
import static androidx.camera.core.DynamicRange.SDR;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.DynamicRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 跟踪CameraX {@link DynamicRange} 常量与相机设备动态范围配置文件位图之间的关系
 *
 * <p>为了实现一对多映射（即一个动态范围常量对应多个配置文件位图），使用了两张映射表。
 */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public final class DynamicRangeProfileMapper {
    // 从动态范围配置文件到CameraX DynamicRanges的单映射。
    public static final Map<Long, DynamicRange> profileToRange = new HashMap<>();

    // 从动态范围常量到配置文件的多映射。
    public static final Map<DynamicRange, List<Long>> rangeToProfiles = new HashMap<>();

    static {
        // 填充两张映射表。
        profileToRange.put(DynamicRangeProfiles.STANDARD, SDR);
        // SDR and the three HDR ranges below each pair with one profile, so both directions are
        // one-to-one for them.
        rangeToProfiles.put(SDR, Collections.singletonList(STANDARD));

        profileToRange.put(DynamicRangeProfiles.HLG10, HLG_10_BIT);
        rangeToProfiles.put(HLG_10_BIT, Collections.singletonList(HLG10));

        profileToRange.put(DynamicRangeProfiles.HDR10, HDR10_10_BIT);
        rangeToProfiles.put(HDR10_10_BIT, Collections.singletonList(HDR10));

        profileToRange.put(DynamicRangeProfiles.HDR10_PLUS, HDR10_PLUS_10_BIT);
        rangeToProfiles.put(HDR10_PLUS_10_BIT, Collections.singletonList(HDR10_PLUS));

        // DOLBY_VISION 的10位和8位变体各对应多个配置文件。
        List<Long> tenBitProfiles = Arrays.asList(
                DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM,
                DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO,
                DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF,
                DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO);
        // All four 10-bit profiles point back to the same DOLBY_VISION_10_BIT value, which is what
        // makes profileToRange many-to-one.
        for (long profile : tenBitProfiles) {
            profileToRange.put(profile, DOLBY_VISION_10_BIT);
        }
        // The list order matters, because findSupportedProfile returns the first supported entry.
        // If a device supports both an OEM and a REF profile, the OEM one is chosen.
        rangeToProfiles.put(DOLBY_VISION_10_BIT, tenBitProfiles);

        List<Long> eightBitProfiles = Arrays.asList(
                DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM,
                DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO,
                DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF,
                DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO);
        // This repeats the 10-bit pattern: each 8-bit profile maps to DOLBY_VISION_8_BIT, and the
        // list order sets the preference.
        for (long profile : eightBitProfiles) {
            profileToRange.put(profile, DOLBY_VISION_8_BIT);
        }
        rangeToProfiles.put(DOLBY_VISION_8_BIT, eightBitProfiles);
    }

    /**
     * 查找特定设备支持的 {@link DynamicRangeProfiles} 位图常量
     *
     * @param dynamicRange              CameraX动态范围常量
     * @param deviceDynamicRangeProfile 从设备特征中检索到的设备动态范围配置文件
     * @return 与指定动态范围常量对应且由设备支持的动态范围配置文件位图，或如果没有找到则为null
     */
    @DoNotInline
    @Nullable
    public static Long findSupportedProfile(@NonNull DynamicRange dynamicRange,
            @NonNull DynamicRangeProfiles deviceDynamicRangeProfile) {
        // A range that is not in the table yields null here, so the device's supported set is
        // never queried.
        List<Long> profiles = rangeToProfiles.get(dynamicRange);
        if (profiles != null) {
            Set<Long> supportedProfiles = deviceDynamicRangeProfile.getSupportedProfiles();
            // Example: for DOLBY_VISION_10_BIT on a device that supports only 10B_HDR_REF and
            // 10B_HDR_REF_PO, the two OEM entries are skipped and 10B_HDR_REF is returned.
            for (long profile : profiles) {
                if (supportedProfiles.contains(profile)) {
                    return profile;
                }
            }
        }
        // Null covers two cases: the range is unknown, or none of its profiles is supported by the
        // device.
        return null;
    }

    /**
     * 查找与相应 {@link DynamicRangeProfiles} 位图常量对应的 {@link DynamicRange}
     *
     * @param profile 动态范围配置文件位图常量
     * @return 与动态范围配置文件位图对应的动态范围，如果没有找到则返回null
     */
    @DoNotInline
    @Nullable
    public static DynamicRange findRangeForProfile(long profile) {
        // The long is boxed to Long for the lookup. Any value that the static block did not put in
        // the map returns null.
        return profileToRange.get(profile);
    }
}
