/*
 * Flattens grouped country data into one list: each letter header is followed by that group's
 * countries. It also records the header index where each letter first appears, and the distinct
 * letters in first-seen order.
 */
package com.prinorex.fansjcc.countrypicker

import com.prinorex.fansjcc.data.response.SmsPhoneCoderCountry
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse

/**
 * 将 API 返回的分组列表拍平成「首字母 + 该字母下的国家」的列表，
 * 并收集 letters、letterPositions。
 */
object CountryIndexBuilder {

    data class BuildResult(
        val items: List<SmsPhoneCodeItem>,
        val letterPositions: Map<String, Int>,
        val letters: List<String>,
    )

    /**
     * 按首字母分组构建扁平列表与索引；首字母为空或空白的分组被跳过。
     */
    fun buildIndex(groups: List<SmsPhoneCoderResponse>?): BuildResult {
        val items = mutableListOf<SmsPhoneCodeItem>()
        val letterToPosition = mutableMapOf<String, Int>()
        val lettersList = mutableListOf<String>()

        groups?.forEach { group ->
            val letter = group.initialLetter?.takeIf { it.isNotBlank() } ?: return@forEach
            if (letter !in letterToPosition) {
                // items.size before the header is added is the header's own index. Example: groups
                // A (2 countries) then B (1) give items A,a1,a2,B,b1 with A=0 and B=3. A repeated
                // letter gets a second header, but its position stays at the first one.
                letterToPosition[letter] = items.size
                lettersList.add(letter)
            }
            items.add(SmsPhoneCodeItem.LetterItem(letter))
            // Null countries leave a header with nothing under it.
            group.countries?.forEach { country: SmsPhoneCoderCountry ->
                items.add(SmsPhoneCodeItem.CountryItem(country))
            }
        }

        return BuildResult(
            items = items,
            letterPositions = letterToPosition,
            letters = lettersList,
        )
    }
}
