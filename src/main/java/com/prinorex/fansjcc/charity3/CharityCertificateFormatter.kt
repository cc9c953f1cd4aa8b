/*
 * Builds the styled text of a charity certificate card and writes it into the card's binding. A
 * salutation and a body are filled from string resources: the user wording is used when the user
 * name is non-blank, and the fan-group wording otherwise. Every occurrence of an inserted value is
 * then colored and bolded. bindCertificate joins the two parts with a sized blank line, while
 * shrinkBlankLines narrows blank lines inside the body.
 */
package com.prinorex.fansjcc.charity3

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.model.CharityCertificate
import com.prinorex.fansjcc.databinding.IncludeCharityCertificateCardBinding

internal object CharityCertificateFormatter {

    /**
     * Salutation and body stay apart so bindCertificate can put the sized break between them. Both
     * carry their highlight spans.
     */
    data class ContentParts(
        val salutation: CharSequence,
        val body: CharSequence
    )

    fun bindCertificate(binding: IncludeCharityCertificateCardBinding, certificate: CharityCertificate) {
        val context = binding.root.context
        val contentParts = buildContentParts(context, certificate)
        /**
         * Hides the secondary block on every bind, and nothing in this formatter makes it visible
         * again.
         */
        binding.secondaryContent.visibility = View.GONE
        /**
         * append copies the spans of each Spanned part, so the highlights and blank-line sizes
         * survive the join.
         */
        binding.tvContent.text = SpannableStringBuilder()
            .append(contentParts.salutation)
            .also { appendSizedBreak(it, 12) }
            .append(contentParts.body)
    }

    private fun buildContentParts(context: Context, certificate: CharityCertificate): ContentParts {
        // A null or blank user name falls to the fan-group wording, even when the fan-group name
        // is null too; an empty name is then formatted in.
        return if (!certificate.userName.isNullOrBlank()) {
            buildUserParts(context, certificate)
        } else {
            buildFanGroupParts(context, certificate)
        }
    }

    private fun buildFanGroupParts(context: Context, certificate: CharityCertificate): ContentParts {
        val fanGroupName = certificate.fanGroupName.orEmpty()
        val activityName = certificate.activityName.orEmpty()
        // A missing love count shows as 0. Here it goes to the format as an Int, while
        // buildUserParts passes it as a String.
        val loveCount = certificate.totalLoveCount ?: 0
        val salutation = context.getString(R.string.charity_certificate_group_salutation, fanGroupName)
        val body = context.getString(R.string.charity_certificate_group_body, activityName, loveCount)
        val highlightColor = ContextCompat.getColor(context, R.color.charity_certificate_highlight)

        return ContentParts(
            salutation = SpannableStringBuilder(salutation).apply {
                highlightMatches(salutation, fanGroupName, this, highlightColor)
            },
            body = SpannableStringBuilder(body).apply {
                highlightMatches(body, fanGroupName, this, highlightColor)
                highlightMatches(body, activityName, this, highlightColor)
                // The count is marked wherever its digits appear, e.g. a count of 15 also marks
                // the 15 inside an activity name such as "Team 15".
                highlightMatches(body, loveCount.toString(), this, highlightColor)
                // Runs after highlighting and only adds spans, so the offsets taken from body
                // still fit.
                shrinkBlankLines(this)
            }
        )
    }

    private fun buildUserParts(context: Context, certificate: CharityCertificate): ContentParts {
        val userName = certificate.userName.orEmpty()
        val activityName = certificate.activityName.orEmpty()
        val loveCount = (certificate.totalLoveCount ?: 0).toString()
        val salutation = context.getString(R.string.charity_certificate_user_salutation, userName)
        val body = context.getString(R.string.charity_certificate_user_body, activityName, loveCount)
        val highlightColor = ContextCompat.getColor(context, R.color.charity_certificate_highlight)

        return ContentParts(
            salutation = SpannableStringBuilder(salutation).apply {
                highlightMatches(salutation, userName, this, highlightColor)
            },
            body = SpannableStringBuilder(body).apply {
                highlightMatches(body, activityName, this, highlightColor)
                highlightMatches(body, loveCount, this, highlightColor)
                shrinkBlankLines(this)
            }
        )
    }

    private fun highlightMatches(
        source: String,
        keyword: String,
        builder: SpannableStringBuilder,
        color: Int
    ) {
        // An empty keyword makes indexOf return the same start forever with a zero-length match,
        // so the method returns at once.
        if (keyword.isEmpty()) {
            return
        }
        // Offsets come from source but spans go on builder. This holds only because builder was
        // created from that exact string and has not been edited.
        var start = source.indexOf(keyword)
        while (start >= 0) {
            builder.setSpan(
                ForegroundColorSpan(color),
                start,
                start + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search resumes after each match, so matches never overlap: "aa" in "aaa" is
            // marked once, at 0..2.
            start = source.indexOf(keyword, start + keyword.length)
        }
    }

    private fun appendSizedBreak(builder: SpannableStringBuilder, textSizeSp: Int) {
        // The first newline ends the salutation line. Only the second, which forms the empty line,
        // gets the size span in dip. After a 7-character salutation, the span covers 8..9.
        builder.append('\n')
        val start = builder.length
        builder.append('\n')
        builder.setSpan(
            AbsoluteSizeSpan(textSizeSp, true),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun shrinkBlankLines(builder: SpannableStringBuilder) {
        var index = 0
        // Stopping one short of the end keeps index + 1 valid. An empty builder gives a bound of
        // -1 and skips the loop.
        while (index < builder.length - 1) {
            // Shrinks the second newline of a pair to 5dp and skips both. In "a\n\n\nb" only index
            // 2 is shrunk, and index 3 keeps its normal size.
            if (builder[index] == '\n' && builder[index + 1] == '\n') {
                val start = index + 1
                val end = start + 1
                builder.setSpan(
                    AbsoluteSizeSpan(5, true),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += 2
            } else {
                index++
            }
        }
    }

}
