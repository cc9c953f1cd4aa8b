/*
 * Lays out the detail list of a charity project, one card per CharityProjectItem, with extra
 * content that depends on the item's status. Each bind first sets the title, the counts and an
 * open-project button. It then adjusts the padding and the divider from the item's position in the
 * list. Finally it switches on statusEnum to show a pending description, a donation date with a
 * nested horizontal CharityPhotoAdapter, or a certificate entry. The certificate link receives the
 * projectId given to the adapter, not one taken from the item.
 */
package com.prinorex.fansjcc.charity2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.model.CharityProjectStatus
import com.prinorex.fansjcc.databinding.ItemCharityDetailBaseBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.charity3.CharityNavigator

class DetailListAdapter(
    private val items: List<CharityProjectItem>,
    private val projectId: Long,
) : RecyclerView.Adapter<DetailListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCharityDetailBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemCharityDetailBaseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CharityProjectItem, position: Int) {
            binding.tvActivityTag.text = item.activityTag.orEmpty()

            // An empty or null title hides the whole title block instead of showing a blank line.
            val title = item.title.orEmpty()
            if (title.isEmpty()) {
                binding.layoutTitle.visibility = View.GONE
            } else {
                binding.layoutTitle.visibility = View.VISIBLE
                binding.tvTitle.text = title
            }

            val context = binding.root.context
            // Null counts are formatted into the resource templates as empty strings.
            binding.tvLoveCount.text = context.getString(R.string.charity_love_count, item.loveCount.orEmpty())
            binding.tvRelayCount.text = context.getString(R.string.charity_relay_count, item.relayCount.orEmpty())
            binding.btnLoveRank.setThrottledClick {
                CharityNavigator.openProjectItem(binding.root.context, item)
            }

            // Start padding is 16dp and end padding is 0. The top is 3dp only for the first card,
            // and the bottom is 16dp only for the last. With three items, index 0 gets top 3 and
            // bottom 0, index 1 gets top 16 and bottom 0, and index 2 gets top 16 and bottom 16. A
            // single item gets top 3 and bottom 16.
            val m16 = SDDisplayHelper.dpToPx(16)
            val m3 = SDDisplayHelper.dpToPx(3)
            val isFirst = position == 0
            val isLast = position == items.lastIndex
            binding.root.setPadding(
                m16,
                if (isFirst) m3 else m16,
                0,
                if (isLast) m16 else 0,
            )

            // A divider separates a card from the next one, so it is hidden for the last card and
            // for a one-item list, and its 16dp top margin is dropped when it is hidden. The cast
            // assumes viewDivider sits inside a ConstraintLayout.
            val showDivider = items.size > 1 && !isLast
            binding.viewDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
            val params = binding.viewDivider.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = if (showDivider) m16 else 0
            binding.viewDivider.layoutParams = params

            // Every branch sets the visibility of all four status views. A recycled holder needs
            // this so that content from a previous item's status does not remain on screen.
            when (item.statusEnum()) {
                CharityProjectStatus.PENDING -> {
                    binding.tvStatusDesc.visibility = View.VISIBLE
                    val statusDesc = item.statusDesc?.trim()?.ifEmpty { null }
                    if (statusDesc != null) {
                        binding.tvStatusDesc.text = statusDesc
                    } else {
                        binding.tvStatusDesc.setText(R.string.charity_status_pending)
                    }
                    binding.tvDonationDate.visibility = View.GONE
                    binding.rvReturnPhotos.visibility = View.GONE
                    binding.layoutCertificate.root.visibility = View.GONE
                }

                CharityProjectStatus.DONATED -> {
                    binding.tvStatusDesc.visibility = View.GONE
                    binding.tvDonationDate.visibility = View.VISIBLE
                    // A missing date still shows the template, with an empty value.
                    val donationDate = item.donationDate.orEmpty()
                    binding.tvDonationDate.text = context.getString(R.string.charity_donation_date, donationDate)

                    val returnPhotos = item.returnPhotoUrls.orEmpty()
                    if (returnPhotos.isEmpty()) {
                        binding.rvReturnPhotos.visibility = View.GONE
                    } else {
                        binding.rvReturnPhotos.visibility = View.VISIBLE
                        // Nested scrolling is disabled so the horizontal strip does not join the
                        // outer list's scrolling. A new layout manager and adapter are attached on
                        // each bind.
                        binding.rvReturnPhotos.isNestedScrollingEnabled = false
                        binding.rvReturnPhotos.layoutManager = LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false,
                        )
                        binding.rvReturnPhotos.adapter = CharityPhotoAdapter(returnPhotos, showSection = false)
                    }
                    binding.layoutCertificate.root.visibility = View.GONE
                }

                CharityProjectStatus.REACHED_NOT_UNLOCKED -> {
                    binding.tvStatusDesc.visibility = View.GONE
                    binding.tvDonationDate.visibility = View.GONE
                    binding.rvReturnPhotos.visibility = View.GONE
                    // With no certificate, this status shows no extra content, because the other
                    // three views are already hidden above.
                    val certificate = item.certificate
                    if (certificate == null) {
                        binding.layoutCertificate.root.visibility = View.GONE
                    } else {
                        binding.layoutCertificate.root.visibility = View.VISIBLE
                        binding.layoutCertificate.root.setThrottledClick {
                            CharityNavigator.openCertificate(binding.root.context, certificate, projectId)
                        }
                    }
                }

                else -> {
                    // Any other status hides all four views.
                    binding.tvStatusDesc.visibility = View.GONE
                    binding.tvDonationDate.visibility = View.GONE
                    binding.rvReturnPhotos.visibility = View.GONE
                    binding.layoutCertificate.root.visibility = View.GONE
                }
            }
        }
    }
}
