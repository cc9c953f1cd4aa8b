/*
 * Shows a country dial-code list with a letter side index and returns the chosen dial code to the
 * caller. buildIntent serialises the groups to JSON. initView parses them back, asks
 * CountryIndexBuilder for a flat row list plus a letter-to-position map, and fills the
 * RecyclerView and the side index. Touching the index scrolls the list and shows a letter bubble,
 * and scrolling the list moves the highlight back. Both paths write the shared currentLetter, and
 * refreshLetterColors redraws the highlight from it.
 */
package com.prinorex.fansjcc.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.SmsPhoneCodeAdapter
import com.prinorex.fansjcc.countrypicker.CountryIndexBuilder
import com.prinorex.fansjcc.countrypicker.SmsPhoneCodeItem
import com.prinorex.fansjcc.data.response.SmsPhoneCoderCountry
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse
import com.prinorex.fansjcc.databinding.ActivitySmsPhoneCodePickBinding

class SmsPhoneCodePickActivity : BaseActivity<ActivitySmsPhoneCodePickBinding>() {

    companion object {
        private const val EXTRA_GROUPS_JSON = "extra_groups_json"
        const val EXTRA_DIAL_CODE = "extra_dial_code"
        /**
         * Built once so Gson can rebuild the generic List element type, which erasure would
         * otherwise lose.
         */
        private val groupsType = object : TypeToken<List<SmsPhoneCoderResponse>>() {}.type

        @JvmStatic
        fun buildIntent(
            context: Context,
            groups: List<SmsPhoneCoderResponse>,
        ): Intent {
            return Intent(context, SmsPhoneCodePickActivity::class.java).apply {
                putExtra(EXTRA_GROUPS_JSON, Gson().toJson(groups))
            }
        }
    }

    /**
     * Flat list mixing letter headers and country rows, and it is the same list handed to the
     * adapter. Its indexes therefore match adapter positions.
     */
    private var items: List<SmsPhoneCodeItem> = emptyList()
    /**
     * Adapter position of each letter's header row, which scrollToLetter uses.
     */
    private var letterPositions: Map<String, Int> = emptyMap()
    private var letters: List<String> = emptyList()
    private lateinit var adapter: SmsPhoneCodeAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * One entry per index row, in the same top-to-bottom order as letters. Both the hit-testing
     * and the highlight code depend on that order.
     */
    private val letterEntries = mutableListOf<LetterIndexEntry>()
    private var currentLetter: String? = null

