package com.dataeye.design.widget.banner.transformer;

import com.youth.banner.transformer.ScaleInTransformer;

/** The design library's scale-in page transformer: the youth banner's ScaleInTransformer. */
public class SDScaleInTransformer extends ScaleInTransformer {

    public SDScaleInTransformer(float minScale) {
        super(minScale);
    }
}
