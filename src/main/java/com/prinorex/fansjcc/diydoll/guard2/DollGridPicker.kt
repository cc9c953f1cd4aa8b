/*
 * Chooses which grid cell's declaration to show. It keeps a shuffled pool of candidates, meaning
 * cells that have a declaration and are outside the first row, together with one picked grid
 * index. refresh rebuilds the pool and picks afresh only when the row or the cell keys differ from
 * the last call; otherwise it returns the earlier pick. repick moves the pick to another
 * candidate, and reset clears all state.
 */
package com.prinorex.fansjcc.diydoll.guard2

import kotlin.random.Random

// Picks one cell with a declaration at random, remembering the pick until the input changes
class DollGridPicker {
    /**
     * Stores the row argument of the last refresh, which isPicked compares against.
     */
    private var lastCellIndex: Int? = null
    private var lastCellKeys: List<String> = emptyList()
    private var cells: List<DiyDollGuardStationCellModel> = emptyList()
    private var pickedIndex: Int? = null

    fun cellsAtPicked(): List<DiyDollGuardStationCellModel> {
        val index = pickedIndex ?: return emptyList()
        return listOfNotNull(cells.find { it.gridIndex == index })
    }

    fun refresh(row: Int, cells: List<DiyDollGuardStationCellModel>, random: Random): List<DiyDollGuardStationCellModel> {
        val keys = cellKeys(cells)
        // The pool must also be non-empty, so a row whose cells gave no candidates is rebuilt on
        // every call.
        if (lastCellIndex == row && lastCellKeys == keys && this.cells.isNotEmpty()) {
            return cellsAtPicked()
        }
        lastCellIndex = row
        lastCellKeys = keys
        // The shuffle and the pick both draw from the given Random, so the same seed and input
        // give the same choice.
        this.cells = cells.filter { it.hasDeclaration && !it.isFirstRow }.shuffled(random)
        pickedIndex = pickCell(random)?.gridIndex
        return cellsAtPicked()
    }

    fun repick(random: Random): List<DiyDollGuardStationCellModel> {
        // With one candidate or none there is nothing else to move to, so the current pick stays.
        if (cells.size <= 1) return cellsAtPicked()
        val picked = pickCell(random, excludedIndex = pickedIndex) ?: return cellsAtPicked()
        pickedIndex = picked.gridIndex
        return cellsAtPicked()
    }

    /**
     * True only for the row of the last refresh, and only when a repick could land on a different
     * cell.
     */
    fun isPicked(row: Int): Boolean = lastCellIndex == row && cells.size > 1

    fun reset() {
        lastCellIndex = null
        lastCellKeys = emptyList()
        cells = emptyList()
        pickedIndex = null
    }

    private fun cellKeys(cells: List<DiyDollGuardStationCellModel>): List<String> {
        // A key looks like "5:42:hello", so a change to any cell's doll id or declaration forces a
        // new pick.
        return cells.map { "${it.gridIndex}:${it.doll?.dollId}:${it.doll?.declaration.orEmpty()}" }
    }

    // Prefers a cell other than the excluded one; falls back to all cells if none is left
    private fun pickCell(random: Random, excludedIndex: Int? = null): DiyDollGuardStationCellModel? {
        if (cells.isEmpty()) {
            return null
        }
        val availableCells = if (excludedIndex == null) {
            cells
        } else {
            // For example, with a pool of 5 and 9 and 5 excluded, 9 is left; a pool holding only 5
            // falls back to 5.
            cells.filter { it.gridIndex != excludedIndex }.ifEmpty { cells }
        }
        return availableCells[random.nextInt(availableCells.size)]
    }
}
