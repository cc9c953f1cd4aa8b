/*
 * Wraps an OutputConfiguration behind OutputConfigBase, keeping it as an Object in the inherited
 * mOutputConfig. Each accessor goes through getOutputConfiguration, which checks the stored type
 * before the caller casts. The wrapper then delegates reads and writes of the dynamic range
 * profile and the stream use case to that configuration.
 */
package com.prinorex.fansjcc.capture;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.core.util.Preconditions;

/**
 * {@link OutputConfigBase} 的子类包装器，包装了 {@link OutputConfiguration} 对象。
 */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public class OutputConfigWrapper extends OutputConfigBase {

    /**
     * 创建 {@link OutputConfigWrapper} 的构造函数。
     *
     * @param rotation 传给 OutputConfiguration 构造函数的 surface 组 ID。
     * @param surface  外部提供的 Surface 对象，将用于创建 OutputConfiguration。
     */
    public OutputConfigWrapper(int rotation, @NonNull Surface surface) {
        this(new OutputConfiguration(rotation, surface));
    }

    /**
     * 从已有的 {@link OutputConfiguration} 对象创建实例。
     *
     * @param config 已存在的输出配置，不可为空。
     * @return 包装后的 Java 输出配置对象。
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static OutputConfigWrapper fromOutputConfiguration(
            @NonNull OutputConfiguration config) {
        return new OutputConfigWrapper(config);
    }

    @Override
    public long getDynamicRangeProfile() {
        return ((OutputConfiguration) getOutputConfiguration())
                .getDynamicRangeProfile();
    }

    @NonNull
    @Override
    public Object getOutputConfiguration() {
        // Throws IllegalArgumentException when mOutputConfig is not an OutputConfiguration. That
        // includes null, because instanceof is false for null.
        Preconditions.checkArgument(mOutputConfig instanceof OutputConfiguration);
        return mOutputConfig;
    }

    @Override
    public long getStreamUseCase() {
        return ((OutputConfiguration) getOutputConfiguration())
                .getStreamUseCase();
    }

    @Override
    public void setDynamicRangeProfile(long profile) {
        ((OutputConfiguration) getOutputConfiguration()).setDynamicRangeProfile(profile);
    }

    @Override
    public void setStreamUseCase(long streamUseCase) {
        // A value of -1 means no use case: the method returns and leaves the configuration's
        // current stream use case unchanged.
        if (streamUseCase == -1L) {
            // Nothing to do.
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(streamUseCase);
    }

    /**
     * Accepts any Object; its type is checked only when an accessor calls getOutputConfiguration,
     * not here.
     */
    public OutputConfigWrapper(@NonNull Object obj) {
        super(obj);
    }
}