    override fun isLightStatusBar(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or malformed extra becomes an empty list, which gives an empty list view and a
        // hidden side index.
        val groups = parseGroupsFromIntent().orEmpty()

        CountryIndexBuilder.buildIndex(groups).let { index ->
            items = index.items
            letterPositions = index.letterPositions
            letters = index.letters
        }

        layoutManager = LinearLayoutManager(this)
        adapter = SmsPhoneCodeAdapter { item -> finishWithDialCode(item.country) }
        binding.rvPhoneCode.layoutManager = layoutManager
        binding.rvPhoneCode.adapter = adapter
        binding.rvPhoneCode.itemAnimator = null
        adapter.replaceItems(items)
        // Must run after letters is assigned above, because it builds one row per letter.
        buildLetterIndex()

        binding.rvPhoneCode.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateCurrentLetterFromScroll()
            }
        })
    }

    private fun parseGroupsFromIntent(): List<SmsPhoneCoderResponse>? {
        val jsonText = intent.getStringExtra(EXTRA_GROUPS_JSON) ?: return null
        return try {
            Gson().fromJson<List<SmsPhoneCoderResponse>>(jsonText, groupsType)
        } catch (_: Exception) {
            null
        }
    }

    private fun buildLetterIndex() {
        // Clearing first means a repeated call rebuilds the rows instead of appending duplicates.
        binding.titleLayout.removeAllViews()
        letterEntries.clear()
        if (letters.isEmpty()) {
            binding.titleLayout.visibility = View.GONE
            return
        }
        binding.titleLayout.visibility = View.VISIBLE
        binding.titleLayout.isClickable = true
        // The container consumes every touch and ignores handleLetterTouch's result. The row views
        // are made non-clickable below so they never take the gesture.
        binding.titleLayout.setOnTouchListener { _, event ->
            handleLetterTouch(event)
            true
        }

        val inflater = layoutInflater
        letters.forEach { letter ->
            val letterView = inflater.inflate(
                R.layout.adapter_sms_phone_code_letter,
                binding.titleLayout,
                false
            )
            val textView = letterView.findViewById<TextView>(R.id.tv_letter)
            val selectedBg = letterView.findViewById<View>(R.id.view_selected_bg)
            textView.text = letter
            letterEntries += LetterIndexEntry(letter, letterView, textView, selectedBg)

            // Fixed 16dp rows; findLetterAt hit-tests against their laid-out top and bottom.
            val height = (SDDisplayHelper.dpToPx(16))
            letterView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            letterView.isClickable = false
            letterView.isFocusable = false
            textView.isClickable = false
            binding.titleLayout.addView(letterView)
        }
        // The first letter is highlighted before any scroll callback has fired.
        currentLetter = letters.firstOrNull()
        refreshLetterColors()
    }

    private fun handleLetterTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Both DOWN and MOVE select, so dragging along the index scrolls continuously. A
                // touch outside the index width yields null and is ignored.
                val letter = findLetterAt(event) ?: return true
                selectLetter(letter, true)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                hideLetterBubble()
                return true
            }
        }
        return false
    }

    private fun findLetterAt(event: MotionEvent): String? {
        val container = binding.titleLayout
        // Before layout the height is 0 and there is nothing to hit-test.
        if (letterEntries.isEmpty() || container.height <= 0) return null

        val y = event.y
        val x = event.x
        if (x < 0f || x > container.width) return null

        letterEntries.forEach { entry ->
            if (y in entry.root.top.toFloat()..entry.root.bottom.toFloat()) {
                return entry.letter
            }
        }

        // Touch fell between entries: map the y position proportionally onto the list.
        val index = ((y / container.height) * letterEntries.size)
            .toInt()
            .coerceIn(0, letterEntries.size - 1)
        // For example, y = 150 in a 300px index with 10 entries gives index 5. A y below the
        // bottom is clamped to 9.
        return letterEntries[index].letter
    }

    private fun selectLetter(letter: String, showBubble: Boolean) {
        // The list scrolls only when the letter changes, so repeated MOVE events within one row do
        // not re-scroll. The bubble is still refreshed each time.
        if (currentLetter != letter) {
            currentLetter = letter
            refreshLetterColors()
            scrollToLetter(letter)
        }
        if (showBubble) {
            showLetterBubble(letter)
        }
    }

    private fun scrollToLetter(letter: String) {
        val position = letterPositions[letter] ?: return
        // Offset 0 puts the letter's header at the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private fun showLetterBubble(letter: String) {
        binding.searchText.text = letter
        val bubble = binding.searchLayout
        // Null when the letter has no row, in which case the bubble is placed at top 0.
        val targetEntry = letterEntries.firstOrNull { it.letter == letter }
        bubble.bringToFront()
        bubble.visibility = View.VISIBLE
        // A height of 0 means the bubble has not been measured after being GONE. Posting defers
        // positioning until after the next layout pass.
        if (bubble.height > 0) {
            positionLetterBubble(bubble, targetEntry, binding.titleLayout, binding.fl)
        } else {
            bubble.post {
                positionLetterBubble(bubble, targetEntry, binding.titleLayout, binding.fl)
            }
        }
    }

    // Vertically centres the bubble on the entry's row, kept inside the container.
    private fun positionLetterBubble(
        bubble: FrameLayout,
        entry: LetterIndexEntry?,
        letterIndex: LinearLayout,
        container: FrameLayout,
    ) {
        // The posted call can run after ACTION_UP has already hidden the bubble, so it does
        // nothing then.
        if (bubble.visibility != View.VISIBLE) return
        // The 48dp fallback is used only while the bubble is still unmeasured.
        val bubbleHeight = bubble.height.takeIf { it > 0 } ?: SDDisplayHelper.dpToPx(48)
        var top = 0
        if (entry != null && letterIndex.height > 0) {
            // With index top 100, row top 40, row height 16 and bubble height 48: 100 + 40 + 8 -
            // 24 = 124. That value is then clamped to between 0 and the container height minus 48.
            top = (letterIndex.top + entry.root.top + entry.root.height / 2f - bubbleHeight / 2f)
                .toInt()
                .coerceIn(0, (container.height - bubbleHeight).coerceAtLeast(0))
        }
        // Reuses the bubble's existing FrameLayout params when present; otherwise it builds
        // wrap-content params.
        val params = bubble.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        params.gravity = Gravity.TOP or Gravity.END
        params.topMargin = top
        params.marginEnd = SDDisplayHelper.dpToPx(28)
        bubble.layoutParams = params
        bubble.translationY = 0f
    }

    private fun hideLetterBubble() {
        binding.searchLayout.visibility = View.GONE
    }

    // Walks back from the first visible row to the nearest letter header.
    private fun updateCurrentLetterFromScroll() {
        var position = layoutManager.findFirstVisibleItemPosition()
        // NO_POSITION is returned when nothing is visible, such as with an empty list.
        if (position == RecyclerView.NO_POSITION) return

        // If no header precedes the position, the loop ends and leaves currentLetter unchanged.
        while (position >= 0) {
            val letterItem = items.getOrNull(position) as? SmsPhoneCodeItem.LetterItem
            if (letterItem != null) {
                if (currentLetter != letterItem.letter) {
                    currentLetter = letterItem.letter
                    refreshLetterColors()
                }
                return
            }
            position--
        }
    }

    private fun refreshLetterColors() {
        val selectedLetter = currentLetter
        letterEntries.forEach { entry ->
            val isSelected = entry.letter == selectedLetter
            // Views are touched only when their state differs, which avoids redundant redraws on
            // every scroll callback.
            if ((entry.selectedBg.visibility == View.VISIBLE) != isSelected) {
                entry.selectedBg.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            val color = getColor(if (isSelected) R.color.letter_index_selected else R.color.letter_index_normal)
            if (entry.label.currentTextColor != color) {
                entry.label.setTextColor(color)
            }
        }
    }

    /**
     * Keeps the views of one index row together, so highlight updates need no repeated
     * findViewById.
     */
    private data class LetterIndexEntry(
        val letter: String,
        val root: View,
        val label: TextView,
        val selectedBg: View,
    )

    private fun finishWithDialCode(country: SmsPhoneCoderCountry) {
        /**
         * A null or blank dial code returns early, leaving the picker open with no result set.
         */
        val dialCode = country.dialCode?.takeIf { it.isNotBlank() } ?: return
        /**
         * The code is returned under EXTRA_DIAL_CODE, the companion's public key, for the caller
         * to read.
         */
        setResult(RESULT_OK, Intent().putExtra(EXTRA_DIAL_CODE, dialCode))
        finish()
    }
}
