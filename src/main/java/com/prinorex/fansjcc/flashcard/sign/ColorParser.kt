/*
 * Parses CSS-like color strings into Android color ints, and linear-gradient() strings into
 * GradientDrawables. parseGradientDrawable splits its arguments on top-level commas and reads an
 * optional leading angle through parseOrientation. It then takes one color token from each
 * remaining argument and passes it to parseColor. parseColor tries rgb()/rgba() first and falls
 * back to Color.parseColor. Input that cannot be read yields null rather than an exception.
 */
package com.prinorex.fansjcc.flashcard.sign

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import java.util.Locale
import kotlin.math.roundToInt

object ColorParser {

    // Finds the first rgb()/rgba() or hex color token in the given text.
    private fun findColorToken(value: String): String? {
        // Named colors have no token here, so a gradient stop written as a name is dropped. A hex
        // run of 3 to 8 digits is accepted, which leaves Color.parseColor to reject lengths it
        // does not read, for example #abc.
        return Regex("rgba?\\([^)]*\\)|#[0-9a-fA-F]{3,8}", RegexOption.IGNORE_CASE).find(value)?.value
    }

    fun parseColor(raw: String?): Int? {
        val value = raw?.trim().orEmpty()
        if (value.isBlank()) return null
        // rgb() is tried first because Color.parseColor does not read that form; runCatching turns
        // its exception on unknown strings into null.
        return parseRgbColor(value) ?: runCatching { Color.parseColor(value) }.getOrNull()
    }

    // Maps an angle like "90deg" to the nearest gradient orientation; null if not an angle.
    internal fun parseOrientation(value: String): GradientDrawable.Orientation? {
        val orientation = value.trim().lowercase(Locale.ROOT)
        if (!orientation.endsWith("deg")) return null

        // The angle is normalized into [0, 360). For example, -90deg becomes 270 and maps to
        // RIGHT_LEFT, while 450deg becomes 90 and maps to LEFT_RIGHT.
        val degrees = orientation.removeSuffix("deg").trim().toFloatOrNull()
            ?.let { (it % 360f + 360f) % 360f }
            ?: return null

        // Each 90-degree band is centered on a direction where 0deg points up, so the else band
        // from 315 to 45 gives BOTTOM_TOP.
        return when {
            degrees >= 45f && degrees < 135f -> GradientDrawable.Orientation.LEFT_RIGHT
            degrees >= 135f && degrees < 225f -> GradientDrawable.Orientation.TOP_BOTTOM
            degrees >= 225f && degrees < 315f -> GradientDrawable.Orientation.RIGHT_LEFT
            else -> GradientDrawable.Orientation.BOTTOM_TOP
        }
    }

    fun parseGradientDrawable(raw: String?): GradientDrawable? {
        val value = raw?.trim().orEmpty()
        // Only linear-gradient is read; radial or repeating forms return null.
        if (!value.lowercase(Locale.ROOT).startsWith("linear-gradient(") || !value.endsWith(")")) return null

        // substringBeforeLast keeps the closing parentheses of nested rgba() stops inside the
        // content.
        val content = value.substringAfter("(").substringBeforeLast(")")
        val args = splitGradientArgs(content)
        if (args.size < 2) return null

        val orientation = parseOrientation(args.first())
        // Without a leading angle, the first argument is treated as a color. In
        // "linear-gradient(to right, #fff, #000)", "to right" yields no token and is dropped,
        // leaving TOP_BOTTOM with two colors.
        val colors = args
            .drop(if (orientation != null) 1 else 0)
            .mapNotNull { colorArg ->
                findColorToken(colorArg)
                    ?.let { parseColor(it) }
            }
            .toIntArray()

        // Fewer than two readable stops returns null, even if more arguments were given.
        if (colors.size < 2) return null
        return GradientDrawable(orientation ?: GradientDrawable.Orientation.TOP_BOTTOM, colors)
    }

    private fun parseRgbColor(value: String): Int? {
        val normalized = value.lowercase(Locale.ROOT)
        if (!normalized.startsWith("rgba(") && !normalized.startsWith("rgb(")) return null

        // Text up to the first closing parenthesis is taken, so anything after it is ignored.
        val args = value
            .substringAfter("(")
            .substringBefore(")")
            .split(",")
            .map { it.trim() }

        return when (args.size) {
            3 -> {
                // Components must be plain integers, so "50%" or "255.0" returns null; in-range
                // values are not checked here.
                val red = args[0].toIntOrNull() ?: return null
                val green = args[1].toIntOrNull() ?: return null
                val blue = args[2].toIntOrNull() ?: return null
                Color.rgb(red, green, blue)
            }

            4 -> {
                val red = args[0].toIntOrNull() ?: return null
                val green = args[1].toIntOrNull() ?: return null
                val blue = args[2].toIntOrNull() ?: return null
                val alpha = args[3].toFloatOrNull() ?: return null
                // Alpha above 1 is taken as 0-255, otherwise as a 0-1 fraction.
                val scaledAlpha = if (alpha > 1f) {
                    alpha.roundToInt().coerceIn(0, 255)
                } else {
                    (alpha * 255f).roundToInt().coerceIn(0, 255)
                }
                // For example, rgba(0,0,0,0.5) gives alpha 128, because 127.5 rounds up.
                Color.argb(scaledAlpha, red, green, blue)
            }

            else -> null
        }
    }

    // Splits on commas that are not inside parentheses, dropping blank parts.
    private fun splitGradientArgs(content: String): List<String> {
        val args = mutableListOf<String>()
        val current = StringBuilder()
        var depth = 0

        content.forEach { char ->
            when (char) {
                '(' -> {
                    depth += 1
                    current.append(char)
                }

                ')' -> {
                    // Clamping keeps a stray ")" from driving depth negative, which would stop
                    // later top-level commas from splitting.
                    depth = (depth - 1).coerceAtLeast(0)
                    current.append(char)
                }

                ',' -> if (depth == 0) {
                    args += current.toString().trim()
                    current.setLength(0)
                } else {
                    current.append(char)
                }

                else -> current.append(char)
            }
        }

        if (current.isNotEmpty()) {
            args += current.toString().trim()
        }
        // Empty arguments from ", ," or a trailing comma are removed.
        return args.filterNot { it.isBlank() }
    }
}
