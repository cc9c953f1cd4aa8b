/*
 * Shows a fan ranking list in which each row gets a rank number colored by place, an avatar, a
 * nickname, a level badge, three code counts and a like count. The adapter keeps the list, the
 * user id, the optional like callback and the first-row badge flag, and hands them to
 * RankViewHolder.bind for each row. Taps on the like icon vibrate and forward the row's Rank to
 * the callback. Taps on the avatar open that user's home page, with selfUserId passed along.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.VibrateUtils
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemFlashDetailRankBinding
import com.prinorex.fansjcc.flashcard.bean.Rank
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder

/**
 * 闪卡排行榜 Adapter
 *
 * @param initialData 初始数据
 * @param selfUserId 点击头像跳转主页时传入的 userId
 */
class RankAdapter2(
    initialData: ArrayList<Rank> = ArrayList<Rank>(),
    var selfUserId: Long? = null,
    listener: RankListener? = null
) : RecyclerView.Adapter<RankAdapter2.RankViewHolder?>() {

    interface RankListener

    /**
     * Invoked with the row's Rank, which may be null, when the like icon is tapped. While it is
     * null, taps only vibrate.
     */
    private var onItemClick: ((Rank?) -> Unit)? = null
    private var items: List<Rank?> = initialData
    private var firstBadgeVisible = false

    /** 设置点赞回调 */
    fun setOnItemClickListener(listener: ((Rank?) -> Unit)?) {
        this.onItemClick = listener
    }

    /** 控制第一个 item 的标识是否显示 */
    fun setFirstBadgeVisible(visible: Boolean) {
        // The flag is read at bind time, so rows already on screen keep their badge state until
        // they are bound again.
        this.firstBadgeVisible = visible
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = ItemFlashDetailRankBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        // A position outside the list leaves the holder as it was instead of throwing.
        if (position in 0..<items.size) {
            holder.bind(selfUserId, items.get(position), position, firstBadgeVisible, onItemClick)
        }
    }

    override fun onBindViewHolder(
        holder: RankViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The base implementation ignores payloads and calls the two-argument onBindViewHolder, so
        // any partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RankViewHolder internal constructor(
        val binding: ItemFlashDetailRankBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(selfUserId: Long?,
                 rank: Rank?,
                 position: Int,
                 firstBadgeVisible: Boolean,
                 onItemClick: ((Rank?) -> Unit)?
        ) {
            val binding = this.binding
            
            // Only position 0 can show e, and only when firstBadgeVisible is set.
            if (position == 0 && firstBadgeVisible) {
                binding.e.visibility = View.VISIBLE
            } else {
                binding.e.visibility = View.GONE
            }

            // rankStr is compared as text. "1", "2" and "3" get their own colors, and any other
            // value or a null rank gets T.
            if (rank?.rankStr == "1") {
                binding.k.setTextColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(),
                        R.color.r
                    )
                )
            } else if (rank?.rankStr == "2") {
                binding.k.setTextColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(),
                        R.color.n0
                    )
                )
            } else if (rank?.rankStr == "3") {
                binding.k.setTextColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(),
                        R.color.i
                    )
                )
            } else {
                binding.k.setTextColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(),
                        R.color.T
                    )
                )
            }
            binding.k.setText(rank?.rankStr)

            ImageLoader.loadImage(binding.c, rank?.avatar)

            binding.i.setText(rank?.nickname)
            ViewBinder.bindLevelBadge(
                binding.b,
                rank?.fansLevel
            )

            // Hidden when the count is 0 or null, and the same holds for the two counts below.
            if (0 == rank?.birthdayCodeCount || rank?.birthdayCodeCount == null) {
                binding.f.visibility = View.GONE
            } else {
                binding.f.visibility = View.VISIBLE
                binding.f.setText("生日号 " + rank?.birthdayCodeCount)
            }

            if (0 == rank?.collectionCodeCount || rank?.collectionCodeCount == null) {
                binding.g.visibility = View.GONE
            } else {
                binding.g.visibility = View.VISIBLE
                binding.g.setText("典藏号 " + rank?.collectionCodeCount)
            }

            if (0 == rank?.normalCodeCount || rank?.normalCodeCount == null) {
                binding.j.visibility = View.GONE
            } else {
                binding.j.visibility = View.VISIBLE
                binding.j.setText("普通号 " + rank?.normalCodeCount)
            }

            // Any value of isLiked other than true, including null, shows the unliked icon.
            setLikeIcon(binding.d, rank?.isLiked == true)
            // With no likeCount, the text of h is cleared in this bind.
            if (rank?.likeCount != null) {
                binding.h.setText(formatCount(rank.likeCount!!.toInt()))
            } else {
                binding.h.setText("")
            }

            CommentViewBinder.postExpandTouchArea(binding.d)
            // Click handlers are set again on every bind, so a recycled holder acts on its current
            // rank rather than an earlier one.
            binding.d.setThrottledClick {
                handleLike(rank, onItemClick)
            }

            binding.c.setThrottledClickListener {
                handleAvatarClick(binding, rank, selfUserId)
            }
        }

        private fun handleLike(rank: Rank?, onItemClick: ((Rank?) -> Unit)?) {
            // Vibrates for 100 ms before the callback, even when no callback is set.
            VibrateUtils.vibrate(100)
            onItemClick?.invoke(rank)
        }

        private fun handleAvatarClick(
            binding: ItemFlashDetailRankBinding,
            rank: Rank?,
            selfUserId: Long?
        ) {
            // The user id is passed as a string, or as null when the rank or its userId is null,
            // and selfUserId goes as the fourth argument.
            Navigator.openHomePageDetailTab(
                binding.getRoot().getContext(),
                rank?.userId?.toString(),
                null,
                selfUserId
            )
        }

        /**
         * Integer division truncates, so 12345 gives "1w", 1999 gives "1k", and anything under
         * 1000 is printed as is.
         */
        fun formatCount(count: Int): String {
            if (count >= 10000) {
                return "${count / 10000}w"
            }
            return if (count >= 1000) {
                "${count / 1000}k"
            } else count.toString()
        }

        /**
         * Both cases set an image, so a recycled row never keeps the icon from its previous rank.
         */
        fun setLikeIcon(
            ivLike: ImageView,
            isLiked: Boolean
        ) {
            if (isLiked) {
                ivLike.setImageResource(R.drawable.O2)
            } else {
                ivLike.setImageResource(R.drawable.N2)
            }
        }
    }
}
