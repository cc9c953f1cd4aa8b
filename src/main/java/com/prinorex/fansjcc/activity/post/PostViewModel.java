/*
 * Holds the post editor's state and turns it into a create or update request. init decodes the
 * JSON "params" intent extra into PostPageParams, and post() does nothing until that has produced
 * a non-null value. Callers fill postPhotoList with uploaded media and postFanDomList with the
 * selected celebrities. post() then combines these lists with the text into one CreatePostRequest.
 * params.getPostType() picks createPost for 0 and updatePost for 1, and the caller's Retrofit
 * callback receives the result.
 */
package com.prinorex.fansjcc.activity.post;

import android.content.Intent;
import android.text.TextUtils;

import com.dataeye.base.ui.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.params.PostPageParams;
import com.prinorex.fansjcc.data.request.CreatePostRequest;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.mention.MentionHelper;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import retrofit2.Callback;
import com.prinorex.fansjcc.upload.BatchUploader;

import java.util.ArrayList;
import java.util.List;

public class PostViewModel extends BaseViewModel {
    private PagingList<GetMonthRankListResponse> mRefreshDataHelper = new PagingList<>();

    public PostPageParams params;
    // 图片
    public final List<OssData> postPhotoList = new ArrayList<>();
    /**
     * Selected celebrities. Only their celebrity ids are sent, in list order.
     */
    public final List<ListFandomResponse> postFanDomList = new ArrayList<>();

    public void init(Intent intent){
        // Clearing first means a missing, empty or malformed extra leaves params null, instead of
        // keeping values from an earlier intent.
        params = null;
        String value = intent.getStringExtra("params");
        if(TextUtils.isEmpty(value)){
            return;
        }
        // 使用 trim() 去除可能存在的首尾空格
        String trimmed = value.trim();
        // 尝试解析
        try{
            // Malformed JSON is logged and leaves params null, so later post() calls return
            // without sending anything.
            params = new Gson().fromJson(trimmed, PostPageParams.class);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
            params = null;
        }
    }

    // 所有贴子的公用发送贴子，通过 params.getPostType    --- 0:发送  1:编辑
    public void post(final String title,final String content,final String detailKey,final String detailParam,Callback<ApiResponse<String>> fn){
        // Without parsed params, nothing is sent and fn is never called, so the caller gets no
        // callback.
        if(params == null){
            return;
        }

        CreatePostRequest createPostRequest = new CreatePostRequest();
        
        // A null or empty title leaves the request's title unset rather than sending an empty
        // string.
        if(!TextUtils.isEmpty(title)){
            createPostRequest.setTitle(title);
        }

        // Null content is treated as an empty string, so the mention helpers always get a non-null
        // input.
        String htmlContent = content != null ? content : "";
        MentionHelper mentionHelper = MentionHelper.INSTANCE;
        // content carries the text with mention markup removed, contentAt carries the original
        // markup, and mentionUserIds lists the ids pulled from that markup.
        String plainContent = mentionHelper.stripMentionMarkup(htmlContent);
        java.util.List<Long> mentionUserIds = mentionHelper.extractMentionUserIds(htmlContent);
        createPostRequest.setContent(plainContent);
        createPostRequest.setContentAt(htmlContent);
        createPostRequest.setMentionUserIds(mentionUserIds);
        
        List<String> ids = new ArrayList<>();
        // An empty selection still sends an empty id list rather than none.
        for (int i = 0; i < postFanDomList.size(); i++){
            ids.add(postFanDomList.get(i).getCelebrityId());
        }
        createPostRequest.setCelebrityIdList(ids);
        
        List<CreatePostRequest.MediaItem> mediaList = new ArrayList<>();
        for (int i = 0; i < postPhotoList.size(); i++) {
            OssData data = postPhotoList.get(i);
            // The flag is only ever raised here, never cleared, so one photo needing review marks
            // the whole post for review.
            if (data.isNeedImageReview()){
                createPostRequest.setNeedImageReview(data.isNeedImageReview());
            }
            CreatePostRequest.MediaItem mediaItem = new CreatePostRequest.MediaItem();
            mediaItem.setMediaType(data.getFileType());
            // md5 is attached only when creating. Edits send media without it.
            if(params.getPostType() == 0){
                mediaItem.setMd5(data.getMd5());
            }

            if(params.getPostType() == 1){
                createPostRequest.setId(params.getId());
            }

            mediaItem.setMediaUrl(data.getUrl());
            // A stored format wins. Otherwise BatchUploader derives one from the media URL.
            if (data.getFormat() != null){
                mediaItem.setFormat(data.getFormat());
            } else {
                mediaItem.setFormat(BatchUploader.getFileFormat(data.getUrl()));
            }
            mediaList.add(mediaItem);
        }

        createPostRequest.setMediaList(mediaList);

        if(!TextUtils.isEmpty(detailKey)){
            createPostRequest.setDetailKey(detailKey);
        }
        if(!TextUtils.isEmpty(detailParam)){
            createPostRequest.setDetailParam(detailParam);
        }

        // A post type other than 0 or 1 sends no request and never calls fn.
        if(params.getPostType() == 0){
            ApiServices.getUserService().createPost(createPostRequest).subscribe(fn);
        }else if(params.getPostType() == 1){ // 编辑
            // The id is set here as well as in the media loop, so an edit with no photos still
            // carries the post id.
            createPostRequest.setId(params.getId());
            ApiServices.getUserService().updatePost(createPostRequest).subscribe(fn);
        }

    }

}
