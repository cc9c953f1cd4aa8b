/*
 * Contract for the step that takes a batch's sorted successful results and reports the final
 * outcome to the listener.
 */
package com.prinorex.fansjcc.upload;

import java.util.List;

public interface AuditCallback<T> {
    void audit(List<ItemUploader.UploadItem> items, BatchUploader.UploadListener<T> listener);
}
