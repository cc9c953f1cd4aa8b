/*
 * Converts mention markup, inline <at uid="…" name="…"/> tags, into display text where each tag
 * becomes "@name", either as a plain string or as a SpannableStringBuilder carrying MentionSpan
 * ranges, and toMarkupText turns an edited Spannable back into tags. On the editing side, an
 * unconfirmed mention word is an @ or full-width ＠ with no MentionSpan or MentionMarker on it,
 * followed by non-whitespace up to the cursor. The TextWatcher and the cursor helpers detect such
 * words, swap them for spans, drop spans whose text stops matching, and report trigger state to a
 * callback. All per-field state lives in the Editable's spans; the object itself holds only the
 * regex and the limit.
 */
package com.prinorex.fansjcc.mention

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import com.prinorex.fansjcc.data.response.MentionUser

/**
 * EditText 输入框 @昵称 辅助类。
 */
object MentionHelper {

    /**
     * Group 1 must be digits and group 2 runs up to the next double quote, so a name containing a
     * quote cannot match; this is why buildMentionMarkup removes quotes. Example: <at uid="42"
     * name="Ann"/> yields "42" and "Ann".
     */
    private val MENTION_PATTERN =
        Regex("""<at\s+uid="(\d+)"\s+name="([^"]*)"\s*/>""")

    /**
     * Both limit checks compare with >=, so reaching 50 already counts as exceeding.
     */
    private const val MAX_MENTIONS = 50

    // ========== 文本解析 ==========

    /** 解析 XML 文本，去标记为 @昵称，返回 (纯文本, 提及用户列表) */
    fun parseMentions(text: String?): Pair<String, List<MentionUser>> {
        if (text.isNullOrEmpty()) return "" to emptyList()

        // Keyed by uid, so repeats collapse and the first-seen order is kept; putIfAbsent keeps
        // the first name seen for that uid.
        val mentions = linkedMapOf<Long, MentionUser>()
        val sb = StringBuilder()
        var lastEnd = 0

        // Copies the gap before each tag, then writes "@name" in its place. Example: hi <at
        // uid="7" name="Bo"/>! becomes "hi @Bo!" with one user (7, "Bo").
        MENTION_PATTERN.findAll(text).forEach { match ->
            sb.append(text, lastEnd, match.range.first)

            // A uid that overflows Long, or is zero, becomes 0 and is left out of the list, but
            // its "@name" still appears in the text.
            val uid = match.groupValues[1].toLongOrNull() ?: 0L
            val name = match.groupValues[2]
            if (uid > 0) {
                mentions.putIfAbsent(uid, MentionUser(uid, name))
            }
            sb.append('@').append(name)

            // range.last is inclusive, so +1 gives the exclusive end of the tag.
            lastEnd = match.range.last + 1
        }

        if (lastEnd < text.length) {
            sb.append(text, lastEnd, text.length)
        }

        return sb.toString() to mentions.values.toList()
    }

    fun stripMentionMarkup(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        // Text without tags is returned unchanged, which skips the parse.
        if (!MENTION_PATTERN.containsMatchIn(text)) return text
        return parseMentions(text).first
    }

    fun toMentionSpannable(text: String?, @ColorInt mentionColor: Int): SpannableStringBuilder {
        return buildMentionSpannable(text, mentionColor)
    }

