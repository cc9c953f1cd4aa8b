/*
 * Implements CameraX's CameraFilter around a tag fixed at construction. filter passes that tag and
 * the candidate list to FilterHelper.filterByTag and returns its result, while getIdentifier
 * builds the key from this instance.
 */
package com.prinorex.fansjcc.camera;

import androidx.camera.core.CameraFilter;

import com.prinorex.fansjcc.Common.FilterIdentifier;
import com.prinorex.fansjcc.Entities.FilterKey;

import java.util.List;

public final class TagCameraFilter implements CameraFilter {
    public final String tag;

    public TagCameraFilter(String tag) {
        this.tag = tag;
    }

    // Inherited methods from CameraFilter
    @Override
    public final List filter(List list) {
        return FilterHelper.filterByTag(this.tag, list);
    }

    @Override
    public FilterKey getIdentifier() {
        return FilterIdentifier.identifierOf(this);
    }
}
