/*
 * Forwards to the date rank search of SearchStarInfoNavigator. start calls it directly, while
 * launch goes through this activity, which reads the "date" extra and finishes at once.
 */
package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prinorex.fansjcc.helper.SearchStarInfoNavigator

class ShortDramaSearchActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, date: String) {
            SearchStarInfoNavigator.openDateRank(context, date)
        }

        /**
         * Opens this forwarder with the date, which it hands on to the date rank search.
         */
        @JvmStatic
        fun launch(context: Context, date: String) {
            context.startActivity(Intent(context, ShortDramaSearchActivity::class.java).putExtra("date", date))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is null if the intent was started without "date".
        SearchStarInfoNavigator.openDateRank(this, intent.getStringExtra("date"))
        finish()
    }
}