    fun buildMentionSpannable(
        text: String?,
        @ColorInt mentionColor: Int,
        fallback: String? = null
    ): SpannableStringBuilder {
        // Text without tags comes back as an unstyled builder.
        val source = preferMentionText(text, fallback)
        if (source.isEmpty()) return SpannableStringBuilder()
        if (!MENTION_PATTERN.containsMatchIn(source)) return SpannableStringBuilder(source)

        val sb = SpannableStringBuilder()
        var lastEnd = 0

        MENTION_PATTERN.findAll(source).forEach { match ->
            if (match.range.first > lastEnd) {
                sb.append(source, lastEnd, match.range.first)
            }

            val uid = match.groupValues[1].toLongOrNull() ?: 0L
            val name = match.groupValues[2]
            val mentionText = "@$name"
            val start = sb.length
            sb.append(mentionText)
            // Only positive uids get a span, and these display spans are created with enabled =
            // false.
            if (uid > 0) {
                sb.setSpan(
                    MentionSpan(userId = uid, nickname = name, color = mentionColor, enabled = false),
                    start,
                    start + mentionText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            lastEnd = match.range.last + 1
        }

        if (lastEnd < source.length) {
            sb.append(source, lastEnd, source.length)
        }

        return sb
    }

    /**
     * Priority is primary with tags, then fallback with tags, then non-empty primary, else
     * fallback, which may be empty. Example: primary "hello" and a fallback containing a tag
     * returns the fallback.
     */
    fun preferMentionText(primary: String?, fallback: String?): String {
        val main = primary ?: ""
        val extra = fallback ?: ""
        val mainHasMention = main.isNotEmpty() && MENTION_PATTERN.containsMatchIn(main)
        val extraHasMention = extra.isNotEmpty() && MENTION_PATTERN.containsMatchIn(extra)
        return when {
            mainHasMention -> main
            extraHasMention -> extra
            main.isNotEmpty() -> main
            else -> extra
        }
    }

    /**
     * Counts raw matches, including duplicates and uid 0, unlike extractMentionUserIds, which
     * dedupes and drops non-positive uids.
     */
    fun countMentions(text: String?): Int {
        if (text.isNullOrEmpty()) return 0
        return MENTION_PATTERN.findAll(text).count()
    }

    fun extractMentionUserIds(text: String?): List<Long> {
        return parseMentions(text).second.map { it.userId }
    }

    fun countMentionSpans(text: CharSequence?): Int {
        // Plain strings carry no spans, so anything that is not a Spannable counts as zero.
        val spannable = text as? Spannable ?: return 0
        if (spannable.isEmpty()) return 0
        return spannable.getSpans(0, spannable.length, MentionSpan::class.java).size
    }

    fun exceedsMentionLimit(editText: EditText): Boolean {
        // Serializes the field first, so MentionSpans are counted as tags; tags typed literally by
        // the user count too.
        return countMentions(getMarkupText(editText)) >= MAX_MENTIONS
    }

    fun exceedsSpanLimit(text: CharSequence?): Boolean {
        return countMentionSpans(text) >= MAX_MENTIONS
    }

    /**
     * Removes the MentionMarker from the @ of the word around the cursor, so that word is again
     * seen as an unconfirmed mention; returns true only when markers were removed.
     */
    fun clearMentionAtCursor(editText: EditText): Boolean {
        val editable = editText.text ?: return false
        if (editable.isEmpty()) return false

        val cursor = editText.selectionStart.coerceIn(0, editable.length)
        // When the cursor sits directly on an @, the scan starts one past it so that @ is
        // included.
        val searchStart = if (cursor < editable.length && isMentionChar(editable[cursor])) {
            cursor + 1
        } else {
            cursor
        }
        if (searchStart <= 0) return false

        // Scanning backward, whitespace met before any @ ends the search with false.
        for (i in searchStart - 1 downTo 0) {
            val c = editable[i]
            if (isMentionChar(c)) {
                val spans = editable.getSpans(i, i + 1, MentionSpan::class.java)
                // The @ of a confirmed mention is left alone.
                if (spans.isNotEmpty()) return false

                val markers = editable.getSpans(i, i + 1, MentionMarker::class.java)
                if (markers.isEmpty()) return false

                // end becomes the first whitespace after the @, or the text length.
                var end = i + 1
                while (end < editable.length && !isBoundary(editable[end])) {
                    end++
                }

                val selection = editText.selectionStart.coerceIn(0, editable.length)
                // Both ends are inclusive, so a cursor just after the word's last character still
                // counts as inside.
                if (selection in i..end) {
                    markers.forEach { editable.removeSpan(it) }
                    return true
                }
                return false
            }
            if (isBoundary(c)) return false
        }
        return false
    }

    // ========== 文本标记转换 ==========

    fun buildMentionMarkup(userId: Long, nickname: String): String {
        // Only double quotes are altered, which keeps the tag matchable by MENTION_PATTERN.
        // Example: userId 5 and nickname A"B give <at uid="5" name="AB"/>.
        return "<at uid=\"$userId\" name=\"${nickname.replace("\"", "")}\"/>"
    }

