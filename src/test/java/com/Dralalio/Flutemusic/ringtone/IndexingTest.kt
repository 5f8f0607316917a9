/*
 * Checks how indexing turns one comma-separated placement line into six numbers, a network and a
 * unit id, and that a line with an empty unit, a non-numeric number field or no text at all gives
 * showInterval 0 and an empty unitId.
 */
package com.Dralalio.Flutemusic.ringtone

import org.junit.Assert.assertEquals
import org.junit.Test

class IndexingTest {
    @Test
    fun placementSettingsParseInOrderAndShortOrBadLinesGiveNoUnit() {
        // A zero interval comes back as 1, and the network is lowercased with its inner space
        // dropped.
        val placement = indexing("5, 1, 2, 3, 0, 4, Goo gle, unit#1")
        assertEquals(
            listOf(5L, 1L, 2L, 3L, 1L, 4L),
            listOf(placement.dailyShowLimit, placement.safari, placement.dailyClickLimit, placement.skippedRequests, placement.showInterval, placement.drawLimit)
        )
        assertEquals("google", placement.network)
        assertEquals("unit#1", placement.unitId)
        for (line in listOf(
            "1,2,3,4,5,6,google,", "x,2,3,4,5,6,google,unit", "",
            "1,2,3,x,5,6,google,unit", "1,2,3,4,x,6,google,unit", "1,2,3,4,5,x,google,unit"
        )) {
            assertEquals(listOf(0L, ""), indexing(line).let { listOf(it.showInterval, it.unitId) })
        }
    }
}
