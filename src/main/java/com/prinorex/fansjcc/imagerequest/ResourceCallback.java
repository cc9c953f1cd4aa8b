/*
 * Callback contract for a Glide resource load. It receives either the ready resource, with its
 * data source and a flag for an alternate cache key, or the load failure, and it supplies a lock
 * object.
 */
package com.prinorex.fansjcc.imagerequest;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceCallback {

  void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

  void onLoadFailed(GlideException e);

  Object getLock();

}
