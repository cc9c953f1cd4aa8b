/*
 * Static helpers that build and show the star-light dialogs: a common tip, the clear popup
 * request, rank explanations, the month rank sending dialog, the gathering reward confirm, the
 * deficiency notice and the value rules. Most inflate a layout, wrap it in an SDDialog and wire
 * close or confirm clicks. Rank and rules text is assembled in a SpannableStringBuilder by small
 * append helpers that record start and end offsets around each appended run and style only that
 * run. The rules dialog is shown only after its text request returns, using server text or a local
 * fallback.
 */
package com.prinorex.fansjcc.dialog4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment.UserFanUnlockHonorDialogFragment;
import com.prinorex.fansjcc.activity.main.fragment.starlight.task.MyStarLightDialogFragment;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.databinding.DialogCommonBinding;
import com.prinorex.fansjcc.databinding.DialogGatheringRewardBinding;
import com.prinorex.fansjcc.databinding.DialogSendingStartlightDeficiencyBinding;
import com.prinorex.fansjcc.databinding.DialogStarlightValueRulesBinding;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.callback.DialogCallback;

/**
 * 星光相关弹窗封装
 */
public class StarLightDialogs {

    /**
     * Passed through unchanged to SendingStarLightDialogFragment; nothing in this class invokes
     * onConfirm.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Builds a non-cancelable tip dialog from string resources; only the textView2 button can
     * close it.
     */
    public static void showCommonTipDialog(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.t2, null);
        DialogCommonBinding binding = DialogCommonBinding.bind(rootView);
        ViewUtils.setGoneWhen(binding.textView4, false);
        ViewUtils.setGoneWhen(binding.textView3, false);
        ViewUtils.setTextOrEmpty(binding.textView4, context.getString(R.string.p2));
        ViewUtils.setTextOrEmpty(binding.textView3, context.getString(R.string.n2));
        ViewUtils.setTextOrEmpty(binding.textView2, context.getString(R.string.o2));
        // Horizontal padding of 12dp and bottom padding of 15dp, converted to pixels so the
        // spacing scales with screen density.
        binding.textView3.setPadding(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(15));

        final SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(rootView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();

        // Hides textView1 and the view, which this dialog does not fill.
        binding.textView1.setVisibility(View.GONE);
        binding.view.setVisibility(View.GONE);

        // Replaces the text that setTextOrEmpty put on textView2 above, so the uk string is what
        // the button shows.
        binding.textView2.setText(context.getString(R.string.uk));
        binding.textView2.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Logged-out users get no network call at all; otherwise StarLightClearPopup receives the
     * response and decides whether to show anything.
     */
    public static void showClearStarLightPopup(Context context, boolean inMainPage) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        ApiServices.getUserService().getClearStarLightPopup().enqueue(new StarLightClearPopup(context, inMainPage));
    }

    public static void showRankDialog(Context context) {
        // Rank type 0 matches no case in buildRankDescription, so this shows the default DKP
        // explanation.
        showRankDialogForType(context, 0, 0);
    }

    /**
     * Non-cancelable, so the close text view is the only way out; the description is styled text
     * built per rank type.
     */
    public static void showRankDialogForType(Context context, int rankType, int errorType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.O2, null);
        TextView tvRankDescription = rootView.findViewById(R.id.yW);
        TextView tvClose = rootView.findViewById(R.id.e3);

        SpannableStringBuilder sb = buildRankDescription(rankType, errorType);

        tvRankDescription.setText(sb);

