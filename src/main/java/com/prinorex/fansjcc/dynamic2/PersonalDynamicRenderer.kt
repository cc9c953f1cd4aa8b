package com.prinorex.fansjcc.dynamic2

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCelebrityDetailVO
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicHighlightVO
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO
import com.prinorex.fansjcc.image.ImageLoader

/**
 * Shared rendering of a [PersonalDynamicVO]: the type icon and label, poster name and avatar,
 * highlighted content, charity text and certificate, fandom tags and the action counts.
 * Used by the dynamic cards and by the dynamic detail header.
 */
object PersonalDynamicRenderer {

    /** Counts of 10000 and more are shown in units of 万 ("1.2w"); null counts as 0. */
    fun formatCount(count: Int?): String {
        val n = count ?: 0
        return if (n < 10000) n.toString() else String.format("%.1fw", n / 10000.0)
    }

    /** The label for a dynamic type code; an unknown code gives "". */
    fun getTypeLabel(context: Context, dynamicType: Int?, isOwn: Boolean): String = when (dynamicType) {
        PersonalDynamicVO.DYNAMIC_TYPE_STARLIGHT -> context.getString(R.string.dynamic_label_starlight)
        PersonalDynamicVO.DYNAMIC_TYPE_ACTOR_HOME -> context.getString(R.string.dynamic_label_actor_home)
        PersonalDynamicVO.DYNAMIC_TYPE_FAN_CLUB -> context.getString(R.string.dynamic_label_fan_club)
        PersonalDynamicVO.DYNAMIC_TYPE_FAN_GROUP -> context.getString(R.string.dynamic_label_fan_group)
        PersonalDynamicVO.DYNAMIC_TYPE_SUPPORT -> context.getString(R.string.dynamic_label_support)
        PersonalDynamicVO.DYNAMIC_TYPE_MALL -> context.getString(R.string.dynamic_label_mall)
        PersonalDynamicVO.DYNAMIC_TYPE_SHORT_DRAMA -> context.getString(R.string.dynamic_label_short_drama)
        PersonalDynamicVO.DYNAMIC_TYPE_POST -> context.getString(R.string.dynamic_label_personal_post)
        PersonalDynamicVO.DYNAMIC_TYPE_CHARITY -> context.getString(R.string.dynamic_label_charity)
        else -> ""
    }

    /** The icon for a dynamic type code; 0 when the type has none. */
    private fun getTypeIcon(dynamicType: Int?): Int = when (dynamicType) {
        PersonalDynamicVO.DYNAMIC_TYPE_STARLIGHT -> R.drawable.ic_dynamic_type_starlight
        PersonalDynamicVO.DYNAMIC_TYPE_ACTOR_HOME -> R.drawable.ic_dynamic_type_actor_home
        PersonalDynamicVO.DYNAMIC_TYPE_FAN_CLUB -> R.drawable.ic_dynamic_type_fan_club
        PersonalDynamicVO.DYNAMIC_TYPE_FAN_GROUP -> R.drawable.ic_dynamic_type_fan_group
        PersonalDynamicVO.DYNAMIC_TYPE_SUPPORT -> R.drawable.ic_dynamic_type_support
        PersonalDynamicVO.DYNAMIC_TYPE_MALL -> R.drawable.ic_dynamic_type_mall
        PersonalDynamicVO.DYNAMIC_TYPE_SHORT_DRAMA -> R.drawable.ic_dynamic_type_short_drama
        PersonalDynamicVO.DYNAMIC_TYPE_CHARITY -> R.drawable.ic_dynamic_type_charity
        else -> 0
    }

    fun bindTypeIcon(iconView: ImageView, container: View, dynamicType: Int?) {
        val res = getTypeIcon(dynamicType)
        if (res == 0) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        iconView.setImageResource(res)
    }

    fun bindAvatar(avatarView: ImageView, container: View, avatarUrl: String?) {
        container.visibility = View.VISIBLE
        ImageLoader.loadCircleImage(avatarView, avatarUrl)
    }

    fun getUsernameOrDefault(vo: PersonalDynamicVO, defaultName: String?): String =
        vo.username?.takeIf { it.isNotBlank() } ?: defaultName.orEmpty()

    fun getAvatarOrDefault(vo: PersonalDynamicVO, defaultAvatar: String?): String? =
        vo.userAvatar?.takeIf { it.isNotBlank() } ?: defaultAvatar

    fun applyBoldStyle(textView: TextView) {
        textView.typeface = Typeface.DEFAULT_BOLD
    }

    fun applyPlainStyle(textView: TextView) {
        textView.typeface = Typeface.DEFAULT
    }

    fun applyHighlightTitleStyle(textView: TextView) {
        textView.typeface = Typeface.DEFAULT_BOLD
    }

