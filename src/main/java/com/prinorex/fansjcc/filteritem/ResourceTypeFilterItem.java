package com.prinorex.fansjcc.filteritem;

import android.content.Context;

import com.prinorex.fansjcc.resource.ActorResRequestError;

/**
 * A filter option for one resource type, labelled with the type's name from the calendar response.
 */
public class ResourceTypeFilterItem extends ActorResRequestError {
    private final Integer resourceType;
    private final String resourceTypeName;

    public ResourceTypeFilterItem(Integer resourceType, String resourceTypeName) {
        this.resourceType = resourceType;
        this.resourceTypeName = resourceTypeName;
    }

    @Override
    public int getType() {
        return resourceType;
    }

    @Override
    public String getLabel(Context context) {
        return resourceTypeName == null ? "" : resourceTypeName;
    }
}
