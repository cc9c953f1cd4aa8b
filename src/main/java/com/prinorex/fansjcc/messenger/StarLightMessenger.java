package com.prinorex.fansjcc.messenger;

import android.app.Activity;

import com.prinorex.fansjcc.data.local.BlockCelebrityResult;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;

/**
 * 星光榜关注、签到、拉黑消息：订阅所附着 Activity 上的三个事件，转给 Listener
 */
public class StarLightMessenger implements ActivityEventBus.Subscriber<Object> {
    public static final String EVENT_CHECK_IN = "star_light_honor_check_in";
    public static final String EVENT_FOLLOW = "star_light_honor_follow";
    public static final String EVENT_BLOCK = "star_light_honor_block";

    public interface Listener {
        void onCheckInResult(StarLightHonorCheckInResult result);

        void onFollowResult(StarLightHonorFollowResult result);

        void onBlockResult(BlockCelebrityResult result);
    }

    public final Listener listener;

    public StarLightMessenger(Listener listener) {
        this.listener = listener;
    }

    /**
     * 订阅该 Activity 上的消息；重复附着同一 Activity 不会重复投递
     */
    public void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityEventBus bus = ActivityEventBus.getInstance();
        bus.addSubscriber(activity, EVENT_CHECK_IN, this);
        bus.addSubscriber(activity, EVENT_FOLLOW, this);
        bus.addSubscriber(activity, EVENT_BLOCK, this);
    }

    @Override
    public void onEvent(String eventId, EventPayload<Object> eventPayload) {
        Object value = eventPayload == null ? null : eventPayload.getValue();
        if (value == null) {
            return;
        }
        if (EVENT_CHECK_IN.equals(eventId) && value instanceof StarLightHonorCheckInResult) {
            listener.onCheckInResult((StarLightHonorCheckInResult) value);
        } else if (EVENT_FOLLOW.equals(eventId) && value instanceof StarLightHonorFollowResult) {
            listener.onFollowResult((StarLightHonorFollowResult) value);
        } else if (EVENT_BLOCK.equals(eventId) && value instanceof BlockCelebrityResult) {
            listener.onBlockResult((BlockCelebrityResult) value);
        }
    }
}
