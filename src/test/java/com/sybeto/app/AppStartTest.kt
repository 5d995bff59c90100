package com.sybeto.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import app.stepUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: MainActivity's content, the splash with the logo, then home. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashShowsTheLogoThenHome() {
        compose.mainClock.autoAdvance = false
        compose.onNodeWithContentDescription("Sybeto").assertExists()
        compose.stepUntil("home") { compose.onAllNodesWithText("TV AO VIVO").fetchSemanticsNodes().isNotEmpty() }
    }
}
