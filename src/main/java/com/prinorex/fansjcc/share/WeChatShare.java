/*
 * Sends share requests to WeChat through its OpenSDK and passes WeChat's replies back to a
 * ShareListener. registerApp must run first to create api, because share only goes ahead when that
 * api reports WeChat as installed. share then picks the mini program, image or webpage builder
 * from shareType 0, 1 or 2. The mini program and image builders send through
 * WeChatApiManager.getApi(), while the webpage builder sends through this instance's api. Incoming
 * intents go to handleIntent, which has the SDK call onResp; onResp maps the result code to a
 * listener callback and finishes the stored entry activity.
 */
package com.prinorex.fansjcc.share;

import android.content.Context;
import android.content.Intent;

import com.prinorex.fansjcc.helper.WeChatApiManager;
import com.prinorex.fansjcc.helper.WeChatHelper;
import com.prinorex.fansjcc.wxapi.WXEntryActivity;
import com.prinorex.share.ShareContent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare implements ShareProvider, IWXAPIEventHandler {
    /**
     * Null until registerApp creates it; while it is null, isAppInstalled returns false and share
     * stops before building any request.
     */
    public IWXAPI api;
    /**
     * Set through setListener. Each use in share and onResp is guarded by a null check, so with no
     * listener the results are dropped silently.
     */
    public ShareListener listener;
    public WXEntryActivity entryActivity;

    /**
     * Always sends to the chat session scene and ignores shareContent.getScene(). When an image
     * exists, the thumbnail comes from BitmapCompressor with a target of 32 * 1000 = 32000.
     */
    public static void shareMiniProgram(ShareContent shareContent) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareContent.getWebpageUrl(); // 网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_USERNAME";     // 小程序原始id
        miniProgramObj.path = shareContent.getPath();            //小程序页面路径
        miniProgramObj.miniprogramType = WeChatHelper.defaultCode();
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareContent.getTitle();                    // 小程序消息title
        msg.description = shareContent.getDescription();               // 小程序消息desc
        if (shareContent.getImage() != null) {
            msg.thumbData = BitmapCompressor.compressToSize(shareContent.getImage(), 32 * 1000).data;          // 小程序消息封面图片
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A prefix plus the current milliseconds gives each request its own transaction id, e.g.
        // "miniProgram" followed by the clock value.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WeChatApiManager.getApi().sendReq(req);
    }

    @Override
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void share(ShareContent shareContent) {
        // api is null until registerApp runs, so an unregistered instance reports -100 "not
        // installed" even when WeChat is present.
        if (!isAppInstalled(WeChatApiManager.getAppContext())) {
            if (listener != null) {
                listener.onError(shareContent.getPlatform(), shareContent.getScene(), -100, "微信未安装");
            }
            return;
        }
        // A null shareType, or any value other than 0, 1 or 2, matches no branch, so nothing is
        // sent and the listener is not called.
        if (shareContent.getShareType() != null && shareContent.getShareType() == 0) {
            shareMiniProgram(shareContent);
        } else if (shareContent.getShareType() != null && shareContent.getShareType() == 1) {
            shareImage(shareContent);
        } else if (shareContent.getShareType() != null && shareContent.getShareType() == 2) {
            shareWebpage(shareContent);
        }
    }

    @Override
    public boolean isAppInstalled(Context context) {
        // The context argument is not consulted. The result is false until registerApp has
        // created api.
        return api != null && api.isWXAppInstalled();
    }

    @Override
    public void shareContent(Context activity, ShareContent shareContent) {
        ShareDispatcher.dispatch(this, activity, shareContent);
    }

    /**
     * Passes this object as the event handler, so WeChat's replies reach onResp. Any exception
     * from the SDK call, including one caused by a null api, is printed and swallowed.
     */
    public void handleIntent(Intent intent) {
        try {
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerApp(Context context, String appId, String universalLink) {
        // Creates api bound to appId and registers that id with WeChat; this must run on the same
        // instance before share or handleIntent is used.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public void setEntryActivity(WXEntryActivity entryActivity) {
        this.entryActivity = entryActivity;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    public void shareImage(ShareContent shareContent) {
        WXImageObject imgObj = new WXImageObject(shareContent.getImage());
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        if (shareContent.getImage() != null) {
            msg.thumbData = BitmapCompressor.compressToSize(shareContent.getImage(), 32 * 1000).data;          // 缩略图
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // The scene comes from shareContent.getScene() through Integer.valueOf, unlike the fixed
        // session scene in shareMiniProgram.
        req.scene = Integer.valueOf(shareContent.getScene());
        WeChatApiManager.getApi().sendReq(req);
    }

    /**
     * 分享网页
     */
    public final void shareWebpage(ShareContent shareContent) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareContent.getWebpageUrl();

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        if (shareContent.getImage() != null) {
            msg.thumbData = BitmapCompressor.compressToSize(shareContent.getImage(), 32 * 1000).data;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Webpage transaction ids are the bare millisecond value, with no prefix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = Integer.valueOf(shareContent.getScene());
        // Sends through this instance's api, not WeChatApiManager.getApi(), so registerApp must
        // have run on this object.
        api.sendReq(req);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only SendMessageToWX responses are handled; any other response type leaves the listener
        // uncalled and entryActivity still set.
        if (baseResp instanceof SendMessageToWX.Resp) {
            if (listener != null) {
                // The first callback argument is always 0, and the second is the response type as
                // text, e.g. a type of 2 is passed as "2".
                int action = baseResp.getType();
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        listener.onSuccess(0, action + "");
                        break;
                    // A code of -2 goes to onCancel; any code other than ERR_OK and -2 goes to
                    // onError with the SDK's errCode and errStr.
                    case -2:
                        listener.onCancel(0, action + "");
                        break;
                    default:
                        listener.onError(0, action + "", baseResp.errCode, baseResp.errStr);
                }
            }
            // The activity is finished only while it is still alive, but the reference is cleared
            // in every case, so a later response cannot reach it.
            if (entryActivity != null && !entryActivity.isFinishing() && !entryActivity.isDestroyed()) {
                entryActivity.finish();
            }
            entryActivity = null;
        }
    }
}
