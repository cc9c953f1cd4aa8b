// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Image content of a message. There is no upload step here: the one image listed is the original file,
// its local path serving as its url, and downloadImage copies that file.
package com.tencent.imsdk.v2;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        imageList.add(new V2TIMImage(V2TIM_IMAGE_TYPE_ORIGIN, UUID.randomUUID().toString(), path));
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final int type;
        private final String uuid;
        private final String url;

        V2TIMImage(int type, String uuid, String url) {
            this.type = type;
            this.uuid = uuid;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUUID() {
            return uuid;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            try {
                Files.copy(Paths.get(url), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_STAND_IN, "download failed: " + e.getMessage());
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
