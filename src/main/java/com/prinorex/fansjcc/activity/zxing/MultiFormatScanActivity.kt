/*
 * Runs a camera barcode scan that accepts any supported format and returns the first decoded text
 * to the calling activity. The beep is turned off when the camera scan is set up, and the analyzer
 * is built from a decode config with every format enabled. On the first result the activity stops
 * analysis, puts the text under CameraScan.SCAN_RESULT and finishes with RESULT_OK.
 */
package com.prinorex.fansjcc.activity.zxing

import android.content.Intent
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer

/**
 * 描述：二维码扫描
 */
class MultiFormatScanActivity : BarcodeCameraScanActivity() {
    override fun getLayoutId(): Int {
        return super.getLayoutId()
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(false)
    }
    /***
     * 设置解析配置参数
     */
    override fun createAnalyzer(): Analyzer<Result> {
        val options = DecodeConfig()
        // ALL_HINTS: every format, with TRY_HARDER set.
        options.setHints(DecodeFormatManager.ALL_HINTS)
        return MultiFormatAnalyzer(options)
    }

    /**
     * 解析结果回调
     */
    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Auto-stop is turned on so no further frames are analysed while the activity finishes.
        cameraScan.setAutoStopAnalyze(true)
        val returnIntent = Intent()
        returnIntent.putExtra(CameraScan.SCAN_RESULT, result.result.text)
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
