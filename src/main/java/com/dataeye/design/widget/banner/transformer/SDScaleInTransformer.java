package com.dataeye.design.widget.banner.transformer;

import com.youth.banner.transformer.ScaleInTransformer;

/**
 * Pages away from the centre shrink down to minScale.
 */
public class SDScaleInTransformer extends ScaleInTransformer {

    public SDScaleInTransformer(float minScale) {
        super(minScale);
    }
}
