/*
 * Fills a share card for a fan team and draws a QR code for it. setTeamInfo copies the team's
 * name, logo, member count, level label, intro and actor name into the inflated layout, then calls
 * renderQrcode. renderQrcode builds query parameters from the team, turns them into QR content
 * through ShareUtils and renders a 98 dp bitmap into avatarImage. The qrcode field mirrors that
 * image: it holds the encoded content only while a bitmap is shown and is null otherwise, so
 * getQrcode tells callers what the card currently encodes.
 */
package com.prinorex.fansjcc.view.fansteam;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.QrCodeUtil;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean;
import com.prinorex.fansjcc.databinding.ViewShareFansTeamBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareFansTeamView extends FrameLayout {
    public ViewShareFansTeamBinding binding;
    /**
     * Encoded QR content. It is set only when renderQrcode produced a bitmap, and is reset to null
     * for a null team, empty content or a failed bitmap.
     */
    public String qrcode;

    public ShareFansTeamView(@NonNull Context context) {
        this(context, null);
    }

    public ShareFansTeamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        binding = ViewShareFansTeamBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.ag, this, false));
        addView(binding.getRoot());
    }

    /**
     * A null team is ignored, so any earlier text and QR image stay in place. The method returns
     * this same view.
     */
    public FrameLayout setTeamInfo(TeamMoreInfoBean team) {
        if (team != null) {
            binding.actionText.setText(team.getName());
            ImageLoader.loadImage(binding.badgeImage, team.getLogo());
            // Shows members as current over max; for example, 12 and 50 give "12/50".
            binding.hintText.setText(team.getCurrentMember() + "/" + team.getMaxMember());
            // A missing level becomes 0 before it reaches the level label, so a null Integer is
            // never unboxed.
            int level = (team.getLevel() != null) ? team.getLevel() : 0;
            ViewBinder.bindLevelLabel(binding.nameText, level);
            binding.countText.setText(team.getIntro());
            binding.priceText.setText(team.getActorName() + "的粉丝团");

            renderQrcode(team);
        }
        return this;
    }

    /**
     * Unlike setTeamInfo, a null team here clears both the image and qrcode instead of leaving old
     * content.
     */
    public FrameLayout renderQrcode(TeamMoreInfoBean team) {
        if (team == null) {
            qrcode = null;
            binding.avatarImage.setImageDrawable(null);
            return this;
        }
        // LinkedHashMap keeps insertion order, so keys go in as groupId, celebrityId,
        // celebrityName, groupName, each only when its value is present.
        Map<String, String> params = new LinkedHashMap<>();
        if (team.getId() != null) {
            params.put("groupId", String.valueOf(team.getId()));
        }
        if (!TextUtils.isEmpty(team.getCelebrityId())) {
            params.put("celebrityId", team.getCelebrityId());
        }
        if (!TextUtils.isEmpty(team.getActorName())) {
            params.put("celebrityName", team.getActorName());
        }
        if (!TextUtils.isEmpty(team.getName())) {
            params.put("groupName", team.getName());
        }
        String qrTarget = ShareUtils.buildPathWithQuery("fans_club_internal", params);
        String qrContent = ShareUtils.buildUrlForPath(getContext(), qrTarget);
        // Empty content counts as none: qrcode becomes null and the image is cleared before any
        // bitmap work.
        qrcode = TextUtils.isEmpty(qrContent) ? null : qrContent;
        if (TextUtils.isEmpty(qrContent)) {
            binding.avatarImage.setImageDrawable(null);
            return this;
        }
        // The bitmap is 98 dp square, converted to pixels for the current display.
        int size = SDDisplayHelper.dpToPx(98);
        Bitmap qrCodeBitmap = QrCodeUtil.createQrCode(getContext(), qrContent, size, R.drawable.x7);
        if (qrCodeBitmap != null) {
            binding.avatarImage.setImageBitmap(qrCodeBitmap);
        } else {
            // When QR generation returns null, qrcode is reset as well, so getQrcode never reports
            // content that is not shown.
            binding.avatarImage.setImageDrawable(null);
            qrcode = null;
        }
        return this;
    }

    public String getQrcode() {
        return qrcode;
    }
}
