/*
 * Wraps station dolls with their position in a four-column grid and derives the row and column
 * from that position. toCells builds the cells from a page in list order, and DollGridPicker reads
 * hasDeclaration and isFirstRow to choose candidates.
 */
package com.prinorex.fansjcc.diydoll.guard2

import com.prinorex.fansjcc.data.response.DiyDollGuardStationDoll

// A cell of the four-column station grid
data class DiyDollGuardStationCellModel(
    val doll: DiyDollGuardStationDoll?,
    val gridIndex: Int
) {
    /**
     * For example, gridIndex 6 gives column 2 and row 1, and indices 0 to 3 form the first row.
     */
    val column: Int get() = gridIndex % 4
    val row: Int get() = gridIndex / 4
    val isEmpty: Boolean get() = doll == null
    /**
     * False when there is no doll, or when its declaration is null, empty or whitespace.
     */
    val hasDeclaration: Boolean get() = !doll?.declaration.isNullOrBlank()
    val isFirstRow: Boolean get() = row == 0

    companion object {
        // Uses at most the first 16 dolls of a page
        fun toCells(page: List<DiyDollGuardStationDoll>): List<DiyDollGuardStationCellModel> {
            // gridIndex equals the list position, so a page of 20 dolls yields cells 0 to 15.
            return page.take(16).mapIndexed { index, doll ->
                DiyDollGuardStationCellModel(
                    doll = doll,
                    gridIndex = index
                )
            }
        }
    }
}