        final SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(rootView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(SDDisplayHelper.dpToPx(14))
                .create(com.dataeye.design.R.style.Sd_Dialog_Width300);

        tvClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Convenience overload with no avatar URL and no confirm callback.
     */
    public static void showMonthRankDialog(Context context, View anchorView, GetMonthRankListResponse response) {
        showMonthRankDialogWithCallback(context, anchorView, response, null, null);
    }

    /**
     * A FragmentActivity is needed to host the dialog fragment: the context is used if it is one,
     * otherwise the activity is resolved from anchorView; with neither, or with a null response or
     * context, nothing is shown.
     */
    public static void showMonthRankDialogWithCallback(Context context, View anchorView, GetMonthRankListResponse response, @Nullable String idolAvatarUrl, @Nullable ConfirmCallback confirmCallback) {
        if (response == null || context == null) {
            return;
        }
        FragmentActivity fragmentActivity = null;
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        } else {
            Activity activity = SDActivityUtils.getActivity(anchorView);
            if (activity instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) activity;
            }
        }
        if (fragmentActivity == null) {
            return;
        }
        // When dismissExisting reports true, showing the new dialog is deferred; otherwise it is
        // shown at once.
        boolean dismissed = UserFanUnlockHonorDialogFragment.dismissExisting(fragmentActivity.getSupportFragmentManager());
        // Effectively final copy, because fragmentActivity is reassigned above and the lambda
        // cannot capture it.
        FragmentActivity hostActivity = fragmentActivity;
        Runnable showTask = () -> showSendingStarLightDialog(hostActivity, response, idolAvatarUrl, confirmCallback);
        // Posting to the decor view queues showTask for a later main-thread pass instead of
        // running it inside the current one.
        if (dismissed) {
            // 通过 DecorView 延后弹出
            android.view.View decor = fragmentActivity.getWindow() != null ? fragmentActivity.getWindow().getDecorView() : null;
            // With no window, runOnUiThread is the fallback, and it runs the task immediately when
            // already on the UI thread.
            if (decor != null) {
                decor.post(showTask);
            } else {
                fragmentActivity.runOnUiThread(showTask);
            }
        } else {
            showTask.run();
        }
    }

    /**
     * Returns early for a null activity; otherwise the fragment's showDialog attaches it through
     * the support fragment manager.
     */
    public static void showSendingStarLightDialog(FragmentActivity fragmentActivity, GetMonthRankListResponse response, @Nullable String idolAvatarUrl, @Nullable ConfirmCallback confirmCallback) {
        if (fragmentActivity == null) {
            return;
        }
        SendingStarLightDialogFragment.showDialog(fragmentActivity.getSupportFragmentManager(), response, idolAvatarUrl, confirmCallback);
    }

    /**
     * The confirm button always closes the dialog but calls callback.onConfirm only when view d is
     * selected, so callback must be non-null whenever d can be selected.
     */
    public static void showGatheringRewardDialog(Context context, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.f3, null, false);
        DialogGatheringRewardBinding binding = DialogGatheringRewardBinding.bind(view);
        SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(view)
                .setRadius(SDDisplayHelper.dpToPx(12))
                .create();
        // Setup content
        SpannableStringBuilder ssb = new SpannableStringBuilder(context.getString(R.string.q2));
        // Colors characters 24 to 27 of the q2 string with the n0 color; the string must be at
        // least 28 characters long or setSpan throws IndexOutOfBoundsException.
        ssb.setSpan(new ForegroundColorSpan(context.getColor(R.color.n0)), 24,28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.e.setText(ssb);
        // Setup listeners
        binding.b.setOnClickListener(v -> {
            dialog.dismiss();
            if (binding.d.isSelected()) {
                callback.onConfirm(dialog);
            }
        });
        // Each tap flips the selected state, so d acts as a toggle that the confirm button reads.
        binding.d.setOnClickListener(v -> binding.d.setSelected(!binding.d.isSelected()));
        dialog.show();
    }

    /**
     * Shows a notice whose button closes it and, when possible, opens MyStarLightDialogFragment.
     */
    public static void showStarLightDeficiencyDialog(Context context) {
        // 1) 加载布局并使用 ViewBinding
        View view = LayoutInflater.from(context).inflate(R.layout.X3, null, false);
        DialogSendingStartlightDeficiencyBinding binding = DialogSendingStartlightDeficiencyBinding.bind(view);
        // 2) SDDialog 创建（圆角12）
        SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(view)
                .setRadius(SDDisplayHelper.dpToPx(12))
                .create();
        // 3) 绑定点击事件
        binding.c.setOnClickListener(v -> {
            // Closes before navigating; with a context that is not a FragmentActivity, this is all
            // the button does.
            dialog.dismiss();
            // 仅 FragmentActivity 下跳转
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                MyStarLightDialogFragment.showIn(fragmentActivity, fragmentActivity.getSupportFragmentManager());
            }
        });

        // 4) 展示
        dialog.show();
    }

    /**
     * Same as the variant below with no dismiss listener.
     */
    public static void showStarLightRulesDialog(Context context, View anchorView) {
        showStarLightRulesDialogWithDismiss(context, anchorView, null);
    }

    /**
     * The activity comes from anchorView, not context, and without one nothing is built. The
     * dialog is created here but shown only from the rules request callbacks.
     */
    public static void showStarLightRulesDialogWithDismiss(Context context, View anchorView, @Nullable Runnable onDismiss) {
        Activity activity = SDActivityUtils.getActivity(anchorView);
        if (activity == null) {
            return;
        }

        View rulesView = LayoutInflater.from(context).inflate(R.layout.s4, null, false);
        DialogStarlightValueRulesBinding binding = DialogStarlightValueRulesBinding.bind(rulesView);
        SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(rulesView)
                .setRadius(SDDisplayHelper.dpToPx(12))
                .create();

        // Attached only when given, so onDismiss then runs for both button closes and for any
        // other dismissal of this dialog.
        if (onDismiss != null) {
            dialog.setOnDismissListener(dialogInterface -> onDismiss.run());
        }

        binding.b.setOnClickListener(v -> dialog.dismiss());
        // Opens the edit-info screen with the cached user info before closing the dialog.
        binding.f.setOnClickListener(v -> {
            Navigator.openEditInfo(activity, UserInfoHolder.getInstance().getUserInfo());
            dialog.dismiss();
        });

        // 从接口获取规则说明
        com.prinorex.fansjcc.api.ApiServices.getUserService().getStarLightValueRules().enqueue(new BaseCallBack<String>() {
            @Override
            public void onSuccess3(String noticeText) {
                // Switches to the UI thread before touching views, whichever thread delivers the
                // callback.
                activity.runOnUiThread(() -> {
                    if (!TextUtils.isEmpty(noticeText)) {
                        // 检查是否包含 HTML 标签
                        boolean containsHtml = noticeText.contains("<") && noticeText.contains(">");
                        
                        // The check is loose: any text holding both characters, such as "a < b >
                        // c", goes through fromHtml instead of being shown verbatim; flag 0 is the
                        // legacy HTML mode.
                        if (containsHtml) {
                            // 内容包含 HTML 标签，使用 HTML 格式显示
                            binding.d.setText(androidx.core.text.HtmlCompat.fromHtml(noticeText, 0));
                        } else {
                            // 内容不包含 HTML 标签，直接显示为纯文本
                            binding.d.setText(noticeText);
                        }
                    } else {
                        // 接口返回为空，使用本地规则文案
                        populateRulesText(context, binding);
                    }
                    // Skips show() on a finishing or destroyed activity, because adding a dialog
                    // window there fails; the rules text is still set.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.show();
                    }
                });
            }

            // The failure is not reported to the user; the dialog still appears with local text.
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // 接口失败，使用本地规则文案
                activity.runOnUiThread(() -> {
                    populateRulesText(context, binding);
                    // Same lifecycle guard as the success path.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.show();
                    }
                });
            }
        });
    }

    /**
     * Public entry point used for both fallbacks; it only delegates to buildRulesText.
     */
    public static void populateRulesText(Context context, DialogStarlightValueRulesBinding binding) {
        buildRulesText(context, binding);
    }

    /**
     * The span range includes the two trailing newlines, so the centered alignment covers the
     * whole title paragraph; the title is bold, #222222 and 14dp, since the second
     * AbsoluteSizeSpan argument marks the size as dip.
     */
    public static void appendTitleSection(SpannableStringBuilder ssb, String title) {
        int start = ssb.length();
        ssb.append(title + "\n\n");
        int end = ssb.length();
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Styles only the text just appended, using the length recorded before and after; size is 12dp
     * and bold is optional. Color.parseColor throws on a malformed hex string.
     */
    public static void appendStyledText(SpannableStringBuilder ssb, String text, String colorHex, boolean bold) {
        int start = ssb.length();
        ssb.append(text);
        int end = ssb.length();
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(12, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Appends the label plus a full-width colon in bold #EB911C, then the value in bold #222222
     * ending in a newline, so each pair takes its own line.
     */
    public static void appendLabeledValue(SpannableStringBuilder ssb, String label, String value) {
        appendStyledText(ssb, label + "：", "#EB911C", true);
        appendStyledText(ssb, value + "\n", "#222222", true);
    }

    /**
     * The first section on an empty builder gets one leading newline and later ones get two; for
     * example, two calls on an empty builder yield a newline, title 1, two newlines, the ordering
     * label, description 1, then two newlines before title 2.
     */
    public static void appendRankSection(SpannableStringBuilder ssb, String title, String description) {
        if (ssb.length() > 0) {
            ssb.append("\n\n");
        } else {
            ssb.append("\n");
        }
        appendTitleSection(ssb, title);
        appendStyledText(ssb, "排序方式：", "#EB911C", true);
        appendStyledText(ssb, description, "#222222", true);
    }

    /**
     * Always adds two newlines before the title, which places the header a blank line below the
     * preceding text.
     */
    public static void appendSectionHeader(SpannableStringBuilder ssb, String title) {
        ssb.append("\n\n");
        appendTitleSection(ssb, title);
    }

    /**
     * Cases 1 to 7 each cover their rank type; any other value, including 0 from showRankDialog,
     * falls to the default DKP sections. Each case adds one or two rank sections, then a
     * contribution-statistics header and its labeled values.
     */
    public static SpannableStringBuilder buildRankDescription(int rankType, int errorType) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        switch (rankType) {
            case 1:
                appendRankSection(ssb, "星光投送榜", "用户当前月份为该艺人投送的星光值（包含直接投送和星光集结投送），星光值相同时，先达成该星光值的用户排前");
                appendRankSection(ssb, "VIP榜", "用户当前月份为该艺人投送的星光值（包含直接投送和星光集结投送），星光值相同时，先达成该星光值用户排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "今日获得星光", "所有粉丝今日为该艺人投送出的星光值（不含集结活动额外赠送的20%星光）");
                appendLabeledValue(ssb, "今日参与粉丝", "今日投送过星光的粉丝数。");
                appendLabeledValue(ssb, "今日团队投送星光", "今日所有粉丝团通过集结活动贡献的星光（包含集结活动赠送的额外20%星光）");
                break;
            case 2:
                appendRankSection(ssb, "粉丝团集结榜", "粉丝团当前月份成功发起的星光集结次数，次数相同则以先达成该次数的粉丝团排前，若次数相同，则先创建的粉丝团在前面");
                appendRankSection(ssb, "个人集结榜", "用户当前月份参与该艺人的星光集结次数，次数相同以先达成该次数的用户排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "今日成功集结", "所有粉丝团今日为该艺人成功发起的星光集结次数");
                appendLabeledValue(ssb, "今日参与粉丝", "今日参与过该艺人星光集结的粉丝数。");
                break;
            case 3:
                appendRankSection(ssb, "累积签到榜", "用户在该艺人主页累计签到的天数，天数相同则先签到排前");
                appendRankSection(ssb, "连续签到榜", "用户在该艺人主页连续签到的天数最高的排前，连续签到天数相同时以当前月份连续签到天数排序，若当月连签天数也相同则先完成签到的排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "今日签到人数", "今日在该艺人主页签到的粉丝数");
                appendLabeledValue(ssb, "本月连续签到20天", "本月在该艺人主页签到达到20天的粉丝数。");
                break;
            case 4:
                appendRankSection(ssb, "粉丝圈互动榜", "用户当前月份在该艺人粉丝圈的互动数（评论、点赞或者转发），互动数相同时则先达到该数值的粉丝排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "今日互动人数", "今日该艺人粉丝圈进行过评论/点赞/转发操作的粉丝数");
                appendLabeledValue(ssb, "今日互动量", "今日该艺人粉丝圈的评论数+点赞数+转发数");
                break;
            case 5:
                appendRankSection(ssb, "粉丝圈创作榜", "用户当前月份在该艺人粉丝圈的优秀贴文数，优秀贴文相同则以贴文的互动量排序（评论+点赞+转发数），若优秀贴文的互动量也相同，则先达到该贴文数的粉丝排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "今日发帖数", "今日该艺人粉丝圈的新帖数");
                appendLabeledValue(ssb, "今日优秀贴文", "今日该艺人粉丝圈的优秀贴文数（文字＞50、评论＞10或点赞＞10）。");
                break;
            case 6:
                appendRankSection(ssb, "粉丝等级榜", "用户在该艺人粉丝圈的经验值，经验值相同则先达到该经验值的粉丝排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "本月新增铁粉", "该艺人当前月份新增的铁粉数");
                appendLabeledValue(ssb, "本月新增金粉", "该艺人当前月份新增的金粉数");
                appendLabeledValue(ssb, "本月新增钻粉", "该艺人当前月份新增的钻粉数");
                break;
            case 7:
                appendRankSection(ssb, "点赞榜", "用户在该艺人主页为艺人点赞的次数，次数相同则先达到该次数的粉丝排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "今日点赞人数", "今日在该艺人主页为艺人点赞的粉丝数");
                appendLabeledValue(ssb, "今日点赞数", "今日粉丝为该艺人点赞的总次数");
                break;
            default:
                appendRankSection(ssb, "个人DKP榜", "用户当前月份为该艺人投送星光而获取到的DKP值（包含直接投送和星光集结投送），相同DKP则以星光值排序，若星光值也相同，先达成该DKP值的用户排前");
                appendRankSection(ssb, "团体DKP榜", "粉丝团当前月份通过星光集结为该艺人投送星光而获取到的总DKP值，相同DKP则以先达成该DKP值的团队排前，若达成时间一致，则先创建的粉丝团排前");
                appendSectionHeader(ssb, "贡献统计");
                appendLabeledValue(ssb, "今日获得星光", "所有粉丝今日为该艺人投送出的星光值（不含集结活动额外赠送的20%星光）");
                appendLabeledValue(ssb, "今日参与粉丝", "今日投送过星光的粉丝数。");
                appendLabeledValue(ssb, "今日团队投送星光", "今日所有粉丝团通过集结活动贡献的星光（包含集结活动赠送的额外20%星光）");
                appendLabeledValue(ssb, "今日成功星光集结", "今日成功完成星光集结的数量。");
                break;
        }
        return ssb;
    }

    /**
     * Appends title, source and desc back to back and colors only the source run, whose offsets
     * are taken around its append; for example, title "ab" and source "cd" on an empty builder
     * color offsets 2 to 4.
     */
    public static void appendColoredRule(SpannableStringBuilder ssb, Context context, int color, int titleRes, int sourceRes, int descRes) {
        String title = context.getString(titleRes);
        String source = context.getString(sourceRes);
        String desc = context.getString(descRes);
        ssb.append(title);
        int sourceStart = ssb.length();
        ssb.append(source);
        int sourceEnd = ssb.length();
        ssb.append(desc);
        ssb.setSpan(new ForegroundColorSpan(color), sourceStart, sourceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds the local rules text: the ji string as an intro, then three rules, each with its
     * middle part in the n0 color. The result replaces whatever d showed.
     */
    public static void buildRulesText(Context context, DialogStarlightValueRulesBinding binding) {
        int highlightColor = ContextCompat.getColor(context, R.color.n0);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(context.getString(R.string.ji));

        appendColoredRule(ssb, context, highlightColor, R.string.ki, R.string.hi, R.string.li);
        appendColoredRule(ssb, context, highlightColor, R.string.mi, R.string.ii, R.string.ni);
        appendColoredRule(ssb, context, highlightColor, R.string.oi, R.string.gi, R.string.pi);

        binding.d.setText(ssb);
    }
}
