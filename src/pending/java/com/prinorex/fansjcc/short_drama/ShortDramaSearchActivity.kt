package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prinorex.fansjcc.helper.SearchStarInfoNavigator

class ShortDramaSearchActivity : AppCompatActivity() {

    companion object {
        /**
         * Lets Java callers use ShortDramaSearchActivity.start(...).
         */
        @JvmStatic
        fun start(context: Context, date: String) {
            SearchStarInfoNavigator.openDateRank(context, date)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only forwards the date, which may be null, then closes without showing a screen.
        SearchStarInfoNavigator.openDateRank(this, intent.getStringExtra("date"))
        finish()
    }
}
