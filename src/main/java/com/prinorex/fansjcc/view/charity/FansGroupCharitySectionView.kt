/*
 * A group's charity summary panel. bindSummary fills three count texts and a detail link, then
 * shows one of three blocks by display mode: a horizontal list of pending project cards, a
 * horizontal list of return photos, or a certificate thumbnail. Any null summary, unknown mode or
 * empty data for the chosen mode hides the whole view. The group id and the latest certificate are
 * kept in fields for the certificate click handler.
 */
package com.prinorex.fansjcc.view.charity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.charity2.CharityCardAdapter
import com.prinorex.fansjcc.charity2.CharityPhotoAdapter
import com.prinorex.fansjcc.charity3.CharityNavigator
import com.prinorex.fansjcc.data.model.CharityCertificate
import com.prinorex.fansjcc.data.model.CharitySectionDisplayMode
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.databinding.ViewFansGroupCharitySectionBinding
import com.prinorex.fansjcc.image.setThrottledClick

class FansGroupCharitySectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewFansGroupCharitySectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Updated on every bindSummary call, even when the section ends up hidden, so the certificate
     * click uses the most recent group.
     */
    private var groupId: Long = 0L
    private var latestCertificate: CharityCertificate? = null

    fun bindSummary(summary: CharitySectionSummary?, groupId: Long) {
        this.groupId = groupId
        // A hidden section returns early and leaves the old texts and lists as they were.
        if (summary == null || !summary.shouldShowSection()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Missing counts are shown as 0.
        binding.secondText.text = context.getString(R.string.O0, summary.participatedCount ?: 0)
        binding.thirdText.text = context.getString(R.string.P0, summary.pendingCount ?: 0)
        binding.firstText.text = context.getString(R.string.L0, summary.donatedCount ?: 0)
        binding.fourthText.setThrottledClick {
            CharityNavigator.openProjectDetail(context, groupId)
        }
        bindModeFor(summary)
    }

    private fun bindModeFor(summary: CharitySectionSummary) {
        // All three blocks are hidden first, so rebinding in another mode leaves at most one
        // visible; a branch may still hide the whole view set visible above.
        binding.secondList.visibility = GONE
        binding.firstList.visibility = GONE
        binding.certificateThumb.root.visibility = GONE

        when (summary.displayModeEnum()) {
            CharitySectionDisplayMode.PENDING_CARDS -> bindPendingCards(summary)
            CharitySectionDisplayMode.RETURN_PHOTOS -> bindReturnPhotos(summary)
            CharitySectionDisplayMode.CERTIFICATE_THUMB -> bindCertificate(summary)
            else -> {
                visibility = GONE
            }
        }
    }

    private fun bindCertificate(summary: CharitySectionSummary) {
        // Stored in a field that the click handler reads at tap time, so a tap opens the
        // certificate from the latest bind.
        latestCertificate = summary.latestCertificate
        if (latestCertificate == null) {
            visibility = GONE
            return
        }

        binding.certificateThumb.root.visibility = VISIBLE
        binding.certificateThumb.root.setThrottledClick {
            CharityNavigator.openCertificate(context, latestCertificate, groupId)
        }
    }

    private fun bindPendingCards(summary: CharitySectionSummary) {
        // At most three cards are shown; with five pending projects, only the first three appear.
        val cards = summary.pendingProjects.orEmpty().take(3)
        if (cards.isEmpty()) {
            visibility = GONE
            return
        }

        binding.firstList.visibility = VISIBLE
        // A new layout manager and adapter are created on each bind.
        binding.firstList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.firstList.adapter = CharityCardAdapter(cards)
    }

    private fun bindReturnPhotos(summary: CharitySectionSummary) {
        // All photo URLs are passed on, with no limit on their count.
        val photos = summary.latestReturnPhotoUrls.orEmpty()
        if (photos.isEmpty()) {
            visibility = GONE
            return
        }

        binding.secondList.visibility = VISIBLE
        binding.secondList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.secondList.adapter = CharityPhotoAdapter(
            photoUrls = photos,
            showSection = true
        )
    }
}
