/*
 * Renders a ranked list of campaign entries taken from a product detail response, where list
 * position supplies the rank badge. The type fixed at construction picks the action button's text,
 * background and target, and which timestamp label3 shows. Each branch of bindCampaign sets the
 * same views (button text, size, background, listener, label3 visibility), so a recycled row never
 * keeps state from a different entry. Taps open a leader's home page, a voucher dialog or the
 * campaign detail screen.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.params.DialogVoucherParams;
import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import com.prinorex.fansjcc.databinding.ItemTwoCreateResourceBinding;
import com.prinorex.fansjcc.dialog4.VoucherDialogFragment;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;

import java.util.List;

public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder> {

    /**
     * Kept by reference, not copied, so if the caller changes this list it must also notify the
     * adapter; getItemCount reads its size directly.
     */
    private final List<ProductDetailResponse.CampaignsDTO> campaigns;
    /**
     * Compared with == against 2, 3 and 4 through auto-unboxing, so a null type throws on the
     * first bind. Any value other than 2, 3 or 4 falls to the detail-button branch.
     */
    private final Integer type;

    public CampaignAdapter(Integer type, List<ProductDetailResponse.CampaignsDTO> campaigns) {

        this.type = type;
        this.campaigns = campaigns;
    }

    @NonNull
    @Override
    public CampaignAdapter.CampaignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_two_create_resource, parent, false);
        return new CampaignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignAdapter.CampaignViewHolder holder, int position) {

        // Positions map straight to list indexes; there is no header row in this adapter.
        ProductDetailResponse.CampaignsDTO campaignsDTO = campaigns.get(position);
        holder.bindCampaign(position, campaignsDTO);
    }


    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {

        private ItemTwoCreateResourceBinding binding;

        public CampaignViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTwoCreateResourceBinding.bind(itemView);
        }

        public void bindCampaign(int position, ProductDetailResponse.CampaignsDTO campaign) {

            Context context = binding.getRoot().getContext();

            ImageLoader.loadAvatar(binding.icon, campaign.getFansGroupLeaderAvatarUrl());

            binding.icon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // TextUtils.isEmpty treats null as empty, so an entry without a leader id
                    // leaves the avatar tap doing nothing.
                    if (!TextUtils.isEmpty(campaign.getFansGroupLeaderUserId())) {
                        Navigator.openHomePageByIds(SDActivityUtils.getActivity(v), campaign.getFansGroupLeaderUserId(), "");

                    }
                }
            });

            //名字设置
            if (TextUtils.isEmpty(campaign.getFansGroupLeaderUserName())) {
                // "-" stands in for a missing name so the label never keeps the text of a
                // previously bound entry.
                binding.label4.setText("-");
            } else {
                binding.label4.setText(campaign.getFansGroupLeaderUserName());
            }

            //剧名
            if (TextUtils.isEmpty(campaign.getResourceName())) {
                // Visibility is set in both branches so a recycled row that hid label2 shows it
                // again when the next entry has a name.
                binding.label2.setVisibility(View.GONE);
            } else {
                binding.label2.setVisibility(View.VISIBLE);
                binding.label2.setText(campaign.getResourceName());
            }

            //前三名
            int rank = position + 1;
            if (rank == 1) {
                binding.label1.setBackground(context.getDrawable(R.color.rank_first));
            } else if (rank == 2) {
                binding.label1.setBackground(context.getDrawable(R.color.rank_second));
            } else if (rank == 3) {
                binding.label1.setBackground(context.getDrawable(R.color.rank_third));
            } else {
                binding.label1.setBackground(context.getDrawable(R.color.rank_default));
            }

            binding.label1.setTextColor(context.getColor(R.color.rank_text));

            // Concatenating with "" turns the int into text, e.g. position 4 shows "5".
            binding.label1.setText(rank + "");


            //剧名
            String playletName = campaign.getPlayletName();
            String format = String.format(context.getString(R.string.playlet_name_format), playletName);
            binding.subtitle.setText(format);

            //进度条
            binding.progressBar.setMaxProgress(campaign.getTargetDkp());
            binding.progressBar.setCurrProgress(campaign.getCurrentDkp());
            binding.progressBar.setProgressText(campaign.getCurrentDkp(), campaign.getTargetDkp());


            //按列表类型设置按钮和时间
            if (type == 2) {

                binding.title.setText(context.getString(R.string.voucher_button));

                binding.title.setBackground(context.getDrawable(R.drawable.bg_voucher_button));

                binding.title.setTextSize(12f);

                binding.title.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // The cast requires the host activity to be an AppCompatActivity; the
                        // dialog receives the voucher id together with the entry's status.
                        VoucherDialogFragment.showVoucherDialog(
                                ((AppCompatActivity) SDActivityUtils.getActivity(v)).getSupportFragmentManager(),
                                new DialogVoucherParams(campaign.getGenerationVoucherId(), campaign.getStatus())
                        );
                    }
                });

                binding.label3.setVisibility(View.VISIBLE);

                // An unformattable or missing time comes back empty and is shown as "-" inside the
                // achievement-time format.
                String timeText = DateFormatter.format(campaign.getAchievementTime(), "yyyy-MM-dd HH:mm");
                if (TextUtils.isEmpty(timeText)) {
                    timeText = "-";
                }

                binding.label3.setText(String.format(context.getString(R.string.achievement_time_format), timeText));


            } else if (type == 4 || type == 3) {
                if (BooleanUtils.isTrue(campaign.getStatus())) {

                    binding.title.setText(context.getString(R.string.achieved_voucher_button));

                    binding.title.setBackground(context.getDrawable(R.drawable.bg_voucher_button));

                    binding.title.setTextSize(12f);

                    binding.title.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            VoucherDialogFragment.showVoucherDialog(
                                    ((AppCompatActivity) SDActivityUtils.getActivity(v)).getSupportFragmentManager(),
                                    new DialogVoucherParams(campaign.getGenerationVoucherId(), campaign.getStatus())
                            );
                        }
                    });

                    binding.label3.setVisibility(View.VISIBLE);

                } else {
                    binding.title.setText(context.getString(R.string.pending_detail_button));

                    binding.title.setTextSize(14f);

                    // A color resource serves as the background drawable here, the same one the
                    // plain detail button uses.
                    binding.title.setBackground(context.getDrawable(R.color.rank_second));

                    binding.title.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Navigator.openPowerGenerationDetail(SDActivityUtils.getActivity(v), campaign.getId());
                        }
                    });

                    binding.label3.setVisibility(View.VISIBLE);
                }

                // Only type 4 varies the timestamp by status, showing achievement time when
                // achieved and creation time otherwise; type 3 always shows the last support time.
                if (type == 4) {
                    if (BooleanUtils.isTrue(campaign.getStatus())) {
                        String timeText = DateFormatter.format(campaign.getAchievementTime(), "yyyy-MM-dd HH:mm");
                        if (TextUtils.isEmpty(timeText)) {
                            timeText = "-";
                        }

                        binding.label3.setText(String.format(context.getString(R.string.achievement_time_format), timeText));
                    } else {
                        String timeText = DateFormatter.format(campaign.getCreateTime(), "yyyy-MM-dd HH:mm");
                        if (TextUtils.isEmpty(timeText)) {
                            timeText = "-";
                        }

                        binding.label3.setText(String.format(context.getString(R.string.create_time_format), timeText));
                    }
                } else {

                    String timeText = DateFormatter.format(campaign.getLastSupportTime(), "yyyy-MM-dd HH:mm");
                    if (TextUtils.isEmpty(timeText)) {
                        timeText = "-";
                    }

                    binding.label3.setText(String.format(context.getString(R.string.last_support_time_format), timeText));
                }
            } else {
                // Remaining types show only the detail button and hide label3, so its text is left
                // untouched.
                binding.title.setText(context.getString(R.string.campaign_detail_button));

                binding.title.setTextSize(14f);

                binding.title.setBackground(context.getDrawable(R.color.rank_second));

                binding.title.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        Navigator.openPowerGenerationDetail(SDActivityUtils.getActivity(v), campaign.getId());
                    }
                });

                binding.label3.setVisibility(View.GONE);
            }

            // The whole row opens the detail screen for every type; the button keeps its own
            // listener, which takes the taps that land on it.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Navigator.openPowerGenerationDetail(SDActivityUtils.getActivity(v), campaign.getId());
                }
            });
        }
    }
}
