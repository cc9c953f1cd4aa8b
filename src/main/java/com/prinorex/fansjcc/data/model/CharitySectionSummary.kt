/*
 * Holds the counts and display data for a charity section and passes them through Android Parcels
 * by hand. writeToParcel writes each nullable field as a presence flag (0 or 1), followed by the
 * value only when it is present. Creator.createFromParcel reads the same fields back in the same
 * order, so the two methods must always change together. displayModeEnum turns the mode string
 * into the enum, and shouldShowSection decides visibility from the participation count and the
 * achievement flag.
 */
package com.prinorex.fansjcc.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

data class CharitySectionSummary(
    val participatedCount: Int?,
    val pendingCount: Int?,
    val donatedCount: Int?,
    val displayMode: String?,
    val pendingProjects: List<CharityProjectItem>? = null,
    val latestReturnPhotoUrls: List<String>? = null,
    val latestCertificate: CharityCertificate? = null,
    val hasAchieved: Boolean? = null
) : Parcelable {
    /**
     * Uppercasing first lets "pending_cards" match, while a null or unrecognised string gives null
     * instead of throwing.
     */
    fun displayModeEnum(): CharitySectionDisplayMode? = when (displayMode?.uppercase()) {
        "PENDING_CARDS" -> CharitySectionDisplayMode.PENDING_CARDS
        "RETURN_PHOTOS" -> CharitySectionDisplayMode.RETURN_PHOTOS
        "CERTIFICATE_THUMB" -> CharitySectionDisplayMode.CERTIFICATE_THUMB
        else -> null
    }

    /**
     * A null count counts as 0, so a null count with hasAchieved true shows the section, and a
     * count of 0 with hasAchieved null hides it.
     */
    fun shouldShowSection(): Boolean = (participatedCount ?: 0) > 0 || hasAchieved == true

    override fun describeContents(): Int = 0

    /**
     * The field order here is the format Creator reads, so adding or reordering a field on one
     * side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (participatedCount == null) 0 else 1)
        if (participatedCount != null) dest.writeInt(participatedCount)
        dest.writeInt(if (pendingCount == null) 0 else 1)
        if (pendingCount != null) dest.writeInt(pendingCount)
        dest.writeInt(if (donatedCount == null) 0 else 1)
        if (donatedCount != null) dest.writeInt(donatedCount)
        dest.writeString(displayMode)
        dest.writeInt(if (pendingProjects == null) 0 else 1)
        if (pendingProjects != null) {
            // The size goes before the items so the reader can preallocate and loop exactly that
            // many times.
            dest.writeInt(pendingProjects.size)
            pendingProjects.forEach { it.writeToParcel(dest, flags) }
        }
        // No flag is written here because writeStringList encodes null itself, and
        // createStringArrayList reads it back.
        dest.writeStringList(latestReturnPhotoUrls)
        dest.writeInt(if (latestCertificate == null) 0 else 1)
        latestCertificate?.writeToParcel(dest, flags)
        dest.writeInt(if (hasAchieved == null) 0 else 1)
        // The Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        if (hasAchieved != null) dest.writeInt(if (hasAchieved) 1 else 0)
    }

    class Creator : Parcelable.Creator<CharitySectionSummary> {
        override fun createFromParcel(parcel: Parcel): CharitySectionSummary {
            // The value int is read only when the flag is nonzero, which mirrors the writer.
            val participatedCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val pendingCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val donatedCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val displayMode = parcel.readString()
            val pendingProjects = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<CharityProjectItem>(count).apply {
                    repeat(count) { add(CharityProjectItem.CREATOR.createFromParcel(parcel)) }
                }
            }
            val latestReturnPhotoUrls = parcel.createStringArrayList()
            // The certificate is rebuilt through the creator that parcelableCreator finds for
            // CharityCertificate.
            val latestCertificate = if (parcel.readInt() == 0) null else parcelableCreator<CharityCertificate>().createFromParcel(parcel)
            val hasAchieved = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return CharitySectionSummary(
                participatedCount = participatedCount,
                pendingCount = pendingCount,
                donatedCount = donatedCount,
                displayMode = displayMode,
                pendingProjects = pendingProjects,
                latestReturnPhotoUrls = latestReturnPhotoUrls,
                latestCertificate = latestCertificate,
                hasAchieved = hasAchieved
            )
        }

        override fun newArray(size: Int): Array<CharitySectionSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CharitySectionSummary> = Creator()
    }
}