    fun getMarkupText(editText: EditText): String {
        val editable = editText.text ?: return ""
        return toMarkupText(editable)
    }

    fun toMarkupText(spannable: Spannable): String {
        val spans = spannable.getSpans(0, spannable.length, MentionSpan::class.java)
            .sortedBy { spannable.getSpanStart(it) }
        if (spans.isEmpty()) return spannable.toString()

        val sb = StringBuilder()
        var cursor = 0

        spans.forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            if (start < cursor) return@forEach

            if (start > cursor) {
                sb.append(spannable.subSequence(cursor, start))
            }
            sb.append(buildMentionMarkup(span.userId, span.nickname))
            cursor = end
        }

        if (cursor < spannable.length) {
            sb.append(spannable.subSequence(cursor, spannable.length))
        }
        return sb.toString()
    }

    fun getMentionedUserIds(editText: EditText): Set<Long> {
        val editable = editText.text ?: return emptySet()
        // The linked set keeps text order and lists a user mentioned twice only once.
        return editable.getSpans(0, editable.length, MentionSpan::class.java)
            .sortedBy { editable.getSpanStart(it) }
            .mapTo(linkedSetOf()) { it.userId }
    }

    // ========== EditText 增强 ==========

    fun addMentionWatcher(editText: EditText, onMentionTriggerChanged: (Boolean, Boolean) -> Unit): TextWatcher {
        // The callback receives (cursor is in an unconfirmed mention word, keep the trigger
        // active). beforeTextChanged records the edit and any MentionSpan ending where it starts,
        // onTextChanged notes whether the inserted text holds an @, and afterTextChanged acts on
        // both and resets them. The watcher is attached here and returned to the caller.
        var watcher: TextWatcher? = null

        watcher = object : TextWatcher {
            private var isDeleting = false
            private var changeStart = -1
            private var newLength = 0
            // The span whose end equals the edit start, meaning the new text is typed directly
            // after that mention.
            private var mentionAtStart: MentionSpan? = null
            private var mentionEnd = -1

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mentionEnd = -1
                // Any edit that removes more characters than it adds counts as a deletion,
                // including a shrinking replacement.
                isDeleting = count > after
                changeStart = start
                newLength = after
                mentionAtStart = null

                // Only insertions matter here; if several spans end at start, the last one found
                // is kept.
                if (s !is Spannable || after <= 0) return
                s.getSpans(0, s.length, MentionSpan::class.java).forEach { mention ->
                    if (s.getSpanEnd(mention) == start) {
                        mentionAtStart = mention
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || count <= 0) return

                val end = (start + count).coerceAtMost(s.length)
                for (i in start until end) {
                    if (isMentionChar(s[i])) {
                        // Records the end of inserted text containing an @, so afterTextChanged
                        // can test whether that spot forms a mention word.
                        mentionEnd = end
                        break
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val editable = s ?: return
                // count is the inserted length, so the check looks at the characters just typed
                // after the remembered mention.
                val textDeletedOnly = handleMentionDeletion(
                    editable = editable,
                    start = changeStart,
                    count = newLength,
                    mention = mentionAtStart
                )
                mentionAtStart = null

                val invalidRemoved = removeInvalidMentions(editable)
                // true only when neither step removed a span.
                val outsideOfMention = !textDeletedOnly && !invalidRemoved

                val deletedMentionChar = if (isDeleting) {
                    // After a deletion, a marked @ around the cursor becomes an unconfirmed
                    // mention again.
                    clearMentionAtCursor(editText)
                } else {
                    false
                }
                isDeleting = false

                // A selection of -1 is clamped to 0 before the lookup.
                val selectionStart = editText.selectionStart.coerceAtLeast(0)
                val shouldKeepTriggering = mentionEnd >= 0
                // Checks both the cursor and the end of any just-typed @ text.
                val isMentionCursor = isMentionAt(editable, selectionStart) ||
                    (mentionEnd >= 0 && isMentionAt(editable, mentionEnd))

                mentionEnd = -1
                // Example: typing "@" after a space sets mentionEnd, and findMentionRangeAt finds
                // the word, so the callback gets (true, true).
                onMentionTriggerChanged(
                    isMentionCursor,
                    (shouldKeepTriggering && isMentionCursor) ||
                        (deletedMentionChar && isMentionCursor) ||
                        (!outsideOfMention && isMentionCursor)
                )
            }
        }

        editText.addTextChangedListener(watcher)
        return watcher
    }

    private fun handleMentionDeletion(
        editable: Editable,
        start: Int,
        count: Int,
        mention: MentionSpan?
    ): Boolean {
        // Rejects an unset or out-of-range region before reading the inserted characters.
        if (mention == null || count <= 0 || start < 0 || start + count > editable.length) return false
        val deleted = editable.subSequence(start, start + count).toString()
        if (deleted.isEmpty()) return false
        // Typing another @ right after a mention keeps the span.
        if (deleted.any { isMentionChar(it) }) return false
        if (deleted.any { !isBoundary(it) }) {
            val mentionStart = editable.getSpanStart(mention)
            val mentionEnd = editable.getSpanEnd(mention)
            // The span must still end exactly where the insertion began; exclusive spans do not
            // grow over typed text, so this holds right after such an edit.
            if (mentionStart >= 0 && mentionEnd == start) {
                editable.removeSpan(mention)
                val markers = editable.getSpans(mentionStart, mentionEnd.coerceAtLeast(mentionStart), MentionMarker::class.java)
                markers.forEach { editable.removeSpan(it) }
                return true
            }
        }
        return false
    }

    fun removeInvalidMentions(editable: Editable): Boolean {
        var removed = false
        editable.getSpans(0, editable.length, MentionSpan::class.java)
            .forEach { span ->
                val start = editable.getSpanStart(span)
                val end = editable.getSpanEnd(span)
                if (start < 0 || end <= start) {
                    editable.removeSpan(span)
                    removed = true
                    return@forEach
                }
                val expected = "@${span.nickname}"
                val actual = editable.subSequence(start, end).toString()
                if (actual != expected) {
                    editable.removeSpan(span)
                    val markers = editable.getSpans(start, end, MentionMarker::class.java)
                    markers.forEach { editable.removeSpan(it) }
                    removed = true
                }
            }
        return removed
    }

    fun setMentionText(
        textView: TextView,
        markdown: String?,
        fallbackText: String?,
        mentions: List<MentionUser>?,
        @ColorInt mentionColor: Int,
        onMentionClick: ((Long) -> Unit)?
    ) {
        // resolveMentionText decides which of the two texts is shown and which users are linked.
        val (plainText, resolvedMentions) = resolveMentionText(markdown, fallbackText, mentions)
        if (plainText.isEmpty()) {
            textView.text = plainText
            return
        }

        val builder = SpannableStringBuilder(plainText)
        applyMentionSpans(builder, resolvedMentions, mentionColor, onMentionClick)
        textView.text = builder
        // LinkMovementMethod is what delivers taps to ClickableSpans; a transparent highlight
        // hides the tap flash.
        textView.highlightColor = Color.TRANSPARENT
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTopicAndMentionText(
        textView: TextView,
        markdown: String?,
        fallbackText: String?,
        mentions: List<MentionUser>?,
        @ColorInt topicColor: Int,
        @ColorInt mentionColor: Int,
        onTopicClick: (String) -> Unit,
        onMentionClick: ((Long) -> Unit)?
    ) {
        val (plainText, resolvedMentions) = resolveMentionText(markdown, fallbackText, mentions)
        if (plainText.isEmpty()) {
            textView.text = plainText
            textView.movementMethod = null
            return
        }

        val builder = SpannableStringBuilder(plainText)
        // A topic is # or full-width ＃ followed by a run with no whitespace, # or listed
        // punctuation, plus an optional closing #. Example: "#Kotlin# rocks" links "#Kotlin#" and
        // passes "Kotlin" to onTopicClick.
        val topicPattern = Regex("[#＃]([^\\s#＃，。！？、；：,.!?;:()（）\\[\\]【】{}<>《》\"'“”‘’]+)[#＃]?")
        topicPattern.findAll(plainText).forEach { match ->
            val topic = match.groupValues.getOrNull(1)?.trim().orEmpty()
            if (topic.isEmpty()) return@forEach

            val start = match.range.first
            val end = match.range.last + 1
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTopicClick(topic)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = topicColor
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Mention spans are added after the topic spans, so a range matching both carries both.
        applyMentionSpans(builder, resolvedMentions, mentionColor, onMentionClick)
        textView.text = builder
        textView.highlightColor = Color.TRANSPARENT
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun applyMentionSpans(
        builder: SpannableStringBuilder,
        mentions: List<MentionUser>?,
        @ColorInt mentionColor: Int,
        onMentionClick: ((Long) -> Unit)?
    ) {
        // Each user's display token is searched through the whole text, and every occurrence gets
        // a span; resuming at end avoids overlapping matches of the same token. A user listed
        // twice gets duplicate spans.
        if (mentions.isNullOrEmpty()) return

        mentions.forEach { mentionUser ->
            val token = mentionUser.displayToken()
            var from = 0
            while (from < builder.length) {
                val start = builder.indexOf(token, from)
                if (start < 0) break
                val end = start + token.length
                builder.setSpan(
                    MentionSpan(
                        userId = mentionUser.userId,
                        nickname = mentionUser.nickname,
                        color = mentionColor,
                        enabled = onMentionClick != null,
                        clickListener = onMentionClick
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                from = end
            }
        }
    }

    private fun resolveMentionText(
        markdown: String?,
        fallbackText: String?,
        mentions: List<MentionUser>?
    ): Pair<String, List<MentionUser>?> {
        // Note the order: fallbackText has priority over markdown here. Parsed users are used, and
        // the passed list only when parsing yields none, for example when every uid is 0; text
        // without tags ignores the passed list entirely.
        val source = preferMentionText(fallbackText, markdown)
        return if (MENTION_PATTERN.containsMatchIn(source)) {
            val parsed = parseMentions(source)
            parsed.first to (parsed.second.takeIf { it.isNotEmpty() } ?: mentions)
        } else {
            source to null
        }
    }

    /** 删除指定用户的全部提及及其后紧跟的一个空格 */
    fun removeMentionsByUserId(editText: EditText, userId: Long) {
        val editable = editText.text ?: return
        // Deleting from the last span backward keeps the offsets of the earlier spans valid.
        val targets = editable.getSpans(0, editable.length, MentionSpan::class.java)
            .filter { it.userId == userId }
            .sortedByDescending { editable.getSpanStart(it) }
        if (targets.isEmpty()) return

        targets.forEach { span ->
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            if (start < 0 || end < start) return@forEach

            // One space directly after the mention is deleted with it.
            val deleteEnd = if (end < editable.length && editable[end] == ' ') {
                end + 1
            } else {
                end
            }
            editable.delete(start, deleteEnd)
        }
    }

    fun insertMention(editText: EditText, user: MentionUser, @ColorInt color: Int): Boolean {
        val editable = editText.text ?: return false
        val token = user.displayToken()
        val start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(start)

        val candidateRange = findMentionRangeAt(editable, start)
        val (replaceStart, replaceEnd) = candidateRange ?: (start to end)

        // Checked before the replace, so only spans that already exist count toward the limit.
        val canCreateSpan = !exceedsSpanLimit(editable)
        val insertion = "$token "
        editable.replace(replaceStart, replaceEnd, insertion)

        if (canCreateSpan) {
            val spanEnd = replaceStart + token.length
            // Clears MentionSpans overlapping the new token range so it ends up with exactly one.
            editable.getSpans(replaceStart, spanEnd, MentionSpan::class.java).forEach {
                editable.removeSpan(it)
            }
            editable.setSpan(
                MentionSpan(userId = user.userId, nickname = user.nickname, color = color, enabled = false),
                replaceStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Places the cursor after the trailing space.
        val newCursor = (replaceStart + insertion.length).coerceAtMost(editable.length)
        editText.setSelection(newCursor)
        return canCreateSpan
    }

    /**
     * Puts a single MentionMarker on an unconfirmed @, replacing any existing one;
     * findMentionRangeAt and isMentionStartAt then ignore that @.
     */
    fun markMentionBoundary(editText: EditText, cursorPosition: Int) {
        val editable = editText.text ?: return
        if (cursorPosition !in editable.indices) return
        val c = editable[cursorPosition]
        if (!isMentionChar(c)) return

        editable.getSpans(cursorPosition, cursorPosition + 1, MentionSpan::class.java).let { spans ->
            if (spans.isNotEmpty()) return
        }
        editable.getSpans(cursorPosition, cursorPosition + 1, MentionMarker::class.java).forEach {
            editable.removeSpan(it)
        }
        editable.setSpan(MentionMarker(), cursorPosition, cursorPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun markMentionAtCursor(editText: EditText) {
        val editable = editText.text ?: return
        val cursorPosition = editText.selectionStart
        // The marker goes on the @ of the word at the cursor, found by findMentionRangeAt.
        val mention = findMentionRangeAt(editable, cursorPosition) ?: return
        markMentionBoundary(editText, mention.first)
    }

    /**
     * Shifts an index past an edit that starts strictly before it. Example: index 10 with an edit
     * at 3 that turns 2 characters into 5 gives 13; an edit at the index itself leaves it, and
     * negative indices pass through.
     */
    fun adjustIndexForEdit(index: Int, editStart: Int, oldLength: Int, newLength: Int): Int {
        if (index < 0) return index
        return if (editStart < index) (index + newLength - oldLength).coerceAtLeast(0) else index
    }

    /** 判断光标是否落在以 mentionStart 处 @ 开头、尚未成为提及的输入片段内 */
    fun isSelectionInsideMention(editable: CharSequence, cursor: Int, mentionStart: Int): Boolean {
        // Like findMentionRangeAt, but scans forward from a known @ to the next whitespace; both
        // ends are inclusive.
        if (!isMentionStartAt(editable, mentionStart)) return false
        var end = mentionStart + 1
        while (end < editable.length && !isBoundary(editable[end])) {
            end++
        }
        val position = cursor.coerceIn(0, editable.length)
        return position in mentionStart..end
    }

    fun findMentionSelectionRange(spannable: Spannable, start: Int, end: Int): Pair<Int, Int>? {
        // Only the first span found in the range is checked.
        val span = spannable.getSpans(start, end, MentionSpan::class.java)
            .firstOrNull() ?: return null
        val spanStart = spannable.getSpanStart(span)
        val spanEnd = spannable.getSpanEnd(span)
        if (start != spanStart) return null
        // The selection must cover the span exactly, or the span plus one following space. The
        // result always includes that space when it exists. Example: "@Bo x" with 0..3 selected
        // gives (0, 4).
        val endsBeforeTrailingSpace = end == spanEnd ||
            (end == spanEnd + 1 && spanEnd < spannable.length && spannable[spanEnd] == ' ')
        if (!endsBeforeTrailingSpace) return null
        val extendedEnd = if (spanEnd < spannable.length && spannable[spanEnd] == ' ') {
            spanEnd + 1
        } else {
            spanEnd
        }
        return spanStart to extendedEnd
    }

    fun findMentionRangeBefore(spannable: Spannable, selectionEnd: Int): Pair<Int, Int>? {
        val spanAtPrev = spannable.getSpans(selectionEnd - 1, selectionEnd, MentionSpan::class.java)
            .firstOrNull()
        if (spanAtPrev != null) {
            val start = spannable.getSpanStart(spanAtPrev)
            val end = spannable.getSpanEnd(spanAtPrev)
            // The caret is at the span's end or strictly inside it.
            if (selectionEnd == end || selectionEnd in (start + 1) until end) {
                return start to end
            }
        }

        // A caret one space past a span's end returns the span plus that space. Example: "@Bo |"
        // with the caret at 4 gives (0, 4).
        if (selectionEnd >= 2 && spannable[selectionEnd - 1] == ' ') {
            val spanBeforeSpace = spannable.getSpans(selectionEnd - 2, selectionEnd - 1, MentionSpan::class.java)
                .firstOrNull()
            if (spanBeforeSpace != null) {
                val start = spannable.getSpanStart(spanBeforeSpace)
                val end = spannable.getSpanEnd(spanBeforeSpace)
                if (end == selectionEnd - 1) {
                    return start to selectionEnd
                }
            }
        }

        return null
    }

    fun findMentionRangeAt(editable: CharSequence, cursor: Int): Pair<Int, Int>? {
        if (editable.isEmpty()) return null

        var start = cursor.coerceIn(0, editable.length)
        if (start < editable.length && isMentionChar(editable[start])) {
            start++
        }
        if (start <= 0) return null

        var end = start - 1
        while (end >= 0) {
            val c = editable[end]
            if (isMentionChar(c)) {
                // Span checks apply only to Spannables, so in plain text every @ counts.
                if (editable is Spannable) {
                    if (editable.getSpans(end, end + 1, MentionSpan::class.java).isNotEmpty()) {
                        return null
                    }
                    if (editable.getSpans(end, end + 1, MentionMarker::class.java).isNotEmpty()) {
                        return null
                    }
                }
                return end to start
            }
            if (isBoundary(c)) return null
            end--
        }
        return null
    }

    /**
     * A range selection that matches a mention is deleted. A caret next to one only selects the
     * mention and its space, so that the next delete removes it whole; true means the event was
     * handled.
     */
    fun deleteMentionAtSelection(editText: EditText): Boolean {
        val editable = editText.text ?: return false
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd
        if (selectionStart < 0 || selectionEnd < 0) return false

        if (selectionStart != selectionEnd) {
            val selectionRange = findMentionSelectionRange(editable, selectionStart, selectionEnd) ?: return false
            editable.delete(selectionRange.first, selectionRange.second)
            return true
        }

        if (selectionStart <= 0) return false

        val range = findMentionRangeBefore(editable, selectionStart) ?: return false
        editText.setSelection(range.first, range.second)
        return true
    }

    private fun isBoundary(c: Char): Boolean {
        // Every Unicode whitespace ends a mention word.
        return c.isWhitespace()
    }

    private fun isMentionChar(c: Char): Boolean {
        // Both the ASCII and the full-width at-sign start a mention.
        return c == '@' || c == '＠'
    }

    fun isMentionAt(editable: CharSequence, pos: Int): Boolean {
        return findMentionRangeAt(editable, pos) != null
    }

    /**
     * The single-position form of the rule findMentionRangeAt uses: an in-range @ with no
     * MentionSpan or MentionMarker on it.
     */
    fun isMentionStartAt(editable: CharSequence?, pos: Int): Boolean {
        if (editable == null || pos < 0 || pos >= editable.length) return false
        val c = editable[pos]
        if (!isMentionChar(c)) return false
        if (editable is Spannable) {
            if (editable.getSpans(pos, pos + 1, MentionSpan::class.java).isNotEmpty()) return false
            if (editable.getSpans(pos, pos + 1, MentionMarker::class.java).isNotEmpty()) return false
        }
        return true
    }
}