    /** A post's own title, or null when it has none. */
    fun getCustomTitle(context: Context, vo: PersonalDynamicVO, isOwn: Boolean): String? =
        vo.title?.takeIf { it.isNotBlank() }

    /** The title, else the content, else the type label. */
    fun getDisplayText(context: Context, vo: PersonalDynamicVO, isOwn: Boolean): String =
        getCustomTitle(context, vo, isOwn)
            ?: vo.content?.takeIf { it.isNotBlank() }
            ?: getTypeLabel(context, vo.dynamicType, isOwn)

    /** Sets [text] with each highlight key found in it shown bold. */
    fun setHighlightedText(
        textView: TextView,
        text: String,
        highlights: List<PersonalDynamicHighlightVO>?,
        dynamicType: Int?
    ) {
        val spannable = SpannableString(text)
        highlights.orEmpty().forEach { h ->
            val key = h.key?.takeIf { it.isNotEmpty() } ?: return@forEach
            var start = text.indexOf(key)
            while (start >= 0) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(key, start + key.length)
            }
        }
        textView.text = spannable
    }

    /** One "#fandom" tag per celebrity with a fandom name; the layout hides when there are none. */
    fun bindCelebrityTags(tagsLayout: FlexboxLayout, celebrityDetails: List<PersonalDynamicCelebrityDetailVO>?) {
        tagsLayout.removeAllViews()
        val names = celebrityDetails.orEmpty().mapNotNull { it.fandomName?.takeIf { n -> n.isNotBlank() } }
        tagsLayout.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        names.forEach { name ->
            val tag = TextView(tagsLayout.context)
            tag.text = "#$name"
            tagsLayout.addView(tag)
        }
    }

    /** Charity: the commended user's name, then the activity and the hearts given. */
    fun bindCharityText(nameView: TextView, contentView: TextView, vo: PersonalDynamicVO) {
        val cert = toCharityCertificate(vo.commendationText)
        val name = cert?.userName ?: vo.username
        nameView.visibility = if (name.isNullOrBlank()) View.GONE else View.VISIBLE
        nameView.text = name.orEmpty()
        val activity = cert?.activityName?.takeIf { it.isNotEmpty() }
        contentView.text = when {
            !vo.content.isNullOrBlank() -> vo.content
            activity != null -> "$activity ${formatCount(cert?.totalLoveCount)}"
            else -> getTypeLabel(contentView.context, vo.dynamicType, false)
        }
    }

    /** The certificate image of a charity dynamic, or the certificate icon when it has none. */
    fun bindCertificateIcon(imageView: ImageView, vo: PersonalDynamicVO) {
        val url = vo.dynamicResourceImg
        if (url.isNullOrBlank()) {
            imageView.setImageResource(R.drawable.ic_dynamic_type_certificate)
        } else {
            ImageLoader.load(imageView, url)
        }
    }

    /**
     * The dynamic detail header: a post shows the poster's avatar and name above its text; a
     * charity item its commendation; any other type its icon and highlighted text.
     */
    fun bindDynamic(
        typeIconView: ImageView,
        avatarContainer: View,
        posterNameView: TextView,
        contentView: TextView,
        avatarView: ImageView,
        rightLayout: View,
        vo: PersonalDynamicVO?,
        profileNickname: String?,
        profileAvatar: String?,
        isVisitor: Boolean
    ) {
        if (vo == null) {
            rightLayout.visibility = View.GONE
            return
        }
        rightLayout.visibility = View.VISIBLE
        val context = contentView.context
        posterNameView.visibility = View.GONE
        when {
            vo.isPostType() -> {
                typeIconView.visibility = View.GONE
                avatarView.visibility = View.VISIBLE
                bindAvatar(avatarView, avatarContainer, getAvatarOrDefault(vo, profileAvatar))
                posterNameView.visibility = View.VISIBLE
                posterNameView.text = getUsernameOrDefault(vo, profileNickname)
                applyHighlightTitleStyle(posterNameView)
                applyPlainStyle(contentView)
                contentView.text = getDisplayText(context, vo, !isVisitor)
            }
            vo.isCharityType() -> {
                avatarView.visibility = View.GONE
                typeIconView.visibility = View.VISIBLE
                bindTypeIcon(typeIconView, avatarContainer, vo.dynamicType)
                bindCharityText(posterNameView, contentView, vo)
            }
            else -> {
                avatarView.visibility = View.GONE
                typeIconView.visibility = View.VISIBLE
                bindTypeIcon(typeIconView, avatarContainer, vo.dynamicType)
                applyBoldStyle(contentView)
                val text = vo.content?.takeUnless { it.isBlank() } ?: getTypeLabel(context, vo.dynamicType, !isVisitor)
                setHighlightedText(contentView, text, vo.highlights, vo.dynamicType)
            }
        }
    }
}
