package com.prinorex.fansjcc.font;

import android.graphics.Color;

/**
 * The stroke colour a paint material draws with in the scrapbook editor. Materials carry no
 * colour of their own, so the id picks one from a fixed palette; id 0 (no material) is black.
 */
public final class MaterialColorResolver {

    private static final int[] PALETTE = {
            Color.BLACK,
            0xFFFF5A7E,
            0xFFFFA24C,
            0xFFFFD54F,
            0xFF66BB6A,
            0xFF4FC3F7,
            0xFF5C6BC0,
            0xFFAB47BC,
    };

    private MaterialColorResolver() {
    }

    public static int resolveColor(int materialId) {
        return PALETTE[Math.abs(materialId % PALETTE.length)];
    }
}
